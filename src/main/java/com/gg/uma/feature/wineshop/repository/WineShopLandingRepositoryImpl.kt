/*
 * Exposes wine shop landing data to coroutine callers by wrapping callback-based network requests,
 * Room DAO calls and shared preferences. Each network method suspends in
 * suspendCancellableCoroutine, starts a request with a Delegate, and resumes with a DataWrapper
 * marked SUCCESS or FAILED, so network errors come back as values rather than exceptions. Request
 * parameters such as store id, postal code, WFC store id, delivery channel, timezone and search
 * widget ID are read from preference objects at call time. Recent-search methods move to
 * Dispatchers.IO, while cart count methods call their DAO on the caller's context.
 */
package com.gg.uma.feature.wineshop.repository

import android.content.Context
import com.adobe.marketing.mobile.Identity
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.feature.walledgarden.model.WalledGardenRecentSearchObject
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchResponse
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.wineshop.WineCartCountEntity
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds no cached results: every call goes back to the network, the database or preferences.
 */
class WineShopLandingRepositoryImpl : WineShopLandingRepository {

    /**
     * These preference holders are created once per instance from the application context; they
     * are var, so a replacement is picked up by the next request.
     */
    var userPreferences: UserPreferences =
        UserPreferences(Settings.GetSingltone().appContext)
    var wallGuardedPreferences: WallGuardedPreferences =
        WallGuardedPreferences(Settings.GetSingltone().appContext)
    var aemSupportPreferences: AEMSupportPreferences =
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
    /**
     * Resumes exactly when the Delegate calls back; if neither callback fires, the caller stays
     * suspended until its coroutine is cancelled. A missing store id is sent as an empty string.
     */
    override suspend fun fetchActiveZones(): DataWrapper<AEMParityResponse> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getInstance<AEMNetworkFactory>()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<AEMParityResponse> {
                    override fun onSuccess(response: AEMParityResponse) {
                        continuation.resume(
                            DataWrapper(
                                data = response,
                                status = DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }

                    // A null error still produces a FAILED wrapper, with an empty message and an
                    // empty error code.
                    override fun onError(error: NetworkError?) {
                        continuation.resume(
                            DataWrapper(
                                status = DataWrapper.STATUS.FAILED,
                                message = error?.errorString ?: "",
                                errorCode = error?.errorCode
                                    ?: ""
                            )
                        )
                    }
                }).fetchWineShopActiveZones(userPreferences.getStoreId().orEmpty()).startNwConnection()
        }

