package com.gg.uma.feature.personalization.splashscreen.uimodel

import java.io.Serializable

/**
 * What the in-app splash bottom sheet (fragment_in_app_splash_screen_bottom_sheet) shows: the
 * birthday look (birthday title, background and button) when [shouldShowBirthday], else the deals
 * look. [inAppConstant] is the tag handed to the click listener of the "view more deals" button.
 */
data class SplashScreenBottomSheetUiModel(
    val shouldShowBirthday: Boolean = false,
    val inAppConstant: String = IN_APP_SPLASH_SCREEN,
) : Serializable {
    companion object {
        const val IN_APP_SPLASH_SCREEN = "inAppSplashScreen"
    }
}
