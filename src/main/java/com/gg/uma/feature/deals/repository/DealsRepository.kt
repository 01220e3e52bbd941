package com.gg.uma.feature.deals.repository

import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.uimodel.DealHubSearchResponse
import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.flow.Flow

/**
 * The shopper's deals (companion offers) of the selected store: fetched from the offers service
 * and kept in the local database, searched there, and the deals hub search.
 */
interface DealsRepository {

    /** The store the deals were last synced for. */
    val lastSyncStoreId: String?

    /** True while the deals are being fetched. */
    val isDealsDataApiRunning: Boolean

    fun fetchSelectedStoreInfo(): SelectedStoreInfo?

    /** The deals of [storeId]: the stored ones, refreshed from the service when due or [forceRefresh]. */
    suspend fun fetchCompanionOfferData(storeId: String?, forceRefresh: Boolean): Flow<Resource<List<CompanionOffer>?>>

    /** The stored deals only (no fetch). */
    fun fetchCompanionOffersCached(): Flow<List<CompanionOffer>?>

    /** The stored weekly ad deals of [event] and [category] (either may be null: any). */
    fun fetchWeeklyAdsCached(event: String?, category: String?): Flow<List<CompanionOffer>?>

    /** The stored deals whose texts contain [searchQuery]. */
    suspend fun getLocalDealsSearchResults(searchQuery: String?): List<CompanionOffer>?

    suspend fun fetchDealsHubSearch(
        searchTerm: String?,
        rows: Int?,
        nextPageToken: String?,
        abTestVariant: String?,
    ): Resource<DealHubSearchResponse>
}
