/*
 * Adapts a suggestions flow to the view model: each successful emission replaces the suggestions
 * list and refreshes dependent state, while any other status only logs an error.
 */
package com.gg.uma.feature.wineshop.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.dornerel.mcommerce.android.util.LogAdapter

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the search suggestions and pushes them into the view model.
 */
class SuggestionsDataCollector(
    private val model: WineShopSearchViewModel
) : FlowCollector<Resource<List<BaseUiModel>?>> {
    override suspend fun emit(value: Resource<List<BaseUiModel>?>) {
        if (value.status == Status.SUCCESS) {
            // A successful result with null data is dropped silently, with no update and no log.
            value.data?.let {
                model._searchSuggestionsList.value = it
                model.updateLastItem()
                model.notifyPropertyChanged(1391)
            }
        } else {
            LogAdapter.error(TAG, "Fetching Search data local fails")
        }
    }
}
