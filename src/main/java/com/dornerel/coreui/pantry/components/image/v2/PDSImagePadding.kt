package com.dornerel.coreui.pantry.components.image.v2

/** The space between an image container's edge and its image. */
enum class PDSImagePadding {
    NONE,
    XSMALL,
    SMALL,
    MEDIUM,
    LARGE
}
