package com.dornerel.coreui.pantry.components.image.v2

/** How round an image container's corners are. */
enum class PDSImageBorderRadius {
    NONE,
    SMALL,
    MEDIUM
}
