/*
 * Implements the store-selection use case by handing each call straight to SelectStoreRepository,
 * with no change to arguments or results.
 */
package com.gg.uma.feature.onboard.selectstore.usecase

import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.feature.onboard.selectstore.datamapper.SelectStoreDataMapper
import com.gg.uma.feature.onboard.selectstore.repository.SelectStoreRepository
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel
import com.dornerel.client.android.model.sloc.SLocRequest
import com.dornerel.core.component.data.DataWrapper

class SelectStoreUseCaseImpl(
    private val dataMapper: SelectStoreDataMapper,
    private val repository: SelectStoreRepository
) : SelectStoreUseCase {

    /**
     * Suspends on the repository fetch; the request and isStore flag pass through unchanged, and
     * the repository's DataWrapper, success or not, is returned as is.
     */
    override suspend fun fetchStores(slocRequest: SLocRequest, isStore: Boolean): DataWrapper<List<StoreUiModel>> {
       return repository.fetchStores(slocRequest, isStore)
    }

    /**
     * A null from the repository reaches the caller unchanged.
     */
    override fun getUserSelectedStore(): SelectedStoreInfo? = repository.fetchSelectedStoreInfo()

    override fun updateStoreSelection(storeInfo: SelectedStoreInfo) {
        repository.updateStoreSelection(storeInfo)
    }

}
