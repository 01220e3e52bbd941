package com.gg.uma.feature.mylist.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import kotlinx.coroutines.flow.Flow

/** What the clipped deals list asks of the shopping list: its store and its clipped deals. */
interface IShoppingListUseCase {

    /** The store the list was last synced for; null before any store is chosen. */
    fun fetchLastSyncedStoreId(): String?

    /** The clipped deals of the store [storeId], one row per category (ClippedDealUiModel). */
    suspend fun fetchCategoryClippedDeals(storeId: String): Flow<Resource<List<BaseUiModel>>>
}
