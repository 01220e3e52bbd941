package com.dornerel.coreui.pantry.components.button

/** What a button is doing: resting, held down, or not available. */
enum class PDSButtonState {
    DEFAULT,
    PRESSED,
    DISABLED
}
