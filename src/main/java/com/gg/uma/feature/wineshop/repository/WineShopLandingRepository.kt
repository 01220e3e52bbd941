/*
 * Declares the suspend operations behind the wine shop landing screen: paged product search and
 * content-zone fetches, both returned inside DataWrapper; recent search terms keyed by their query
 * text; and wine cart counts. Being an interface it keeps no state, and implementations decide
 * where each result comes from.
 */
package com.gg.uma.feature.wineshop.repository

import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.feature.walledgarden.model.WalledGardenRecentSearchObject
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchResponse
import com.gg.uma.room.wineshop.WineCartCountEntity
import com.dornerel.core.component.data.DataWrapper

interface WineShopLandingRepository {

    /**
     * searchLimit and searchStartIndex page the results; sort, filter and inventoryAvailable
     * default to empty strings when a caller leaves them out.
     */
    suspend fun searchProduct(searchQuery: String, searchLimit: Int, searchStartIndex: Int, facet: Boolean, pgm : String, sort : String = "", filter : String = "", inventoryAvailable: String = ""): DataWrapper<WineShopSearchResponse>

    suspend fun deleteAllWineProduct()

    suspend fun deleteSearchTerm(searchQuery: String)

    suspend fun addSearchTerm(searchQuery: String)

    suspend fun updateSearchTerm(searchQuery: String)

    suspend fun fetchRecentSearchData(): List<WalledGardenRecentSearchObject>

    suspend fun isRecentSearchDataExist(searchQuery: String): Int

    /**
     * priorityZone is nullable but defaults to false, so callers may pass null explicitly.
     */
    suspend fun fetchAEMZone(screenName: String, zoneNumber: Int, priorityZone : Boolean? = false): DataWrapper<AEMParityZoneResponse>

    suspend fun fetchActiveZones(): DataWrapper<AEMParityResponse>

    /**
     * This no-argument overload returns a plain count, while the overload taking wineId returns
     * the stored WineCartCountEntity for that one wine.
     */
    suspend fun fetchWineCartCount(): Int

    suspend fun updateWineCartCountEntity(wineCartCountEntity: WineCartCountEntity)

    suspend fun fetchWineCartCount(wineId: String): WineCartCountEntity

}
