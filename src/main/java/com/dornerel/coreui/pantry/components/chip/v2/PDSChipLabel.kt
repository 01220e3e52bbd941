package com.dornerel.coreui.pantry.components.chip.v2

import androidx.compose.runtime.Composable
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

/** A chip's label: one line of small semibold [text] in the chip's label colour. */
@Composable
fun PDSChipLabel(text: String, chipColors: ChipColors) {
    PDSText(
        text = text,
        color = chipColors.labelColor,
        size = TextToken.Size.Small,
        weight = TextToken.Weight.SemiBold,
        maxLines = 1
    )
}
