/*
 * Composes the transitional step of the year-end review from one fixed raw resource, plus an IDE
 * preview.
 */
package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.mcommerce.android.R

@Composable
fun SetupUMAYearEndTransitionalView() {
    LoadLottie(R.raw.year_end_review_transitional)
}

@Composable
@Preview
fun PreviewSetupUMAYearEndTransitionalView() {
    // The preview carries no sample data of its own and simply calls the real composable.
    SetupUMAYearEndTransitionalView()
}
