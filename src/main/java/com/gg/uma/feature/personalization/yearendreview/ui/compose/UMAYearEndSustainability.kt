/*
 * Composes the sustainability step of the year-end review from one fixed raw resource, plus an IDE
 * preview.
 */
package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.mcommerce.android.R

@Composable
fun SetupUMAYearEndSustainability() {
    LoadLottie(R.raw.year_end_review_sustainability)
}

@Composable
@Preview
fun PreviewSetupUMAYearEndSustainability() {
    // The preview only delegates, so it shows exactly what the real step composes.
    SetupUMAYearEndSustainability()
}
