package com.dornerel.coreui.pantry.components.button

/** How a button is drawn: filled, raised, outlined (on light or dark), subtle or bare text. */
enum class PDSButtonVariant {
    FILLED,
    ELEVATED,
    OUTLINED,
    OUTLINED_INVERSE,
    SUBTLE,
    TRANSPARENT
}
