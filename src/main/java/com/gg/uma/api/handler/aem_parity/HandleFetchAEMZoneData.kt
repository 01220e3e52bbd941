/*
 * Sends one zone request and reads the reply as an AEMParityZoneResponse. The ZoneRequest given at
 * construction becomes the JSON body of a POST to the xApi server's getZone endpoint. The
 * overrides supply the method, URL, headers, body, response type and error label that
 * NWHandlerBaseNetworkModule works with, and the delegate is handed to that base class.
 */
package com.gg.uma.api.handler.aem_parity

import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * Fetches one AEM zone (its items) of a screen: the zone is named by its number or by its tag
 * ("zone3"); the store, zip code, aisle and page narrow what the zone holds.
 */
class HandleFetchAEMZoneData(
    private val request: ZoneRequest,
    delegate: NWHandlerBaseNetworkModule.Delegate<AEMParityZoneResponse>?
) : NWHandlerBaseNetworkModule<AEMParityZoneResponse>(delegate) {

    /** The body of the zone request. */
    data class ZoneRequest(
        @SerializedName("screenName") val screenName: String,
        @SerializedName("banner") val banner: String?,
        @SerializedName("storeId") val storeId: String? = null,
        @SerializedName("zipcode") val zipcode: String? = null,
        @SerializedName("zoneNumber") val zoneNumber: Int? = null,
        @SerializedName("zoneId") val zoneId: String? = null,
        @SerializedName("priorityZone") val priorityZone: Boolean? = null,
        @SerializedName("fragment") val fragment: String? = null,
        @SerializedName("forMkpSeller") val forMkpSeller: Boolean? = null,
        @SerializedName("aisleId") val aisleId: String? = null,
        @SerializedName("aisleName") val aisleName: String? = null,
        @SerializedName("pagePath") val pagePath: String? = null
    )

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * The endpoint path is appended to the current server environment's xApi base URL, read again
     * on each call.
     */
    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> {
        // Copies the xApi headers into a new list so the additions below leave the environment's
        // own list unchanged; the AEM zone headers and then Content-Type follow them.
        val headers = ArrayList(Settings.getServerEnv().xApiEnv.headers)
        headers.addAll(Settings.getServerEnv().aemZoneEnv.aemZoneHeaders)
        headers.add(CONTENT_TYPE to APPLICATION_JSON)
        return headers
    }

    /**
     * Gson writes each field under its SerializedName key and, by default, leaves out null fields,
     * so only the set filters reach the server.
     */
    override fun getRequestData(): String = Gson().toJson(request)

    override fun getResponseType(): Class<AEMParityZoneResponse> = AEMParityZoneResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleFetchAEMZoneData"
        private const val END_POINT = "/dnfservice/content/mobile/getZone"
        private const val CONTENT_TYPE = "Content-Type"
        private const val APPLICATION_JSON = "application/json"
    }
}
