package com.dornerel.coreui.components.contextualTouchpoint

/** Where an opt-in choice is shown; push screens ask for push notifications, the others for email. */
enum class EmailOptChoiceScreen(val isPush: Boolean) {
    IS_WEEKLY_AD(false),
    WEEKLY_AD_PUSH_NOTIFICATION(true),
    PUSH_NOTIFICATION(true)
}
