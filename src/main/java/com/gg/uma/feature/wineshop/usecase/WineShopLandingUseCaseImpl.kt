package com.gg.uma.feature.wineshop.usecase

import com.gg.uma.feature.wineshop.repository.WineShopLandingRepository
import com.gg.uma.room.wineshop.WineCartCountEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Passes the wine shop's search-term and cart-count work to its repository. */
class WineShopLandingUseCaseImpl(
    private val wineShopLandingRepository: WineShopLandingRepository
) : WineShopLandingUseCase {

    override fun isRecentSearchDataExist(searchQuery: String): Flow<Boolean> = flow {
        emit(wineShopLandingRepository.isRecentSearchDataExist(searchQuery) > 0)
    }

    override suspend fun addSearchTerm(searchQuery: String) =
        wineShopLandingRepository.addSearchTerm(searchQuery)

    override suspend fun updateSearchTerm(searchQuery: String) =
        wineShopLandingRepository.updateSearchTerm(searchQuery)

    override suspend fun deleteSearchTerm(searchQuery: String) =
        wineShopLandingRepository.deleteSearchTerm(searchQuery)

    override suspend fun fetchWineCartCount(): Int = wineShopLandingRepository.fetchWineCartCount()

    override fun fetchWineCartCount(wineId: String): Flow<WineCartCountEntity> = flow {
        emit(wineShopLandingRepository.fetchWineCartCount(wineId))
    }

    override suspend fun deleteAllWineProduct() = wineShopLandingRepository.deleteAllWineProduct()

    override suspend fun updateWineCartCountEntity(wineCartCountEntity: WineCartCountEntity) =
        wineShopLandingRepository.updateWineCartCountEntity(wineCartCountEntity)
}
