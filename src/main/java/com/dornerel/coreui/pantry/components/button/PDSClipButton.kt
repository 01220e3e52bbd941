package com.dornerel.coreui.pantry.components.button

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import com.dornerel.coreui.R

/**
 * A deal's clip button: a plus in [iconTintColor] while the deal is not clipped, which calls
 * [onClick] when tapped; a check once it is clipped, which takes no taps.
 */
@Composable
fun PDSClipButton(
    modifier: Modifier = Modifier,
    status: PDSClipButtonStatus,
    iconTintColor: Color,
    onClick: () -> Unit
) {
    val clipped = status == PDSClipButtonStatus.CLIPPED
    Icon(
        painter = painterResource(if (clipped) R.drawable.checkmark_circle_filled_16 else R.drawable.plus_outlined_16),
        contentDescription = null,
        modifier = modifier.clickable(enabled = !clipped, role = Role.Button, onClick = onClick),
        tint = if (clipped) Color.Unspecified else iconTintColor
    )
}
