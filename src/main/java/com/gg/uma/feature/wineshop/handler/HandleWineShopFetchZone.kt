/*
 * Sends one wine shop zone request as a JSON POST and hands the parsed AEMParityZoneResponse to
 * the delegate given to NWHandlerBaseNetworkModule. The base class builds the call from the
 * overridden getters: the URL and the header lists come from the current server environment, and
 * the body is built from the constructor's filters. Settings is read when each getter runs, not at
 * construction, so the request follows whatever environment and banner are set when the call is
 * built.
 */
package com.gg.uma.feature.wineshop.handler

import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.feature.wineshop.model.WineShopZoneRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/** Reads one AEM zone of a wine shop screen for the store, zip and wine store. */
class HandleWineShopFetchZone(
    private val channel: String? = null,
    private val deliveryTimeZone: String? = null,
    private val priorityZone: Boolean? = false,
    private val storeId: String? = null,
    private val zipcode: String? = null,
    private val zoneNumber: Int? = null,
    private val wineStorId: String? = null,
    private val screenName: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<AEMParityZoneResponse>?
) : NWHandlerBaseNetworkModule<AEMParityZoneResponse>(delegate) {

    /** The wine shop screens that have zones. */
    enum class ScreenName(val screenName: String) {
        WINESHOP("wineshop"),
        WINE_LANDING_PAGE("wine-landing-page")
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> {
        // A new ArrayList is built from the xApi headers so that adding the AEM zone headers and
        // the content type does not change the list the server environment holds.
        val headers = ArrayList(Settings.getServerEnv().xApiEnv.headers)
        headers.addAll(Settings.getServerEnv().aemZoneEnv.aemZoneHeaders)
        // The body from getRequestData is JSON, so the content type says so.
        headers.add(CONTENT_TYPE to APPLICATION_JSON)
        return headers
    }

    /**
     * Gson leaves null fields out by default, so unset filters are not in the body. priorityZone
     * defaults to false here, so it is sent as false unless a caller passes null explicitly. The
     * banner is the app banner's host name at the moment the body is built.
     */
    override fun getRequestData(): String = Gson().toJson(
        WineShopZoneRequest(
            screenName = screenName,
            banner = Settings.GetSingltone().appBanner.hostName,
            channel = channel,
            deliveryTimeZone = deliveryTimeZone,
            priorityZone = priorityZone,
            storeId = storeId,
            zipcode = zipcode,
            zoneNumber = zoneNumber,
            wineStoreId = wineStorId
        )
    )

    override fun getResponseType(): Class<AEMParityZoneResponse> = AEMParityZoneResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleWineShopFetchZone"
        private const val END_POINT = "/dnfservice/content/mobile/getZone"
        private const val CONTENT_TYPE = "Content-Type"
        private const val APPLICATION_JSON = "application/json"
    }
}
