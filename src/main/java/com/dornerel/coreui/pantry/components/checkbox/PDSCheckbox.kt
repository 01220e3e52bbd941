package com.dornerel.coreui.pantry.components.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal

import unnamed.markAsRequired

/**
 * A Pantry-themed checkbox component.
 *
 * This composable supports both checked/unchecked and tri-state variants, styling based on enabled,
 * error, and pressed states. A label is optional and displayed next to the checkbox if non-null.
 *
 * @param checked Indicates if the checkbox is currently checked.
 * @param modifier [Modifier] for styling and layout adjustments.
 * @param enabled Controls if the checkbox is interactive. Defaults to `true`.
 * @param error If `true`, applies an error style and adds an accessibility description.
 * @param label Optional label text displayed next to the checkbox.
 * @param onCheckedChange Callback invoked when the checked state changes.
 */
@Composable
fun PDSCheckbox(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    error: Boolean = false,
    label: String? = null,
    onCheckedChange: () -> Unit,
) {
    // The two-state overload maps only to On or Off, so it never shows the Indeterminate look.
    PDSCheckbox(
        state = if (checked) ToggleableState.On else ToggleableState.Off,
        label = label,
        modifier = modifier,
        enabled = enabled,
        error = error,
        onCheckedChange = onCheckedChange
    )
}

/**
 * A Pantry-themed tri-state checkbox that visually represents the [ToggleableState] (On, Off, or
 * Indeterminate).
 *
 * @param state The [ToggleableState] (On, Off, or Indeterminate).
 * @param modifier [Modifier] for styling and layout adjustments.
 * @param enabled Controls if the checkbox is interactive. Defaults to `true`.
 * @param error If `true`, applies an error style and adds an accessibility description.
 * @param label Optional label text displayed next to the checkbox.
 * @param onCheckedChange Callback invoked when the toggle state changes.
 */
@Composable
fun PDSCheckbox(
    state: ToggleableState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    error: Boolean = false,
    label: String? = null,
    onCheckedChange: () -> Unit
) {
    // One interaction source feeds both the toggle handling and the colors, so a press anywhere on
    // the row, label included, switches the box to its pressed colors.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Resolved here because stringResource is composable and cannot be called inside the semantics
    // block below.
    val errorString = stringResource(R.string.error)
    // With error set, the error string becomes the content description on the same node that
    // carries the checkbox role and state. Without it, no semantics are added.
    val errorModifier = if (error) {
        Modifier.semantics {
            contentDescription = errorString
        }
    } else {
        Modifier
    }
    val colors = CheckboxColors(
        state = state,
        enabled = enabled,
        error = error,
        pressed = isPressed
    )
    // The caller's modifier comes first, so the click target, role and state semantics cover the
    // whole row, label included. The ripple is off (indication = null); pressed feedback comes
    // only from the state layer color.
    val triStateToggleableModifier = modifier.triStateToggleable(
        state = state,
        indication = null,
        enabled = enabled,
        role = Role.Checkbox,
        onClick = onCheckedChange,
        interactionSource = interactionSource
    ).then(errorModifier)

    Row(
        modifier = triStateToggleableModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CheckboxImpl(colors = colors)
        // With no label there is no text and no start gap, leaving only the box.
        if (label != null) {
            PDSText(
                text = label,
                modifier = Modifier.padding(start = PDSGlobal.space200),
                color = colors.labelColor,
                size = TextToken.Size.Large,
                weight = TextToken.Weight.SemiBold
            )
        }
    }
}

/**
 * Renders the core visual representation of the checkbox.
 *
 * @param colors A [CheckboxColors] instance defining colors for border, background, etc.
 * @param modifier [Modifier] for styling and layout adjustments.
 */
@Composable
private fun CheckboxImpl(colors: CheckboxColors, modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // These colors come back as State and are read through delegation, so a change recomposes
        // only this box.
        val boxColor by colors.boxColor()
        val borderColor by colors.borderColor()
        // Draw order matters: the box first, then the state layer over it, then the icon last so
        // the state layer never tints the checkmark.
        CheckboxShape(borderColor, boxColor)
        StateLayer(colors.stateLayerColor)
        // When iconRes is null, only the box and its state layer are drawn.
        colors.iconRes?.let { iconRes ->
            Icon(painter = painterResource(iconRes), contentDescription = null, tint = colors.checkmarkColor)
        }
    }
}

/**
 * Overlay drawn on top of the checkbox box, filled and bordered with the state layer color.
 */
@Composable
private fun StateLayer(stateLayerColor: Color, modifier: Modifier = Modifier) {
    // Fill and border share one color so the overlay covers exactly the box's footprint, border
    // included.
    CheckboxShape(stateLayerColor, stateLayerColor, modifier)
}

/**
 * Draws the shape (rounded corner box) for the checkbox using fill and border colors.
 *
 * @param borderColor The [Color] for the checkbox's border.
 * @param fillColor The [Color] for the checkbox's background/fill.
 * @param modifier [Modifier] for styling and layout adjustments.
 */
@Composable
private fun CheckboxShape(
    borderColor: Color,
    fillColor: Color,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(PDSGlobal.borderRadius100)
    // An empty Spacer serves only as a fixed square surface, space600 on each side, so the box
    // size never depends on content.
    Spacer(
        modifier.width(PDSGlobal.space600).height(PDSGlobal.space600)
            .border(PDSGlobal.space50, borderColor, shape)
            .background(fillColor, shape)
    )
}

@Composable
@Preview
private fun PreviewDefaultCheckbox() {
    var checkedState by remember { mutableStateOf(ToggleableState.Off) }
    Column(
        modifier = Modifier.padding(PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start
    ) {
        // Preview toggle: Off goes to On and any other state goes to Off, so Indeterminate is
        // never reached by tapping.
        PDSCheckbox(checkedState) {
            checkedState = if (checkedState == ToggleableState.Off) {
                ToggleableState.On
            } else {
                ToggleableState.Off
            }
        }
        PDSCheckbox(ToggleableState.On, onCheckedChange = {})
        PDSCheckbox(ToggleableState.Indeterminate, onCheckedChange = {})
        PDSCheckbox(ToggleableState.Off, label = "Label", onCheckedChange = {})
    }
}

@Composable
@Preview
private fun PreviewErrorCheckbox() {
    Column(
        modifier = Modifier.padding(PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start
    ) {
        PDSCheckbox(ToggleableState.Off, error = true, onCheckedChange = {})
        PDSCheckbox(ToggleableState.On, error = true, onCheckedChange = {})
        PDSCheckbox(ToggleableState.Indeterminate, error = true, onCheckedChange = {})
        PDSCheckbox(ToggleableState.Off, error = true, label = "Label", onCheckedChange = {})
    }
}

@Composable
@Preview
private fun PreviewDisabledCheckbox() {
    Column(
        modifier = Modifier.padding(PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start
    ) {
        PDSCheckbox(ToggleableState.Off, enabled = false, onCheckedChange = {})
        PDSCheckbox(ToggleableState.On, enabled = false,  onCheckedChange = {})
        PDSCheckbox(ToggleableState.Indeterminate, enabled = false, onCheckedChange = {})
        PDSCheckbox(ToggleableState.Off, enabled = false, label = "Label", onCheckedChange = {})
    }
}

@Composable
@Preview
private fun PreviewRequiredCheckbox() {
    Column(
        modifier = Modifier.padding(PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start
    ) {
        PDSCheckbox(ToggleableState.Off, label = "Label".markAsRequired(), onCheckedChange = {})
    }
}
