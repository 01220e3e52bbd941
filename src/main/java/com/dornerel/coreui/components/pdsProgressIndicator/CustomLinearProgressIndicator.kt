package com.dornerel.coreui.components.pdsProgressIndicator

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A bar across the available width filled to [percentage] (0 to 100; values outside are held to
 * that range), e.g. how much of the user's profile is complete.
 */
@Composable
fun CustomLinearProgressIndicator(percentage: Int, modifier: Modifier = Modifier) {
    LinearProgressIndicator(
        progress = percentage.coerceIn(0, 100) / 100f,
        modifier = modifier.fillMaxWidth()
    )
}
