/*
 * Composes the thank-you step of the year-end review from one fixed raw resource, plus an IDE
 * preview.
 */
package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.mcommerce.android.R

@Composable
fun SetupUMAYearEndThankYou() {
    // No parameters reach this call, so the step looks the same on every use.
    LoadLottie(R.raw.year_end_review_thankyou)
}

@Composable
@Preview
fun PreviewSetupUMAYearEndThankYou() {
    SetupUMAYearEndThankYou()
}
