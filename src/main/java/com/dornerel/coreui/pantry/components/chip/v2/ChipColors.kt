package com.dornerel.coreui.pantry.components.chip.v2

import com.dornerel.coreui.pantry.components.text.TextToken

/** The colours of a Pantry chip for whether it is [selected] and [enabled]. */
class ChipColors(
    private val selected: Boolean,
    private val enabled: Boolean
) {
    /** The label's text colour (NeutralLow is the disabled foreground). */
    val labelColor: TextToken.Color
        get() = when {
            !enabled -> TextToken.Color.NeutralLow
            selected -> TextToken.Color.Primary
            else -> TextToken.Color.NeutralHigh
        }
}
