/*
 * Builds the POST request that asks the store resolver for the stores serving an address:
 * environment headers plus a JSON content type and the optional page-name and user-id headers, the
 * SearchAddress as JSON body, and StoresByAddressResponse as the typed result.
 */
package com.gg.uma.feature.fulfillment.handler

import com.gg.uma.feature.fulfillment.model.SearchAddress
import com.gg.uma.feature.fulfillment.model.StoresByAddressResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/** Finds the stores that serve an address (POST, the address as body). */
class HandleStoresByAddress(
    delegate: NWHandlerBaseNetworkModule.Delegate<StoresByAddressResponse>?,
    private val address: SearchAddress,
    private val pageName: String?,
    private val userId: String?
) : NWHandlerBaseNetworkModule<StoresByAddressResponse>(delegate) {

    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> {
        // A copy of the environment's headers, so adding Content-Type and the rest leaves the
        // shared list untouched.
        val headers = ArrayList(Settings.getServerEnv().xApiEnv.headers)
        headers.add(CONTENT_TYPE to APPLICATION_JSON)
        pageName?.let { headers.add(PAGE_NAME to it) }
        if (!userId.isNullOrBlank()) headers.add(USER_ID to userId)
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * Gson writes the SearchAddress fields under their SerializedName keys, so zipCode goes out as
     * postalCode; the postalCode getter has no field and adds nothing, and null fields are left
     * out by default.
     */
    override fun getRequestData(): String = Gson().toJson(address)

    override fun getResponseType(): Class<StoresByAddressResponse> = StoresByAddressResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleStoresByAddress"
        private const val END_POINT = "/storeresolver/v2/stores/address"
        private const val CONTENT_TYPE = "Content-Type"
        private const val APPLICATION_JSON = "application/json"
        private const val PAGE_NAME = "page-name"
        private const val USER_ID = "user-id"
    }
}
