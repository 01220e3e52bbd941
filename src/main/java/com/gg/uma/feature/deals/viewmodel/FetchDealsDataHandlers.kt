package com.gg.uma.feature.deals.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** The collector of the deals-for-you flow of [model] (see [FetchDealsCollector]). */
internal fun fetchDealsDataCollector(
    model: DealsViewModel,
    storeInfo: SelectedStoreInfo,
    isForceRefresh: Ref.BooleanRef,
    scope: CoroutineScope,
): FetchDealsCollector = FetchDealsCollector(model, storeInfo, isForceRefresh, scope)

/** What a failed deals-for-you flow does: the generic error, and loading ends. */
internal fun fetchDealsDataErrorHandler(
    model: DealsViewModel,
): suspend FlowCollector<Resource<List<BaseUiModel>>>.(Throwable) -> Unit = {
    model.forYouDealsLoadingState = false
    model.handleFetchDealsError()
}
