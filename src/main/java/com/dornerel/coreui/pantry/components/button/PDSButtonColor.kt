package com.dornerel.coreui.pantry.components.button

/** The colour family of a button: the brand's primary colour or neutral. */
enum class PDSButtonColor {
    PRIMARY,
    NEUTRAL
}
