package com.dornerel.mcommerce.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * The scrolling wheel of the pound-weight bottom sheet: the shopper turns it to pick a weight
 * from the values the sheet loads (displayed values over an index range).
 */
open class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs)
