/*
 * Draws a circular icon button. The remembered interaction source feeds the press state, which
 * together with enabled selects a PDSButtonState for ButtonColors. The resulting background,
 * border and icon colours are applied to a square Box drawn as a circle. Each nullable alias, when
 * non-null, wins over its non-null counterpart. The icon colour reaches the content through
 * LocalContentColor.
 */
package com.dornerel.coreui.pantry.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import compose.PDSGlobal

/**
 * A round button holding an icon (content), drawn like PDSButton in the variant, size and colour
 * given (pdsColor, pdsVariant, onCloseClicked and icon are other names for color, variant, onClick and
 * content); the icon is tinted with the button's icon colour.
 */
@Composable
fun PDSIconButton(
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    color: PDSButtonColor = PDSButtonColor.PRIMARY,
    size: PDSButtonSize = PDSButtonSize.MEDIUM,
    variant: PDSButtonVariant = PDSButtonVariant.FILLED,
    enabled: Boolean = true,
    pdsColor: PDSButtonColor? = null,
    pdsVariant: PDSButtonVariant? = null,
    onCloseClicked: (() -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit = {}
) {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // Same precedence as PDSButton: disabled beats pressed.
    val state = when {
        !enabled -> PDSButtonState.DISABLED
        pressed -> PDSButtonState.PRESSED
        else -> PDSButtonState.DEFAULT
    }
    // Aliases come first, so pdsVariant = OUTLINED overrides variant = FILLED.
    val colors = ButtonColors(pdsColor ?: color, state, pdsVariant ?: variant)
    val background by colors.backgroundColor()
    val border by colors.borderColor()
    val iconTint by colors.iconColor()
    // Width and height both come from size.height, so CircleShape yields a true circle; a MEDIUM
    // button is as wide as it is tall.
    Box(
        modifier = modifier
            .size(size.height)
            .background(background, CircleShape)
            .border(PDSGlobal.borderWidth100, border, CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = onCloseClicked ?: onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // Material3 Icon defaults its tint to LocalContentColor, so icons inside pick up iconTint
        // unless they pass their own tint. When icon is given, it is drawn in place of content.
        CompositionLocalProvider(LocalContentColor provides iconTint) {
            (icon ?: content)()
        }
    }
}
