/*
 * Maps each button size to the height, side padding and font size that PDSButton reads from it.
 */
package com.dornerel.coreui.pantry.components.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import compose.PDSGlobal

/** Button sizes: their height, side padding and text size. */
enum class PDSButtonSize(val height: Dp, val horizontalPadding: Dp, val fontSize: TextUnit) {
    /**
     * SMALL is MEDIUM's height less space300.
     */
    SMALL(PDSGlobal.sizeHeight1100 - PDSGlobal.space300, PDSGlobal.space400, PDSGlobal.fontSize200),
    MEDIUM(PDSGlobal.sizeHeight1100, PDSGlobal.space400, PDSGlobal.fontSize300),
    LARGE(PDSGlobal.sizeHeight1200, PDSGlobal.space600, PDSGlobal.fontSize300)
}
