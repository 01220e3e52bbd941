/*
 * Loads deals for the selected store into a DealsViewModel. The use case's flow runs upstream on
 * IO, and its errors and items go to helper handlers. The loading flag is touched only when
 * isForceRefresh is false.
 */
package com.gg.uma.feature.deals.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.fetchDealsDataFor(model: DealsViewModel, isForceRefresh: Ref.BooleanRef) {
    if (!isForceRefresh.element)
        model._isAPILoading.value = true
    // Without a selected store there is nothing to query
    val storeInfo = model.dealsUseCase.fetchSelectedStoreInfo() ?: run {
        if (!isForceRefresh.element)
            model._isAPILoading.value = false
        // This return leaves the whole function, so no flow is started.
        return
    }
    model.dealsUseCase
        .getDealsUiData(storeInfo.locactionId, isForceRefresh.element)
        .flowOn(Dispatchers.IO)
        .catch { e -> fetchDealsDataErrorHandler(model).invoke(this, e) }
        .collect(fetchDealsDataCollector(model, storeInfo, isForceRefresh, this))
}
