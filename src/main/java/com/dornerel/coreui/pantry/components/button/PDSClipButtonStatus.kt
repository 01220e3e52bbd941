package com.dornerel.coreui.pantry.components.button

/** Whether the deal of a clip button is clipped. */
enum class PDSClipButtonStatus {
    CLIPPED,
    UN_CLIPPED
}
