/*
 * A checkbox drawn with uma_radio_selector_bg, its minimum width and height set to zero so no
 * theme minimum size applies.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.dornerel.coreui.R

class UMACheckBox @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null) : AppCompatCheckBox(context, attributes) {
    init {
        setButtonDrawable(R.drawable.uma_radio_selector_bg)
        minWidth = 0
        minHeight = 0
    }
}
