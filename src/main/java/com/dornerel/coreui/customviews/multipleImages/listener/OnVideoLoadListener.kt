package com.dornerel.coreui.customviews.multipleImages.listener

/**
 * Told whether a video item's preview could be loaded (isLoadFailed false) or not.
 */
interface OnVideoLoadListener {
    fun onVideoLoadSuccessOrFailure(isLoadFailed: Boolean)
}
