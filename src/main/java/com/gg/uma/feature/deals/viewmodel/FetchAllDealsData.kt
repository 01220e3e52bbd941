package com.gg.uma.feature.deals.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * A forced refresh does not raise the loading flag, so the collector stops the timer for it only
 * if the flag was already set.
 */
suspend fun DealsViewModel.fetchAllDealsData(forceRefresh: Boolean, scope: CoroutineScope,) {
    if (!forceRefresh) {
        _isAPILoading.value = true
    }

    val storeInfo = dealsUseCase.fetchSelectedStoreInfo()

    // Without store info nothing is fetched, and a loading flag set above is cleared.
    if (storeInfo != null) {
        dealsUseCase.getAllDealsUiData(storeInfo.locactionId, forceRefresh)
            .flowOn(Dispatchers.IO)
            .collect(FetchAllDealsCollector(this, storeInfo, scope))
    } else if (!forceRefresh) {
        _isAPILoading.value = false
    }
}
