package com.dornerel.coreui.pantry.components.tag.v2

import androidx.compose.ui.graphics.Color
import compose.PDSGlobal
import compose.PDSTheme

/** Colour schemes of a tag: its background and its text. */
enum class PDSTagColor(val background: Color, val foreground: Color) {
    NEUTRAL(PDSTheme.colorBackgroundNeutralLow, PDSTheme.colorForegroundNeutralHigh),
    LIME(Color(0xFFE4F5C8), PDSTheme.colorForegroundNeutralHigh),
    LIME_INVERSE(Color(0xFF3D6B00), PDSGlobal.colorGeneralWhiteA100)
}
