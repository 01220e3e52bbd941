package com.gg.uma.feature.deals.usecase

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.PushSection
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.gg.uma.base.BaseUiModel
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.gg.uma.feature.mylist.model.RelatedOffersUiModel
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.reward.Rewards
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel
import kotlinx.coroutines.flow.Flow

/**
 * The deals screens' data: deals for you, all deals (and their filters and search), clipped
 * deals, bonus path and event deals, categories, promo codes, BOGO deals, the weekly ad's offers
 * and the deals hub search.
 */
interface DealsUseCase {

    /** The store the deals are for (null when none is selected). */
    suspend fun fetchSelectedStoreInfo(): SelectedStoreInfo?

    suspend fun getDealsUiData(storeId: String?, forceRefresh: Boolean): Flow<Resource<List<BaseUiModel>>>

    suspend fun getRewardSummaryData(): Flow<Resource<Rewards>>

    suspend fun getAllDealsUiData(storeId: String?, forceRefresh: Boolean): Flow<Resource<BaseUiModel>>

    suspend fun getAllDealsUiDataV2(storeId: String?, forceRefresh: Boolean, isAllDealsScreen: Boolean?): Resource<BaseUiModel>

    suspend fun getBonusPathUiData(storeId: String?, forceRefresh: Boolean): Flow<Resource<BaseUiModel>>

    suspend fun getEventDealsUiData(storeId: String?, forceRefresh: Boolean): Flow<Resource<BaseUiModel>>

    suspend fun getClippedDealsUiData(storeId: String?, forceRefresh: Boolean): Flow<Resource<List<BaseUiModel>>>

    suspend fun getClippedDealsUiDataV2(storeId: String?, forceRefresh: Boolean): Flow<Resource<List<NewClippedDealCardUiModel>>>

    /** The store the deals were last synced for. */
    fun getLastSyncStoreId(): String?

    suspend fun getCategoriesDataV2(storeId: String?, forceRefresh: Boolean): Flow<Resource<List<BaseUiModel>>>

    suspend fun getCategoriesDetailsUiData(type: String?, isEventsTab: Boolean): Flow<Resource<BaseUiModel>>

    suspend fun getPromoDetailsUiData(forceRefresh: Boolean): Resource<List<BaseUiModel>>

    /** The promo code cards of the promo tab. */
    suspend fun fetchPromoDataList(forceFetchFromNetwork: Boolean): List<BaseUiModel>

    suspend fun getBogoDealsUiData(forceRefresh: Boolean): DataWrapper<Pair<List<BaseUiModel>, ProductsByBloomReachResponse?>>

    suspend fun getBogoProductsUiData(deptId: String?, deptName: String?): DataWrapper<Pair<List<BaseUiModel>, ProductsByBloomReachResponse>>

    fun filterDealsUiData(list: List<DealUiModel>, sortBy: String, couponType: String): AllDealsUiModel

    fun filterAllDealsUiData(list: List<DealUiModel>, selectedDealsType: DealsAllViewModel.DealsType): AllDealsUiModel

    fun filterRelatedOffers(relatedOffersUiModel: RelatedOffersUiModel, query: String): RelatedOffersUiModel

    suspend fun applyFilterBasedOnSelectedChips(filtersList: List<PushSection>, list: List<BaseUiModel>): AllDealsUiModel

    /** Whether the deals are being fetched now. */
    fun isDealsDataApiRunning(): Boolean

    /** The stored deals matching [query] (an AllDealsUiModel), null when none can be searched. */
    suspend fun searchLocalDeals(query: String): BaseUiModel?

    suspend fun getLocalDealsSearchResults(searchQuery: String?, isAllDealsScreen: Boolean?): BaseUiModel

    suspend fun getRelatedOffersSearchResults(searchQuery: String?): BaseUiModel

    suspend fun getWeeklyAdsCarouselUiData(companionOffers: List<CompanionOffer>?): List<DealUiModel>

    suspend fun fetchWeeklyAdCompanionOffers(event: String?, category: String?): Flow<List<CompanionOffer>?>

    suspend fun getDealsHubUiData(
        searchTerm: String?,
        rows: Int?,
        nextPageToken: String?,
        abTestVariant: String?,
        forceRefresh: Boolean?,
        isAllDealsScreen: Boolean?,
    ): Resource<BaseUiModel>

    suspend fun refreshDealsFromLocalDB(dealsIds: List<String>): List<DealUiModel>

    /** How many static (non-deal) cards the deals-for-you list holds. */
    fun getForYouDealsStaticCount(): Int
}
