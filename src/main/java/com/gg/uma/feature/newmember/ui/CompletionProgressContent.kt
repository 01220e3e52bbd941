/*
 * Draws a linear progress indicator at the fixed percentage given at construction, wrapped in
 * MaterialTheme so it renders under a Material theme.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

import com.dornerel.coreui.components.pdsProgressIndicator.CustomLinearProgressIndicator

private class CompletionProgressContent(private val percentage: Int) {
    @Composable
    operator fun invoke() {
        MaterialTheme {
            CustomLinearProgressIndicator(percentage = percentage)
        }
    }
}
