/*
 * Fixed heading styles that PDSHeading reads: a Size sets font size and line height together, and
 * a Color names one theme foreground colour.
 */
package com.dornerel.coreui.pantry.components.heading

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import compose.PDSTheme

/** The design system's heading choices: size and colour (by meaning). */
object HeadingToken {

    /**
     * Every step sets line height 6 sp above font size; for example, Medium is 22 sp text on 28 sp
     * lines.
     */
    enum class Size(val fontSize: TextUnit, val lineHeight: TextUnit) {
        XXSmall(14.sp, 20.sp),
        XSmall(16.sp, 22.sp),
        Small(18.sp, 24.sp),
        Medium(22.sp, 28.sp),
        Large(26.sp, 32.sp)
    }

    enum class Color(val color: androidx.compose.ui.graphics.Color) {
        NeutralHigh(PDSTheme.colorForegroundNeutralHigh),
        NeutralHighInverse(PDSTheme.colorForegroundNeutralHighInverse),
        Primary(PDSTheme.colorForegroundPrimary)
    }
}