    /**
     * The delivery channel comes from the selected delivery preference type and is lowercased
     * before sending. priorityZone is passed through unchanged, including null. Unlike
     * fetchActiveZones, the store id is passed without orEmpty.
     */
    override suspend fun fetchAEMZone(
        screenName: String,
        zoneNumber: Int,
        priorityZone: Boolean?
    ): DataWrapper<AEMParityZoneResponse> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getInstance<AEMNetworkFactory>()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<AEMParityZoneResponse> {
                    override fun onSuccess(response: AEMParityZoneResponse) {
                        continuation.resume(
                            DataWrapper(
                                data = response,
                                status = DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }

                    // Failure maps the same way as in fetchActiveZones: a null error gives empty
                    // message and code.
                    override fun onError(error: NetworkError?) {
                        continuation.resume(
                            DataWrapper(
                                status = DataWrapper.STATUS.FAILED,
                                message = error?.errorString ?: "",
                                errorCode = error?.errorCode ?: ""
                            )
                        )
                    }
                }).fetchWineShopZoneData(
                    Utils.getChannelType(
                        DeliveryTypePreferences(Settings.GetSingltone().appContext)
                            .getSelectedDeliveryPreferenceType()
                    ).lowercase(),
                    DeliveryTypePreferences(Settings.GetSingltone().appContext).getSelectedTimezone(),
                    priorityZone,
                    userPreferences.getStoreId(),
                    userPreferences.getPostalCode(),
                    zoneNumber,
                    wallGuardedPreferences.getWfcStoreId().toString(),
                    screenName
                ).startNwConnection()
        }
    /**
     * The fulfilment value is fixed to "shipping", facet is sent as the text "true" or "false",
     * and the widget ID falls back to an empty string when no wine settings are stored.
     */
    override suspend fun searchProduct(
        searchQuery: String,
        searchLimit: Int,
        searchStartIndex: Int,
        facet: Boolean,
        pgm: String,
        sort: String,
        filter: String,
        inventoryAvailable: String
    ): DataWrapper<WineShopSearchResponse> {
        // Resolved before the request starts, so this may wait up to one second on the SDK; a
        // missing ID is sent as an empty string.
        val visitorId = adobeVisitorID() ?: ""
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance().setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<WineShopSearchResponse> {
                override fun onSuccess(response: WineShopSearchResponse) {
                    continuation.resume(
                        DataWrapper(
                            data = response,
                            status = DataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                override fun onError(error: NetworkError?) {
                    continuation.resume(
                        DataWrapper(
                            status = DataWrapper.STATUS.FAILED,
                            message = error?.errorString ?: "",
                            errorCode = error?.errorCode
                                ?: ""
                        )
                    )
                }
            }).searchWineProduct(
                searchLimit,
                searchStartIndex,
                wallGuardedPreferences.getWfcStoreId().toString(),
                searchQuery,
                "shipping",
                aemSupportPreferences.wine?.searchWidgetID ?: "",
                facet.toString(),
                sort,
                filter,
                inventoryAvailable,
                pgm,
                visitorId
            ).startNwConnection()
        }
    }

    /**
     * Room queries run on Dispatchers.IO here so callers on the main thread do not block.
     */
    override suspend fun fetchRecentSearchData(): List<WalledGardenRecentSearchObject> {
        return withContext(Dispatchers.IO) {
            RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
                .provideWalledGardenRecentSearchDao().getRecentSearchData()
        }
    }

    /**
     * Returns the DAO's Int result for this exact query text, also read on Dispatchers.IO.
     */
    override suspend fun isRecentSearchDataExist(searchQuery: String): Int {
        return withContext(Dispatchers.IO){
            RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
                .provideWalledGardenRecentSearchDao().isRecentSearchDataExist(searchQuery)
        }
    }

    /**
     * Adding, updating and deleting are separate DAO calls; this repository does not check whether
     * the term already exists before any of them.
     */
    override suspend fun addSearchTerm(searchQuery: String) {
        withContext(Dispatchers.IO){
            RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
                .provideWalledGardenRecentSearchDao().addSearchTerm(searchQuery)
        }
    }

    override suspend fun updateSearchTerm(searchQuery: String) {
        withContext(Dispatchers.IO){
            RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
                .provideWalledGardenRecentSearchDao().updateSearchTerm(searchQuery)
        }
    }

    override suspend fun deleteSearchTerm(searchQuery: String) {
        withContext(Dispatchers.IO){
            RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
                .provideWalledGardenRecentSearchDao().deleteSearchTerm(searchQuery)
        }
    }

    // Uses the persisted Adobe visitor ID, otherwise asks the SDK for it within one second.
    suspend fun adobeVisitorID(): String? {
        // The persisted value in the Adobe visitor ID store is checked first, and the SDK is asked
        // only when that lookup returns null.
        return Settings.GetSingltone().appContext.getSharedPreferences(
            "visitorIDServiceDataStore", Context.MODE_PRIVATE
        ).getString("ADOBEMOBILE_PERSISTED_MID", null) ?: withTimeoutOrNull(1000L) {
            // If the SDK callback does not arrive within 1000 ms, withTimeoutOrNull cancels this
            // wait and the method returns null.
            suspendCancellableCoroutine<String?> { continuation ->
                Identity.getExperienceCloudId { visitorId -> continuation.resume(visitorId) }
            }
        }
    }

    /**
     * Never returns null: an unknown wineId yields a new entity with count "0", which is not
     * saved. For example, "w1" with no row gives WineCartCountEntity("w1", "0").
     */
    override suspend fun fetchWineCartCount(wineId: String): WineCartCountEntity {
        return RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
            .provideWineCartCountDao()
            .getCountByWineId(wineId) ?: WineCartCountEntity(wineId, "0")
    }
    /**
     * Returns the DAO's aggregate as an Int; unlike the other database methods, it is not moved to
     * Dispatchers.IO here.
     */
    override suspend fun fetchWineCartCount(): Int {
        return RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
            .provideWineCartCountDao()
            .getWineCartCount()
    }

    /**
     * A count of exactly "0" deletes the row instead of storing zero, so zero counts written
     * through this method are never kept. For example, ("w1", "0") removes w1, while ("w1", "2")
     * inserts or replaces it. The check is an exact string match, so "00" is stored.
     */
    override suspend fun updateWineCartCountEntity(wineCartCountEntity: WineCartCountEntity) {
        if (wineCartCountEntity.cart_count.equals("0")) {
            RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
                .provideWineCartCountDao()
                .deleteCountByWineId(wineCartCountEntity.wineId)
        } else {
            RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
                .provideWineCartCountDao()
                .insertOrUpdate(wineCartCountEntity)
        }
    }

    /**
     * Clears every stored wine cart count; fetchWineCartCount(wineId) then reports "0" for each
     * id.
     */
    override suspend fun deleteAllWineProduct() {
        RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
            .provideWineCartCountDao()
            .deleteAllWineProduct()
    }
}
