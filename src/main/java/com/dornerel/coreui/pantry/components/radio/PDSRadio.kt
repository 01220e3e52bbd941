/*
 * Draws a radio button as a selectable Row: a Box stacks a bordered shape, a state layer of the
 * same size and, when selected, a smaller dot, followed by an optional text label. PDSRadio owns
 * the interaction source, reads its pressed state and passes selected, enabled, error and pressed
 * into RadioColors, from which every color below is read. The drawing composables hold no state of
 * their own, so the caller keeps the selection and changes it in onClick. Previews cover the
 * default, error and disabled states.
 */
package com.dornerel.coreui.pantry.components.radio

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
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal

@Composable
fun PDSRadio(
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    error: Boolean = false,
    label: String? = null,
    onClick: () -> Unit,
) {
    // Remembered so one source survives recomposition; the same instance goes to selectable, so
    // its press events are what isPressed observes.
    val interactionSource = remember { MutableInteractionSource() }
    // Becomes true on press and false on release or cancel, recomposing with new colors from
    // RadioColors.
    val isPressed by interactionSource.collectIsPressedAsState()
    // Read here because stringResource is composable and cannot be called inside the semantics
    // lambda.
    val errorString = stringResource(R.string.error)
    // Only in the error state does the row get an extra content description; otherwise a plain
    // Modifier adds nothing to the chain.
    val errorModifier = if (error) {
        Modifier.semantics {
            contentDescription = errorString
        }
    } else {
        Modifier
    }
    // Rebuilt on each recomposition, so a change in selected, enabled, error or pressed state
    // reaches every layer's color.
    val attributes = RadioColors(
        selected,
        enabled,
        error,
        isPressed,
    )
    // The whole row, label included, is the tap target. The default indication is null, so there
    // is no ripple; press feedback comes only from the state layer colors.
    Row(
        modifier = modifier
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick,
            )
            .then(errorModifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioImpl(
            attributes,
            selected,
        )

        // With a null label no text and no start padding are added, leaving just the circle.
        label?.let {
            PDSText(
                text = it,
                modifier = Modifier.padding(start = PDSGlobal.space200),
                color = attributes.labelColor,
                size = TextToken.Size.Large,
                weight = TextToken.Weight.SemiBold,
            )
        }
    }
}

@Composable
private fun RadioImpl(
    attributes: RadioColors,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // Children are centered and drawn in order, so each later layer paints over the one before it.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Both colors are read as State through delegation, so only this Box's content reads their
        // current values.
        val backgroundColor by attributes.backgroundColor()
        val borderColor by attributes.borderColor()
        RadioShape(
            borderColor = borderColor,
            backgroundColor = backgroundColor,
        )

        // Same size and shape as the base circle, so its color tints the whole circle on top of
        // the border and fill.
        StateLayer(stateLayerColor = attributes.stateLayerColor)

        // Drawn last, so the dot sits above the state layer.
        if (selected) {
            Indicator(indicatorColor = attributes.indicatorColor)
        }
    }
}

@Composable
private fun Indicator(
    indicatorColor: Color,
    modifier: Modifier = Modifier,
) {
    // Border and fill share one color, so the dot looks solid at space200, smaller than the
    // space600 circle around it.
    Spacer(
        modifier
            .width(PDSGlobal.space200)
            .height(PDSGlobal.space200)
            .border(PDSGlobal.space50, indicatorColor, radioShape)
            .background(indicatorColor, radioShape),
    )
}

@Composable
private fun StateLayer(
    stateLayerColor: Color,
    modifier: Modifier = Modifier,
) {
    // Passing one color as both border and fill gives a single flat layer.
    RadioShape(
        borderColor = stateLayerColor,
        backgroundColor = stateLayerColor,
        modifier = modifier,
    )
}

@Composable
private fun RadioShape(
    borderColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {
    Spacer(
        modifier
            .width(PDSGlobal.space600)
            .height(PDSGlobal.space600)
            .border(PDSGlobal.space50, borderColor, radioShape)
            .background(backgroundColor, radioShape),
    )
}

@Composable
@Preview
private fun PreviewDefaultRadio() {
    // Local state lets this first preview toggle when tapped; the others use fixed values and
    // empty callbacks.
    var selected by remember {
        mutableStateOf(false)
    }

    Column(
        modifier = Modifier
            .padding(PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
    ) {
        PDSRadio(
            selected = selected,
            onClick = { selected = !selected },
        )
        PDSRadio(selected = true, onClick = { })
        PDSRadio(selected = false, onClick = { }, label = "Label")
    }
}

@Composable
@Preview
private fun PreviewErrorRadio() {
    Column(
        modifier = Modifier
            .padding(PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
    ) {
        PDSRadio(
            selected = false,
            error = true,
            onClick = { },
        )
        PDSRadio(selected = true, onClick = { }, error = true)
        PDSRadio(selected = false, onClick = { }, error = true, label = "Label")
    }
}

@Composable
@Preview
private fun PreviewDisabledRadio() {
    Column(
        modifier = Modifier
            .padding(PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
    ) {
        PDSRadio(selected = false, onClick = { }, enabled = false)
        PDSRadio(selected = true, onClick = { }, enabled = false)
        PDSRadio(selected = false, onClick = { }, enabled = false, label = "Label")
    }
}

/**
 * Shared by the base circle, the state layer and the dot, so their borders and fills all follow
 * the same rounded outline.
 */
private val radioShape = RoundedCornerShape(PDSGlobal.borderRadius1000)
