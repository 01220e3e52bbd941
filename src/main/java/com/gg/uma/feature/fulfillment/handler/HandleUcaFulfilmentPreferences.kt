package com.gg.uma.feature.fulfillment.handler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.Store
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

/**
 * Saves the customer's fulfilment choice for [banner] in their profile (PUT): the store of the
 * chosen mode and the delivery zip code. The profile's choices for other banners are sent as they
 * are. [forDelivery] records [zipCode] (with [storeId]) as the delivery zip; otherwise [storeId] is
 * the drive-up store, or the in-store store when [forInStore]. With [shouldSendEmptyPreference]
 * (wine or marketplace choices) no store of [banner] is changed. The answer is the saved profile.
 */
class HandleUcaFulfilmentPreferences(
    delegate: NWHandlerBaseNetworkModule.Delegate<ProfileResponse>?,
    private val customerId: String,
    private val requestData: ProfileResponse,
    private val zipCode: String,
    private val banner: String,
    private val storeId: String,
    private val forDelivery: Boolean,
    private val forInStore: Boolean,
    private val shouldSendEmptyPreference: Boolean = false,
    private val isMarketplace: Boolean = false,
    private val pointAllocationStatus: Boolean = false
) : UCAHandlerBase<ProfileResponse>(delegate) {

    init {
        setAuthenticationEnabled(true)
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version = NWHandlerBaseNetworkModule.Version.V3

    override fun getEndPoint(): String = "/customers/$customerId/preferences/fulfillment"

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.PUT

    override fun getRequestData(): String = Gson().toJson(buildRequest())

    override fun getResponseType(): Class<ProfileResponse> = ProfileResponse::class.java

    private fun buildRequest(): ProfileResponse {
        val otherStores = requestData.stores.orEmpty().filterNot { it.banner.equals(banner, ignoreCase = true) && !shouldSendEmptyPreference && !forDelivery && it.touchedByChoice() }
        val otherPostalCodes = requestData.postalCodes.orEmpty()
            .filterNot { forDelivery && !shouldSendEmptyPreference && it.stores.orEmpty().any { s -> s.banner.equals(banner, ignoreCase = true) } }
        val stores = if (shouldSendEmptyPreference || forDelivery) otherStores
        else otherStores + Store(
            id = storeId,
            storePreference = if (forInStore) ProfileResponse.STORE_PREFERENCE_IN_STORE else ProfileResponse.STORE_PREFERENCE_DUG,
            isDelivery = false,
            isPickup = !forInStore,
            banner = banner
        )
        val postalCodes = if (forDelivery && !shouldSendEmptyPreference) otherPostalCodes + ProfileResponse.PostalCode(
            postalCode = zipCode,
            purposes = listOf(if (isMarketplace) MARKETPLACE else DELIVERY),
            stores = listOf(Store(id = storeId, isDelivery = true, isPickup = false, banner = banner))
        ) else otherPostalCodes
        return requestData.copy(
            stores = stores,
            postalCodes = postalCodes,
            pointsAllocationStatus = if (pointAllocationStatus) true.toString() else requestData.pointsAllocationStatus
        )
    }

    /** The store of [banner] this choice replaces: the drive-up or the in-store store. */
    private fun Store.touchedByChoice(): Boolean =
        storePreference.equals(
            if (forInStore) ProfileResponse.STORE_PREFERENCE_IN_STORE else ProfileResponse.STORE_PREFERENCE_DUG,
            ignoreCase = true
        )

    companion object {
        private const val DELIVERY = "DELIVERY"
        private const val MARKETPLACE = "MARKETPLACE"
    }
}
