package com.dornerel.coreui.pantry.theme

import androidx.compose.ui.text.googlefonts.Font

/** The pantry's font families, from the Google Fonts that FontFamily.kt names. */
object FontFamily {
    val nunitoSans = androidx.compose.ui.text.font.FontFamily(Font(googleFont = nunitoSansFont, fontProvider = provider))
}
