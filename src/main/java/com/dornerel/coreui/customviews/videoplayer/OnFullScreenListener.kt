package com.dornerel.coreui.customviews.videoplayer

/**
 * Told when the media controller's full-screen button switches full screen on or off.
 */
interface OnFullScreenListener {
    fun onFullScreen(isFullScreen: Boolean)
}
