package com.gg.uma.feature.mylist.utils

import androidx.compose.ui.graphics.toArgb
import compose.PDSTheme

/**
 * The design system's colours the list's bound views use, as ARGB ints for view setters (text
 * colours and tints), taken from [PDSTheme].
 */
object MyListPDSColorUtils {
    @JvmField
    val colorForegroundPrimary: Int = PDSTheme.colorForegroundPrimary.toArgb()

    @JvmField
    val colorForegroundNeutralHigh: Int = PDSTheme.colorForegroundNeutralHigh.toArgb()

    @JvmField
    val colorOutlinePrimary: Int = PDSTheme.colorOutlinePrimary.toArgb()
}
