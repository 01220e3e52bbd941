package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the in-store stores the store resolver found for the zip code and posts them as the
 * screen's store list (dugStores), with the outcome, as a pickup store search does.
 */
class ResolverDataCollector(
    private val viewModel: SelectServiceTypeViewModel
) : FlowCollector<DataWrapper<List<DugObject>>> {

    override suspend fun emit(value: DataWrapper<List<DugObject>>) {
        viewModel.dugStores.postValue(value)
    }
}
