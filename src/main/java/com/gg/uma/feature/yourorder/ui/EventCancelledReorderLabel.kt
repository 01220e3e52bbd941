/*
 * Shows the localized reorder string as small, semibold PDSText in the primary color.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

@Composable
fun EventCancelledReorderLabel() {
    // The string template only wraps stringResource, so the displayed text is exactly the resource
    // value.
    PDSText(
        text = "${stringResource(
            id = R.string.reorder
        )}",
        color = TextToken.Color.Primary,
        size = TextToken.Size.Small,
        weight = TextToken.Weight.SemiBold
    )
}
