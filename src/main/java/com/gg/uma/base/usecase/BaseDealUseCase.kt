package com.gg.uma.base.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.uimodel.DealHubSearchResponse
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.room.aisle.AisleDataEntity
import com.gg.uma.room.companion_offer.CompanionOffer
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Base of the use cases built on the store's offers: the offers of a store (from the deals
 * repository, kept locally), the offers together with the aisles the user saved, and the deals
 * hub search.
 */
abstract class BaseDealUseCase(
    private val dealsRepository: DealsRepository,
    private val aisleDataRepository: AisleDataRepository,
    private val loginPreferences: LoginPreferences
) : IBaseDealUseCase {

    /** The offers of [storeId] as they load (fetched again when [forceRefresh]). */
    suspend fun fetchCompanionOfferData(
        storeId: String?,
        forceRefresh: Boolean
    ): Flow<Resource<List<CompanionOffer>?>> =
        dealsRepository.fetchCompanionOfferData(storeId, forceRefresh)

    /** The offers of [storeId] once loaded (the first answer that is not still loading). */
    suspend fun fetchCompanionOfferDataV2(
        storeId: String?,
        forceRefresh: Boolean
    ): Resource<List<CompanionOffer>?>? =
        fetchCompanionOfferData(storeId, forceRefresh).firstOrNull { it.status != Status.LOADING }

    /**
     * The offers of [storeId] as they load, each answer paired with the aisles the user saved
     * (none when signed out).
     */
    suspend fun fetchCompanionOfferDataV3(
        storeId: String?,
        forceRefresh: Boolean
    ): Flow<Resource<Pair<List<CompanionOffer>?, List<AisleDataEntity>>>> =
        fetchCompanionOfferData(storeId, forceRefresh).map { resource ->
            Resource(resource.status, Pair(resource.data, getUserAisleData()), resource.message, resource.errorCode, resource.throwable)
        }

    /** The aisles the user saved (none when signed out). */
    suspend fun getUserAisleData(): List<AisleDataEntity> =
        if (loginPreferences.isLoggedIn) aisleDataRepository.getSavedAisleData() else emptyList()

    /** Fetches the offers of [storeId] from the service again and waits until they are loaded. */
    override suspend fun fetchCompanionOfferRemote(storeId: String?) {
        fetchCompanionOfferDataV2(storeId, true)
    }

    /** One page of the deals hub search for [searchTerm]. */
    suspend fun fetchDealsHubSearch(
        searchTerm: String?,
        rows: Int?,
        nextPageToken: String?,
        abTestVariant: String?
    ): Resource<DealHubSearchResponse> =
        dealsRepository.fetchDealsHubSearch(searchTerm, rows, nextPageToken, abTestVariant)
}
