/*
 * Shows the localized report-an-issue string as small, semibold, primary-colored PDSText; any
 * button or click handling comes from the caller.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

@Composable
fun ReportAnIssueButtonLabel() {
    PDSText(
        text = stringResource(R.string.report_an_issue),
        color = TextToken.Color.Primary,
        size = TextToken.Size.Small,
        weight = TextToken.Weight.SemiBold
    )
}
