package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] for the DUG Stores.
 * Posts each DUG stores result to [SelectServiceTypeViewModelV2.dugStores].
 */
private class DugStoresCollector(private val viewModel: SelectServiceTypeViewModelV2) :
    FlowCollector<DataWrapper<List<DugObject>>> {
    override suspend fun emit(value: DataWrapper<List<DugObject>>) {
        // postValue lets emit run on any dispatcher; values posted before the main thread runs are
        // coalesced, so only the latest is delivered.
        viewModel.dugStores.postValue(value)
    }
}
