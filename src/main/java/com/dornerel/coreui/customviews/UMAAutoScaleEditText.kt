package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit text whose text size is its layout size times a scale ([setTextScale]); 1 keeps the
 * layout's size (e.g. a 14sp field at scale 1.5 shows 21sp-sized text).
 */
open class UMAAutoScaleEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** The text size, in pixels, the view was laid out with. */
    private val baseTextSizePx: Float = textSize

    /** Sets the text size to the layout's size times [scale]. */
    fun setTextScale(scale: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSizePx * scale)
    }
}
