package com.gg.uma.feature.dashboard.home.viewmodel

import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.model.VerticalPaginationProgress
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.CoroutineScope

/** The collector of the home flow of [homeViewModel] for [store], running in [scope]. */
internal fun homeDataCollector(
    homeViewModel: HomeViewModel,
    store: SelectedStoreInfo,
    scope: CoroutineScope
): HomeScreenDataCollector = HomeScreenDataCollector(homeViewModel, store, scope)

/**
 * The home flow failed with [throwable] before it emitted a result: as on a failed emission, the
 * list keeps its rows but loses the loading row, the error is shown once, and the fetch is over.
 */
internal fun handleHomeDataError(homeViewModel: HomeViewModel, throwable: Throwable) {
    LogAdapter.error(HomeViewModel::class.java.simpleName, "ErrorFetchDataForHomeScreen: ${throwable.message}", true)
    if (homeViewModel._updateUCAPrefLoading.value == false) {
        homeViewModel._showShimmerView.value = false
    }
    homeViewModel.homeDataList.removeIf { it is VerticalPaginationProgress }
    homeViewModel._homeLiveData.value = RecyclerDataWrapper(dataList = homeViewModel.homeDataList)
    if (homeViewModel.shouldShowError) {
        homeViewModel.shouldShowError = false
        homeViewModel.errorMessageLiveData.value = throwable.message ?: ""
    }
    homeViewModel.isFetchingHomeData = false
}
