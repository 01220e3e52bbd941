package com.dornerel.fulfillment.dugorderstatus

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The pickup order banner shown over other screens during a pickup check-in; tapping it returns
 * to the check-in (the listener decides how).
 */
class DugOrderStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        isClickable = true
        isFocusable = true
    }

    /** Runs listener when the banner is tapped. */
    fun setListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}
