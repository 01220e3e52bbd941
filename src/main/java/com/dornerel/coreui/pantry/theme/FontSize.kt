package com.dornerel.coreui.pantry.theme

/**
 * The font scale the user chose in the device settings, as the activity last saw it
 * ([updateFontScale] from onConfigurationChanged/onCreate); the Compose typography reads it.
 */
var currentFontScale: Float = 1f
    private set

fun updateFontScale(fontScale: Float) {
    if (fontScale > 0f) currentFontScale = fontScale
}
