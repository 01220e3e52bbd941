/*
 * Turns a pager page index into that page's year-end review screen, so the order of the branches
 * is the order in which the nine screens appear.
 */
package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

// Page content of the year-end review pager; one screen per page index.
internal val yearEndPageContent: @Composable PagerScope.(page: Int) -> Unit = { page ->
    when (page) {
        0 -> SetupYearEndWelcomeView()
        1 -> SetupUMAYearEndTransitionalView()
        2 -> SetupUMAYearEndTopAisles()
        3 -> SetupUMAYearEndFavoriteAisle()
        4 -> SetupUMAYearEndFavoriteProduct()
        5 -> SetupUMAYearEndFavoriteRecipe()
        6 -> SetupUMAYearEndLoyaltySavings()
        7 -> SetupUMAYearEndSustainability()
        // Index 8 is the last screen; any index outside 0 to 8 falls to the empty else branch and
        // draws nothing.
        8 -> SetupUMAYearEndThankYou()
        else -> {}
    }
}
