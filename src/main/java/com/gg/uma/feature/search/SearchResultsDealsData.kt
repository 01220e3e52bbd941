package com.gg.uma.feature.search

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.uimodel.DealUiModel
import kotlinx.coroutines.CoroutineScope

/*
 * The deals tab of the search results: what the results' view model loads for it (run in the
 * view model's IO context).
 */

/** The stored deals of the selected store matching the search's query (an AllDealsUiModel). */
internal suspend fun CoroutineScope.searchLocalDealsBaseUiModel(model: SearchResultsViewModel): BaseUiModel? =
    model.dealsUseCase.searchLocalDeals(model.getSearchQuery())

/**
 * A page of the deals hub search for [query] (a DealsHubUiModel). A fresh search (no deals shown
 * yet) asks for the first page; a later page follows the token the previous page gave.
 */
internal suspend fun CoroutineScope.searchDealsBaseUiModel(
    model: SearchResultsViewModel,
    query: String
): Resource<BaseUiModel> =
    model.dealsUseCase.getDealsHubUiData(
        searchTerm = query,
        rows = SearchResultsViewModel.DEALS_COUNT_PER_PAGE,
        nextPageToken = if (model.dealsSearchDataList.isEmpty()) null else model.dealHubSearchNextPageToken,
        abTestVariant = null,
        forceRefresh = false,
        isAllDealsScreen = false
    )

/** The deals [dealsIds] shown, read again from the stored deals (their clip state may have changed). */
internal suspend fun CoroutineScope.refreshDealsUiModels(
    model: SearchResultsViewModel,
    dealsIds: List<String?>
): List<DealUiModel> = model.dealsUseCase.refreshDealsFromLocalDB(dealsIds.filterNotNull())
