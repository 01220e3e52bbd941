/*
 * Fixed text-link styles that PDSLink reads: a Size pairs a font size with a line height, a Color
 * gives one theme foreground colour, and a Weight gives a font weight.
 */
package com.dornerel.coreui.pantry.components.link

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import compose.PDSGlobal
import compose.PDSTheme

/** The design system's text-link choices: size, colour (by meaning) and weight. */
object LinkToken {

    /**
     * Font sizes come from the global type scale but line heights are fixed sp values, so changing
     * that scale leaves these line heights where they are.
     */
    enum class Size(val fontSize: TextUnit, val lineHeight: TextUnit) {
        Small(PDSGlobal.fontSize200, 20.sp),
        Medium(PDSGlobal.fontSize300, 24.sp),
        Large(PDSGlobal.fontSize400, 26.sp)
    }

    enum class Color(val color: androidx.compose.ui.graphics.Color) {
        Primary(PDSTheme.colorForegroundPrimary),
        NeutralHigh(PDSTheme.colorForegroundNeutralHigh),
        NeutralMedium(PDSTheme.colorForegroundNeutralMedium)
    }

    enum class Weight(val fontWeight: FontWeight) {
        Regular(FontWeight.Normal),
        SemiBold(FontWeight.SemiBold)
    }
}
