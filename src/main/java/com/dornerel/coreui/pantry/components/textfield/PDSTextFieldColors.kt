/*
 * Maps a text field's state and focus flag to theme colors or text color tokens. Each function
 * wraps its choice in rememberUpdatedState, so callers get a State whose value follows the latest
 * arguments on every recomposition. In every function that checks it, DISABLED takes priority.
 * ERROR changes only the label and border; the other parts fall back on focus or on a fixed
 * neutral value. Text, border and background return theme colors, while the remaining parts return
 * TextToken colors, and every function must be called inside a composition.
 */
package com.dornerel.coreui.pantry.components.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState

import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSTheme

@Suppress("TooManyFunctions")
internal object PDSTextFieldColors {

    /**
     * The background ignores state and focus, so it stays the same for disabled and error fields.
     */
    @Composable
    fun backgroundColor() = rememberUpdatedState(
        newValue = PDSTheme.colorBackgroundBaseline,
    )

    @Composable
    fun textColor(state: PDSTextFieldState) = rememberUpdatedState(
        newValue =
            if (state == PDSTextFieldState.DISABLED) {
                PDSTheme.colorForegroundDisabled
            } else {
                PDSTheme.colorForegroundNeutralHigh
            },
    )

    @Composable
    fun placeholderColor(state: PDSTextFieldState) = rememberUpdatedState(
        newValue =
            if (state == PDSTextFieldState.DISABLED) {
                TextToken.Color.Muted
            } else {
                TextToken.Color.NeutralLow
            },
    )

    @Composable
    fun labelColor(
        state: PDSTextFieldState,
        focused: Boolean,
    ) = rememberUpdatedState(
        newValue =
            when (state) {
                PDSTextFieldState.DISABLED -> TextToken.Color.Muted
                PDSTextFieldState.ERROR -> TextToken.Color.Error
                else -> if (focused) TextToken.Color.NeutralHigh else TextToken.Color.NeutralLow
            },
    )

    @Composable
    fun maxCharCountColor(
        state: PDSTextFieldState,
        focused: Boolean,
    ) = rememberUpdatedState(
        newValue =
            when (state) {
                PDSTextFieldState.DISABLED -> TextToken.Color.Muted
                else -> if (focused) TextToken.Color.NeutralHigh else TextToken.Color.NeutralLow
            },
    )

    @Composable
    fun prefixColor(state: PDSTextFieldState) = rememberUpdatedState(
        newValue =
            when (state) {
                PDSTextFieldState.DISABLED -> TextToken.Color.Muted
                else -> TextToken.Color.NeutralHigh
            },
    )

    @Composable
    fun suffixColor(state: PDSTextFieldState) = rememberUpdatedState(
        newValue =
            when (state) {
                PDSTextFieldState.DISABLED -> TextToken.Color.Muted
                else -> TextToken.Color.NeutralHigh
            },
    )

    @Composable
    fun helperTextColor(
        state: PDSTextFieldState,
        focused: Boolean,
    ) = rememberUpdatedState(
        newValue =
            when (state) {
                PDSTextFieldState.DISABLED -> TextToken.Color.Muted
                else -> if (focused) TextToken.Color.NeutralHigh else TextToken.Color.NeutralLow
            },
    )

    @Composable
    fun borderColor(
        state: PDSTextFieldState,
        focused: Boolean,
    ) = rememberUpdatedState(
        newValue =
            when (state) {
                PDSTextFieldState.DISABLED -> PDSTheme.colorOutlineDisabled
                PDSTextFieldState.ERROR -> PDSTheme.colorOutlineError
                else -> if (focused) PDSTheme.colorOutlineNeutralHigh else PDSTheme.colorOutlineNeutralMedium
            },
    )
}
