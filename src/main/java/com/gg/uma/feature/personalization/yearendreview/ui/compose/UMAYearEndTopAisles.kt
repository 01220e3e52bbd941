/*
 * Composes the top-aisles step of the year-end review from one fixed raw resource, plus an IDE
 * preview.
 */
package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.mcommerce.android.R

@Composable
fun SetupUMAYearEndTopAisles() {
    // The resource id is hard-coded, and no shopper data is passed into it here.
    LoadLottie(R.raw.year_end_review_top_aisle)
}

@Composable
@Preview
fun PreviewSetupUMAYearEndTopAisles() {
    SetupUMAYearEndTopAisles()
}
