package com.dornerel.coreui.pantry.components.checkbox

import com.dornerel.coreui.pantry.components.text.TextToken
import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState
import com.dornerel.coreui.R
import compose.PDSTheme

/**
 * The colours and icon of a Pantry checkbox for its [state] (on, off, indeterminate), whether it
 * is [enabled], shows an [error], or is [pressed].
 */
class CheckboxColors(
    private val state: ToggleableState,
    private val enabled: Boolean,
    private val error: Boolean,
    private val pressed: Boolean
) {
    private val isChecked: Boolean get() = state != ToggleableState.Off

    /** The box's fill: the primary colour when checked, none when not. */
    @Composable
    fun boxColor(): State<Color> = animateColorAsState(
        targetValue = when {
            !isChecked -> PDSTheme.colorBackgroundTransparent
            !enabled -> PDSTheme.colorBackgroundDisabled
            else -> PDSTheme.colorBackgroundPrimary
        },
        label = "checkboxBoxColor"
    )

    /** The box's outline: error, disabled, primary when checked, neutral otherwise. */
    @Composable
    fun borderColor(): State<Color> = animateColorAsState(
        targetValue = when {
            !enabled -> PDSTheme.colorOutlineDisabled
            error -> PDSTheme.colorOutlineError
            isChecked -> PDSTheme.colorOutlinePrimary
            else -> PDSTheme.colorOutlineNeutralHigh
        },
        label = "checkboxBorderColor"
    )

    /** The veil drawn over the box while it is pressed. */
    val stateLayerColor: Color
        get() = if (pressed && enabled) PDSTheme.colorBackgroundPrimarySubtle else Color.Transparent

    /** The mark drawn in the box: a check when on, a dash when indeterminate, none when off. */
    @get:DrawableRes
    val iconRes: Int?
        get() = when (state) {
            ToggleableState.On -> R.drawable.pds_checkbox_checkmark
            ToggleableState.Indeterminate -> R.drawable.pds_checkbox_indeterminate
            ToggleableState.Off -> null
        }

    val checkmarkColor: Color
        get() = if (enabled) PDSTheme.colorForegroundOnPrimary else PDSTheme.colorForegroundDisabled

    /** The label's text colour (NeutralLow is the disabled foreground). */
    val labelColor: TextToken.Color
        get() = if (enabled) TextToken.Color.NeutralHigh else TextToken.Color.NeutralLow
}
