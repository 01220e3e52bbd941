/*
 * Renders the dynamic filter tile for a list of filters inside MaterialTheme. The selected filter,
 * tab state and result total are all read from the fragment's search results view model.
 */
package com.gg.uma.feature.search.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.ui.compose.search.DynamicFilterTile

/**
 * Extracted from inline @Composable lambda inside SearchResultsFragment.observeDynamicFilterTile.
 */
class SearchResultsFragmentObserveDynamicFilterTileContent(private val filters: List<FilterUiModel>, private val fragment: SearchResultsFragment) {
    @Composable
    operator fun invoke() {
        MaterialTheme {
            // Filter changes go to a SearchResultsFragmentObserveDynamicFilterTileFilterChange
            // bound to the fragment, and a new one is built each time this content runs.
            DynamicFilterTile(
                filters = filters,
                selectedFilter = fragment.searchResultsViewModel.filterCounter,
                tabState = fragment.searchResultsViewModel.dynamicFilterTileTabState,
                searchTotal = fragment.searchResultsViewModel.searchTotal,
                onFilterChange = SearchResultsFragmentObserveDynamicFilterTileFilterChange(fragment)
            )
        }
    }
}
