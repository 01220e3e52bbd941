package com.gg.uma.extension

/**
 * Screens that draw their own status bar colour (see [setStatusBarColor]).
 */
enum class ScreenName {
    REVIEWS_VIDEO_FULL_SCREEN,
    SELLER_LANDING_SCREEN,
    WINESHOP_SEARCH_SCREEN
}
