/*
 * Groups the design system's text choices into three enums that PDSText and other composables read
 * when building a TextStyle. Size pairs a PDSGlobal font size with a fixed line height. Color maps
 * a meaning to a theme colour or a fixed one. Weight maps to a FontWeight.
 */
package com.dornerel.coreui.pantry.components.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import compose.PDSGlobal
import compose.PDSTheme

/** The design system's body text choices: size, colour (by meaning) and weight. */
object TextToken {

    /**
     * PDSText uses this line height unless its caller passes a lineHeight of its own.
     */
    enum class Size(val fontSize: TextUnit, val lineHeight: TextUnit) {
        XSmall(PDSGlobal.fontSize100, 16.sp),
        Small(PDSGlobal.fontSize200, 20.sp),
        Medium(PDSGlobal.fontSize300, 24.sp),
        Large(PDSGlobal.fontSize400, 26.sp),
        XLarge(PDSGlobal.fontSize500, 28.sp);

        /**
         * Returns fontSize itself, so the two can be used interchangeably.
         */
        fun size(): TextUnit = fontSize
    }

    enum class Color(val color: androidx.compose.ui.graphics.Color) {
        NeutralHigh(PDSTheme.colorForegroundNeutralHigh),
        NeutralMedium(PDSTheme.colorForegroundNeutralMedium),
        NeutralLow(PDSTheme.colorForegroundDisabled),
        NeutralHighInverse(PDSTheme.colorForegroundNeutralHighInverse),
        /**
         * Muted and NeutralMedium read the same theme colour, so they draw identically.
         */
        Muted(PDSTheme.colorForegroundNeutralMedium),
        Primary(PDSTheme.colorForegroundPrimary),
        OnPrimary(PDSTheme.colorForegroundOnPrimary),
        Positive(androidx.compose.ui.graphics.Color(0xFF1E7B34)),
        Warning(androidx.compose.ui.graphics.Color(0xFF8A5A00)),
        Error(PDSTheme.colorOutlineError),
        Info(androidx.compose.ui.graphics.Color(0xFF1F5FA8))
    }

    enum class Weight(val fontWeight: FontWeight) {
        Regular(FontWeight.Normal),
        SemiBold(FontWeight.SemiBold),
        Bold(FontWeight.Bold);

        val weight: FontWeight get() = fontWeight
    }
}
