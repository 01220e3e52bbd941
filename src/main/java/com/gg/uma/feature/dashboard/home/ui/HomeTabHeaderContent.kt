/*
 * Reads the fragment's view model and the flash redesign flag on each composition. It passes both,
 * along with the fragment, to HomeTabHeaderView.
 */
package com.gg.uma.feature.dashboard.home.ui

import androidx.compose.runtime.Composable
import com.dornerel.mcommerce.android.ui.compose.home.HomeTabHeaderView
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

@Composable
fun HomeTabHeaderContent(fragment: HomeFragment) {
    val viewModel = fragment.homeViewModel
    val flashEnabled = UtilFeatureFlagRetriever.isFlashRedesignOnHomePageEnabled()
    HomeTabHeaderView(
        homeViewModel = viewModel,
        homeFragment = fragment,
        isFlashRedesignOnHomePageEnabled = flashEnabled
    )
}
