/*
 * Shows the favorite-aisle page of the year-end review by passing its raw animation resource to
 * LoadLottie, and previews that page.
 */
package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.mcommerce.android.R

@Composable
fun SetupUMAYearEndFavoriteAisle() {
    LoadLottie(R.raw.year_end_review_favorite_aisle)
}

@Composable
@Preview(showBackground = true)
fun PreviewUMAYearEndFavoriteAisle() {
    SetupUMAYearEndFavoriteAisle()
}
