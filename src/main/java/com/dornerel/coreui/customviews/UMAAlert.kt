/*
 * Inflates an alert layout into this view and shows its message in the alert_message TextView,
 * padded top and bottom by margin_16. The message comes from android:text in the XML attributes
 * and can be replaced later through setText.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornerel.coreui.R

class UMAAlert @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    lateinit var alertMessageView: TextView

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Layout is inflated for every constructor; with null attrs the message starts empty.
        run {
            alertMessageView =
                (LayoutInflater.from(context)
                    .inflate(R.layout.core_ui_uma_alert, this)).findViewById(R.id.alert_message)
            // This also sets left and right padding to 0, replacing any horizontal padding the
            // layout gave the TextView.
            alertMessageView.setPadding(
                0, resources.getDimensionPixelOffset(R.dimen.margin_16),
                0, resources.getDimensionPixelOffset(R.dimen.margin_16)
            )
            // getString returns null when android:text is absent, hence the fallback; the
            // TypedArray must be recycled once it has been read.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.UMAAlert)
            alertMessageView.text = ta.getString(R.styleable.UMAAlert_android_text) ?: ""
            ta.recycle()
        }

    }

    fun setText(text: String) {
        alertMessageView.text = text
    }

    /**
     * Unlike the String overload, this keeps any spans in the text.
     */
    fun setText(text: CharSequence) {
        alertMessageView.text = text
    }
}
