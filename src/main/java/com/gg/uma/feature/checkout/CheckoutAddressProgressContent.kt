/*
 * Renders a linear progress indicator inside MaterialTheme, passing the given progress as its
 * percentage.
 */
package com.gg.uma.feature.checkout

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.dornerel.coreui.components.pdsProgressIndicator.CustomLinearProgressIndicator

@Composable
internal fun CheckoutAddressProgressContent(progress: Int) {
    MaterialTheme {
        CustomLinearProgressIndicator(percentage = progress)
    }
}
