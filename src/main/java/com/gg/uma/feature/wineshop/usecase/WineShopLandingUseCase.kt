package com.gg.uma.feature.wineshop.usecase

import com.gg.uma.room.wineshop.WineCartCountEntity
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
}
