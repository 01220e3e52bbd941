/*
 * Declares the store-selection operations: a suspending store fetch wrapped in DataWrapper, plus
 * reading and replacing the user's selected store.
 */
package com.gg.uma.feature.onboard.selectstore.usecase

import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel
import com.dornerel.client.android.model.sloc.SLocRequest
import com.dornerel.core.component.data.DataWrapper

interface SelectStoreUseCase {
    suspend fun fetchStores(slocRequest: SLocRequest, isStore: Boolean): DataWrapper<List<StoreUiModel>>
    /**
     * Returns null when no selected store is available.
     */
    fun getUserSelectedStore(): SelectedStoreInfo?
    fun updateStoreSelection(storeInfo: SelectedStoreInfo)
}
