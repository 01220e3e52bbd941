/*
 * Builds pager page 5 by passing the year_end_review_loyalty_mid raw resource to LoadLottie, with
 * a preview of that page.
 */
package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.mcommerce.android.R

@Composable
fun SetupUMAYearEndFavoriteRecipe() {
    LoadLottie(R.raw.year_end_review_loyalty_mid)
}

@Composable
@Preview(showBackground = true)
fun PreviewUMAYearEndFavoriteRecipe() {
    SetupUMAYearEndFavoriteRecipe()
}
