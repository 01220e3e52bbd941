package com.dornerel.coreui.util

/**
 * A view that wants to hear of touches outside itself, such as an expanded stepper that
 * collapses then.
 */
interface OnOutsideTouchViewListener {
    /** Whether an outside touch matters now. */
    fun detectOutsideTouch(): Boolean

    fun onOutsideTouch()
}
