package com.dornerel.coreui.pantry.components.image.v2

/** How an image fills its container: COVER crops it to fill, CONTAIN shows it whole. */
enum class PDSImageFit {
    COVER,
    CONTAIN
}
