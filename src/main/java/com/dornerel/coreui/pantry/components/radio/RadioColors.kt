package com.dornerel.coreui.pantry.components.radio

import com.dornerel.coreui.pantry.components.text.TextToken
import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import compose.PDSTheme

/**
 * The colours of a Pantry radio button for whether it is [selected], [enabled], shows an [error],
 * or is [pressed].
 */
class RadioColors(
    private val selected: Boolean,
    private val enabled: Boolean,
    private val error: Boolean,
    private val pressed: Boolean
) {
    @Composable
    fun backgroundColor(): State<Color> = animateColorAsState(
        targetValue = if (enabled) PDSTheme.colorBackgroundTransparent else PDSTheme.colorBackgroundDisabled,
        label = "radioBackgroundColor"
    )

    @Composable
    fun borderColor(): State<Color> = animateColorAsState(
        targetValue = when {
            !enabled -> PDSTheme.colorOutlineDisabled
            error -> PDSTheme.colorOutlineError
            selected -> PDSTheme.colorOutlinePrimary
            else -> PDSTheme.colorOutlineNeutralHigh
        },
        label = "radioBorderColor"
    )

    /** The veil drawn over the button while it is pressed. */
    val stateLayerColor: Color
        get() = if (pressed && enabled) PDSTheme.colorBackgroundPrimarySubtle else Color.Transparent

    /** The dot of a selected button. */
    val indicatorColor: Color
        get() = when {
            !enabled -> PDSTheme.colorForegroundDisabled
            error -> PDSTheme.colorOutlineError
            else -> PDSTheme.colorForegroundPrimary
        }

    /** The label's text colour (NeutralLow is the disabled foreground). */
    val labelColor: TextToken.Color
        get() = if (enabled) TextToken.Color.NeutralHigh else TextToken.Color.NeutralLow
}
