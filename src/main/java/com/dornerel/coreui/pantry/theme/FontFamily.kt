/*
 * Declares the Google Fonts downloadable-font provider, which is served by Google Play services
 * and checked against a certificate array resource, plus two fonts named by PDSGlobal constants.
 */
package com.dornerel.coreui.pantry.theme

import androidx.compose.ui.text.googlefonts.GoogleFont
import com.dornerel.coreui.R
import compose.PDSGlobal

const val fallbackFont = "sans-serif"

val provider = GoogleFont.Provider(
    providerAuthority = "com.google.android.gms.fonts",
    providerPackage = "com.google.android.gms",
    certificates = R.array.com_google_android_gms_fonts_certs
)

val poppinsFont = GoogleFont(PDSGlobal.fontFamilyPoppins)

val nunitoSansFont = GoogleFont(PDSGlobal.fontFamilyNunitoSans)
