/*
 * Wraps the deal carousel header for one AEM zone as a callable composable, so the fragment can
 * render it from inline content.
 */
package com.gg.uma.feature.search.ui

import androidx.compose.runtime.Composable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.AEMZoneDealCarouselHeader

/**
 * Extracted from inline @Composable lambda inside SearchResultsFragment.configureObservers.
 */
class SearchResultsFragmentConfigureObserversContent(private val fragment: SearchResultsFragment, private val aemZoneUiModel: AEMZoneUiModel) {
    @Composable
    operator fun invoke() {
        // The search results view model is passed as the header's click handler, so taps on the
        // header reach it.
        AEMZoneDealCarouselHeader(
            fragment.searchResultsViewModel as OnClick<BaseUiModel>,
            aemZoneUiModel
        )
    }
}
