/*
 * Contract, on top of the user-session repository, for loading stores and recording a store
 * selection.
 */
package com.gg.uma.feature.onboard.selectstore.repository

import com.gg.uma.base.repository.BaseUserSessionDataRepository
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel
import com.dornerel.client.android.model.sloc.SLocRequest
import com.dornerel.core.component.data.DataWrapper

interface SelectStoreRepository: BaseUserSessionDataRepository {

    /**
     * Suspends until the store list arrives, wrapped in DataWrapper.
     */
    suspend fun fetchStores(slocRequest: SLocRequest, isStore: Boolean): DataWrapper<List<StoreUiModel>>

    /**
     * The parameter is nullable, so callers may pass null.
     */
    fun updateStoreSelection(storeInfo: SelectedStoreInfo?)

}
