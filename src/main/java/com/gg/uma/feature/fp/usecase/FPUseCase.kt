/*
 * Contract for loading a store's FreshPass credit and perks carousels as a flow and reading the
 * selected store.
 */
package com.gg.uma.feature.fp.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import kotlinx.coroutines.flow.Flow

interface FPUseCase {
    suspend fun getFPCreditsPerksUiData(storeId: String?): Flow<Resource<List<BaseUiModel>>>
    fun fetchSelectedStoreInfo(): SelectedStoreInfo?
}
