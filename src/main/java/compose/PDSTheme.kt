/*
 * Each semantic token is bound to a PDSGlobal palette entry or to one of the private colours
 * below. Components ask for a role, such as colorOutlineError, and a change to a PDSGlobal value
 * reaches every role that points at it.
 */
package compose

import androidx.compose.ui.graphics.Color

/**
 * Semantic colours and opacities of the app's design system (Pantry) for the light theme: what a
 * colour is for (background, foreground text and icons, outlines) rather than its value. Each is
 * one of the palette's colours; the primary colour is the banner's red.
 */
object PDSTheme {
    /**
     * These colours are not in PDSGlobal's palette. They stay private so that components reach
     * them only through the role names below, and one colour can serve several roles; primary, for
     * example, serves background, foreground and outline.
     */
    private val primary = Color(0xFFE21A2C)
    private val primaryLow = Color(0xFFFCE4E6)
    private val primarySubtle = Color(0xFFFEF3F4)
    private val neutralHigh = Color(0xFF1F1F1F)
    private val neutralMedium = Color(0xFF595959)
    private val positive = Color(0xFF1E7B34)
    private val error = Color(0xFFC8102E)

    val colorBackgroundBaseline: Color = PDSGlobal.colorGeneralWhiteA100
    val colorBackgroundAccent: Color = PDSGlobal.colorBrandBaker20
    val colorBackgroundDisabled: Color = PDSGlobal.colorGeneralGrey20
    /**
     * This role shares PDSGlobal.colorGeneralGrey10 with colorBackgroundSunken, so changing that
     * global value changes both roles.
     */
    val colorBackgroundNeutralLow: Color = PDSGlobal.colorGeneralGrey10
    val colorBackgroundOverlay: Color = PDSGlobal.colorGeneralBlackA100
    val colorBackgroundPositiveInverse: Color = positive
    val colorBackgroundPrimary: Color = primary
    val colorBackgroundPrimaryLow: Color = primaryLow
    val colorBackgroundPrimarySubtle: Color = primarySubtle
    val colorBackgroundRaisedInverse: Color = neutralHigh
    val colorBackgroundSunken: Color = PDSGlobal.colorGeneralGrey10
    val colorBackgroundTransparent: Color = Color.Transparent

    val colorForegroundDisabled: Color = PDSGlobal.colorGeneralGrey30
    val colorForegroundNeutralHigh: Color = neutralHigh
    val colorForegroundNeutralHighInverse: Color = PDSGlobal.colorGeneralWhiteA100
    val colorForegroundNeutralMedium: Color = neutralMedium
    val colorForegroundOnPrimary: Color = PDSGlobal.colorGeneralWhiteA100
    val colorForegroundPrimary: Color = primary

    /**
     * Disabled outlines use grey 20, while disabled foreground uses grey 30, so the two disabled
     * roles differ.
     */
    val colorOutlineDisabled: Color = PDSGlobal.colorGeneralGrey20
    val colorOutlineError: Color = error
    val colorOutlineNeutralHigh: Color = neutralHigh
    val colorOutlineNeutralHighInverse: Color = PDSGlobal.colorGeneralWhiteA100
    val colorOutlineNeutralLow: Color = PDSGlobal.colorGeneralGrey30
    val colorOutlineNeutralMedium: Color = neutralMedium
    val colorOutlinePrimary: Color = primary

    /**
     * These are alpha multipliers from 0 to 1. opacityDefault equals PDSGlobal.opacity1000.
     */
    const val opacityDefault: Float = 1f
    const val opacityDisabled: Float = 0.38f
    const val opacityOverlayLow: Float = 0.16f
    const val opacityPressed: Float = 0.88f
}
