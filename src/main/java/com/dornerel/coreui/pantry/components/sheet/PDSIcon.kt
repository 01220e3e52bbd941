package com.dornerel.coreui.pantry.components.sheet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the design system, after the Material Symbols set. */
object PDSMaterialSymbols {
    object Outlined {
        val Close: ImageVector get() = Icons.Outlined.Close
    }
}

/** A decorative icon tinted with the surrounding content colour (e.g. a PDSIconButton's icon colour). */
@Composable
fun PDSIcon(imageVector: ImageVector, modifier: Modifier = Modifier) {
    Icon(imageVector = imageVector, contentDescription = null, modifier = modifier)
}
