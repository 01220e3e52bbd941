/*
 * Shows the approve string as large, semibold PDSText in the OnPrimary color token, unlike the
 * sibling labels, which use Primary at Small size.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

@Composable
fun YourOrderSubstitutionApproveLabel() {
    PDSText(
        text = "${
            stringResource(
                R.string.approve
            )
        }",
        color = TextToken.Color.OnPrimary,
        weight = TextToken.Weight.SemiBold,
        size = TextToken.Size.Large
    )
}
