/*
 * Forwards the wine shop's recent-search and cart-count work to WineShopLandingRepository. The
 * suspend methods return the repository's result directly. The Flow methods wrap one repository
 * call in a cold flow, so the call runs each time the flow is collected and emits once. Only
 * fetchSearchEntryPageData adds logic of its own: it turns the stored recent searches into
 * suggestion rows for the search screen.
 */
package com.gg.uma.feature.wineshop.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.wineshop.repository.WineShopLandingRepository
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchResponse
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchSuggestionHeaderUiModel
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchSuggestionUiModel
import com.dornerel.core.component.data.DataWrapper
import com.gg.uma.room.wineshop.WineCartCountEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Passes the wine shop's search-term and cart-count work to its repository. */
class WineShopLandingUseCaseImpl(
    private val wineShopLandingRepository: WineShopLandingRepository
) : WineShopLandingUseCase {

    /**
     * The repository returns a count, and any count above zero emits true; a count of 0 emits
     * false.
     */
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

    /**
     * Each collection reads the entity again and emits it once.
     */
    override fun fetchWineCartCount(wineId: String): Flow<WineCartCountEntity> = flow {
        emit(wineShopLandingRepository.fetchWineCartCount(wineId))
    }

    override suspend fun deleteAllWineProduct() = wineShopLandingRepository.deleteAllWineProduct()

    override suspend fun updateWineCartCountEntity(wineCartCountEntity: WineCartCountEntity) =
        wineShopLandingRepository.updateWineCartCountEntity(wineCartCountEntity)

    override fun fetchSearchEntryPageData(doAddHeaders: Boolean): Flow<List<BaseUiModel>> = flow {
        // Each stored search becomes a suggestion row marked as recent, in the order the
        // repository returns them.
        val recent = wineShopLandingRepository.fetchRecentSearchData()
            .map { WineShopSearchSuggestionUiModel(searchTermOriginal = it.searchQuery, isRecent = true) }
        val rows = ArrayList<BaseUiModel>()
        // The header is added only when it was asked for and there is at least one recent search,
        // so an empty history gives an empty list.
        if (doAddHeaders && recent.isNotEmpty()) rows.add(WineShopSearchSuggestionHeaderUiModel(RECENT_SEARCHES))
        rows.addAll(recent)
        // This runs after addAll, but rows holds the same objects, so the last recent row is
        // marked in the emitted list too. The header row is never marked.
        recent.lastOrNull()?.isLastItem = true
        emit(rows)
    }

    /**
     * The defaults for the sort, filter and inventory parameters are declared on the interface.
     * Every argument is passed to the repository unchanged.
     */
    override suspend fun searchProduct(
        query: String, pageSize: Int, offset: Int, filterHierarchy: Boolean, screenName: String,
        sortParam: String, filterParam: String, inventoryAvailableParam: String
    ): DataWrapper<WineShopSearchResponse> = wineShopLandingRepository.searchProduct(
        query, pageSize, offset, filterHierarchy, screenName, sortParam, filterParam, inventoryAvailableParam
    )

    private companion object {
        const val RECENT_SEARCHES = "Recent Searches"
    }
}
