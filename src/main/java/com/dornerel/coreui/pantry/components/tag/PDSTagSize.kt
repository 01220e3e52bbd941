package com.dornerel.coreui.pantry.components.tag

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import compose.PDSGlobal

/** Sizes of a tag: its text size and its inner padding. */
enum class PDSTagSize(val fontSize: TextUnit, val horizontalPadding: Dp, val verticalPadding: Dp) {
    XSMALL(PDSGlobal.fontSize100, PDSGlobal.space100, PDSGlobal.space0),
    SMALL(PDSGlobal.fontSize100, PDSGlobal.space200, PDSGlobal.space50)
}
