/*
 * Draws a pill-shaped button as a Row holding an optional icon and a one-line label. A remembered
 * interaction source is shared with clickable. Its press state, together with enabled, picks a
 * PDSButtonState. That state, the colour and the variant go into ButtonColors, whose State-backed
 * values supply the background, border, label and icon colours, and which also gives an alpha. The
 * size enum sets the height, side padding and font size, and only ELEVATED adds a shadow.
 */
package com.dornerel.coreui.pantry.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import compose.PDSGlobal

/**
 * A button of the design system: text (with an optional icon, a drawable resource, before it) in
 * the variant, size and colour given, coloured by ButtonColors for its state (pressed while held,
 * disabled when not enabled). A disabled button ignores taps.
 */
@Composable
fun PDSButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: PDSButtonVariant = PDSButtonVariant.FILLED,
    size: PDSButtonSize = PDSButtonSize.MEDIUM,
    color: PDSButtonColor = PDSButtonColor.PRIMARY,
    enabled: Boolean = true,
    icon: Int? = null,
    contentDescription: String? = null
) {
    // Remembered so the same source survives recomposition; it must be the one passed to clickable
    // below, or pressed would never turn true.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // Disabled outranks pressed: enabled = false with a finger down still gives DISABLED.
    val state = when {
        !enabled -> PDSButtonState.DISABLED
        pressed -> PDSButtonState.PRESSED
        else -> PDSButtonState.DEFAULT
    }
    // Rebuilt on each recomposition from the current state, so a change in press recolours the
    // button.
    val colors = ButtonColors(color, state, variant)
    val background by colors.backgroundColor()
    val border by colors.borderColor()
    val label by colors.labelColor()
    val iconTint by colors.iconColor()
    val shape = RoundedCornerShape(PDSGlobal.borderRadius1000)
    // Modifier order matters here. Alpha wraps everything. The shadow comes before the background
    // so it lies beneath it. Padding comes after clickable, so the padded edges are part of the
    // tap target. With indication = null there is no ripple, and press feedback comes only from
    // the PRESSED colours. The semantics block leaves contentDescription unset when none is given.
    Row(
        modifier = modifier
            .alpha(colors.alpha)
            .then(if (variant == PDSButtonVariant.ELEVATED) Modifier.shadow(PDSGlobal.shadowLowBottomBlur.dp, shape) else Modifier)
            .height(size.height)
            .background(background, shape)
            .border(BorderStroke(PDSGlobal.borderWidth100, border), shape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            )
            .semantics { contentDescription?.let { this.contentDescription = it } }
            .padding(horizontal = size.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decorative, so the icon has no description of its own.
        icon?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                tint = iconTint,
                modifier = Modifier.size(PDSGlobal.sizeHeight400 + PDSGlobal.space100)
            )
        }
        // One line with an ellipsis keeps a long label from growing past the fixed button height.
        Text(
            text = text,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(color = label.color, fontSize = size.fontSize, fontWeight = FontWeight.SemiBold)
        )
    }
}
