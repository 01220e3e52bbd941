package com.dornerel.mcommerce.android.util

/** Extras of the intents that open the main screen. */
object IntentsConstants {
    /** Set when the screen is opened from a tap on a push message's tag. */
    const val IS_FROM_PUSH_TAG_CLICK = "IS_FROM_PUSH_TAG_CLICK"

    /** Index of the bottom tab to select. */
    const val SELECTED_TAB_INDEX = "SELECTED_TAB_INDEX"
}
