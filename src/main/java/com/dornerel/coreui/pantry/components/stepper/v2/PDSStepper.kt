/*
 * Draws a quantity stepper as a pill-shaped row of up to three parts. PDSStepper first works out
 * one set of colours from the variant and enabled flag, and one set of sizes from PDSStepperSize.
 * It passes both to each caller-supplied slot, so the icons and label the caller draws match the
 * pill. An icon appears only when the configuration allows it and its slot is given, and a
 * separator sits only beside an icon that is shown.
 */
package com.dornerel.coreui.pantry.components.stepper.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import compose.PDSGlobal
import compose.PDSTheme

/** The colours a stepper's parts are drawn in, from its variant and whether it is enabled. */
class PDSStepperColors(val background: Color, val border: Color, val content: Color, val separator: Color) {
    companion object {
        @Composable
        fun of(variant: PDSStepperVariant, isEnabled: Boolean): PDSStepperColors = when {
            // The disabled case is checked first, so a disabled OUTLINED stepper gets the same
            // disabled colours as a disabled FILLED one.
            !isEnabled -> PDSStepperColors(
                PDSTheme.colorBackgroundDisabled, PDSTheme.colorOutlineDisabled,
                PDSTheme.colorForegroundDisabled, PDSTheme.colorOutlineDisabled
            )
            // The border has the same colour as the background, so no outline shows, and
            // separators share the content colour.
            variant == PDSStepperVariant.FILLED -> PDSStepperColors(
                PDSTheme.colorBackgroundPrimary, PDSTheme.colorBackgroundPrimary,
                PDSTheme.colorForegroundOnPrimary, PDSTheme.colorForegroundOnPrimary
            )
            else -> PDSStepperColors(
                PDSTheme.colorBackgroundBaseline, PDSTheme.colorOutlineNeutralMedium,
                PDSTheme.colorForegroundNeutralHigh, PDSTheme.colorOutlineNeutralLow
            )
        }
    }
}

/** The sizes a stepper's parts are drawn with, from its size. */
class PDSStepperDimens(val height: Dp, val iconSize: Dp, val labelPadding: Dp, val fontSize: TextUnit) {
    /**
     * Copies the four values out of the size enum, so slots receive this holder rather than the
     * enum.
     */
    constructor(size: PDSStepperSize) : this(size.height, size.iconSize, size.labelPadding, size.fontSize)
}

/**
 * A quantity stepper: a pill holding an optional leading icon (decrease), a label (the quantity
 * or a call to action) and an optional trailing icon (increase), as [configuration] allows. Each
 * part gets the stepper's colours and sizes to draw itself with and is tappable when its click
 * callback is given; a null callback leaves that part inert.
 */
@Composable
fun PDSStepper(
    modifier: Modifier = Modifier,
    configuration: PDSStepperConfiguration = PDSStepperConfiguration.STEPPER,
    size: PDSStepperSize = PDSStepperSize.MEDIUM,
    variant: PDSStepperVariant = PDSStepperVariant.FILLED,
    isEnabled: Boolean = true,
    lineSeparatorVisible: Boolean = true,
    leadingIcon: (@Composable (colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit)? = null,
    label: @Composable (colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit,
    trailingIcon: (@Composable (colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit)? = null,
    onLabelClick: (() -> Unit)? = null,
    onLeadingIconClick: (() -> Unit)? = null,
    onTrailingIconClick: (() -> Unit)? = null
) {
    // These values are worked out once per composition and shared by all three parts and both
    // separators.
    val colors = PDSStepperColors.of(variant, isEnabled)
    val dimens = PDSStepperDimens(size)
    val shape = RoundedCornerShape(PDSGlobal.borderRadius1000)
    // The row's height comes from dimens, and every part fills that height, so each tap area spans
    // the full height of the pill.
    Row(
        modifier = modifier
            .height(dimens.height)
            .background(colors.background, shape)
            .border(PDSGlobal.borderWidth100, colors.border, shape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both the configuration flag and a non-null slot are needed. For example, LEADING_ICON
        // with no leadingIcon draws only the label, with no separator.
        if (configuration.showLeadingIcon && leadingIcon != null) {
            StepperPart(isEnabled, onLeadingIconClick) { leadingIcon(colors, dimens) }
            if (lineSeparatorVisible) Separator(colors)
        }
        // The label is drawn in every configuration. Its padding comes before the click modifier
        // inside StepperPart, so the padded margin is not part of the tap area.
        StepperPart(isEnabled, onLabelClick, Modifier.padding(horizontal = dimens.labelPadding)) {
            label(colors, dimens)
        }
        // The separator comes before the trailing icon, so on both sides it sits between an icon
        // and the label.
        if (configuration.showTrailingIcon && trailingIcon != null) {
            if (lineSeparatorVisible) Separator(colors)
            StepperPart(isEnabled, onTrailingIconClick) { trailingIcon(colors, dimens) }
        }
    }
}

/**
 * Centres a part in a full-height box. It adds a click modifier only when a callback exists, and
 * passes the stepper's enabled flag, so a disabled stepper ignores taps.
 */
@Composable
private fun StepperPart(
    isEnabled: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val clickModifier = if (onClick != null) {
        Modifier.clickable(enabled = isEnabled, role = Role.Button, onClick = onClick)
    } else Modifier
    Box(
        modifier = modifier.fillMaxHeight().then(clickModifier),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * Draws a line one border width wide. The vertical padding comes before the background, so the
 * line stops short of the pill's top and bottom edges.
 */
@Composable
private fun Separator(colors: PDSStepperColors) {
    Box(
        modifier = Modifier
            .width(PDSGlobal.borderWidth100)
            .fillMaxHeight()
            .padding(vertical = PDSGlobal.space100)
            .background(colors.separator)
    )
}
