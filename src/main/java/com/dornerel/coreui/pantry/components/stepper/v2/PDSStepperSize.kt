package com.dornerel.coreui.pantry.components.stepper.v2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import compose.PDSGlobal

/** Stepper sizes: height, icon size, the label's side padding and text size. */
enum class PDSStepperSize(val height: Dp, val iconSize: Dp, val labelPadding: Dp, val fontSize: TextUnit) {
    SMALL(PDSGlobal.sizeHeight1100 - PDSGlobal.space300, PDSGlobal.space400, PDSGlobal.space200, PDSGlobal.fontSize200),
    MEDIUM(PDSGlobal.sizeHeight1100, PDSGlobal.space500, PDSGlobal.space300, PDSGlobal.fontSize300)
}
