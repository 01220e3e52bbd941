/*
 * Inflates a progress-indicator layout into itself, using a fixed default style resource, and
 * records one optional flag read from XML.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornerel.coreui.R

class UMAProgressDialog @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(
    context, attrs, 0, com.dornerel.coreui.R.style.umaProgressIndicatorDialog
) {

    /**
     * The flag is false when the view is built without attributes, and true when attributes exist
     * but omit umaShow.
     */
    var show: Boolean = false

    init {
        setupLayout()
        readAttributes(attrs)
    }

    private fun setupLayout() {
        LayoutInflater.from(context).inflate(R.layout.uma_layout_progress_indicator, this, true)
    }

    private fun readAttributes(attr: AttributeSet?) {
        attr?.let {
            // The array is recycled right after the single read.
            val styledAttrs = context.obtainStyledAttributes(attr, R.styleable.UMAProgressDialog, 0, 0)
            show = styledAttrs.getBoolean(R.styleable.UMAProgressDialog_umaShow, true)
            styledAttrs.recycle()
        }
    }

}
