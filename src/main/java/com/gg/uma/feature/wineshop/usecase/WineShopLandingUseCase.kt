package com.gg.uma.feature.wineshop.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchResponse
import com.gg.uma.room.wineshop.WineCartCountEntity
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.flow.Flow

/** The wine shop's recent searches and its cart count, for the search screen and the cart. */
interface WineShopLandingUseCase {

    /** Emits true when [searchQuery] is already among the recent searches. */
    fun isRecentSearchDataExist(searchQuery: String): Flow<Boolean>

    suspend fun addSearchTerm(searchQuery: String)

    suspend fun updateSearchTerm(searchQuery: String)

    suspend fun deleteSearchTerm(searchQuery: String)

    /** How many wine items the cart holds. */
    suspend fun fetchWineCartCount(): Int

    /** The stored cart count of the wine [wineId]. */
    fun fetchWineCartCount(wineId: String): Flow<WineCartCountEntity>

    /** Forgets every wine cart count (the cart holds no wine any more). */
    suspend fun deleteAllWineProduct()

    /** Stores the cart count of one wine. */
    suspend fun updateWineCartCountEntity(wineCartCountEntity: WineCartCountEntity)

    /**
     * The rows under the empty search field: the user's recent searches, under a header row when
     * [doAddHeaders].
     */
    fun fetchSearchEntryPageData(doAddHeaders: Boolean): Flow<List<BaseUiModel>>

    /** One page ([pageSize] results from [offset]) of the wine products found for [query]. */
    suspend fun searchProduct(
        query: String, pageSize: Int, offset: Int, filterHierarchy: Boolean, screenName: String,
        sortParam: String = "", filterParam: String = "", inventoryAvailableParam: String = ""
    ): DataWrapper<WineShopSearchResponse>
}
