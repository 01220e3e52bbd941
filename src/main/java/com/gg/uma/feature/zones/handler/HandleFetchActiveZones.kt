/*
 * Describes a GET request for the active-zones endpoint under the xApi server environment. The
 * url, headers and banner are read from Settings each time they are asked for, not when the
 * handler is built. The constructor's screen, store and optional aisle become query parameters.
 * The parsed AEMParityResponse type and the delegate are handed to NWHandlerBaseNetworkModule.
 */
package com.gg.uma.feature.zones.handler

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * Reads which AEM zones a screen shows (its zone configuration) for the store, and for the aisle
 * when the screen is an L2 (aisle) page.
 */
class HandleFetchActiveZones(
    private val screenName: HandleFetchAEMZone.ScreenName,
    private val storeId: String?,
    private val aisleId: String? = null,
    delegate: NWHandlerBaseNetworkModule.Delegate<AEMParityResponse>?
) : NWHandlerBaseNetworkModule<AEMParityResponse>(delegate) {

    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().xApiEnv.headers

    /**
     * listOfNotNull drops the storeId or aisleId pair when that id is null, while screenName and
     * banner are always sent. For example, storeId "123" with no aisle gives three parameters:
     * screenName, storeId and banner.
     */
    override fun getQueryParameters(): List<Pair<String, String>> =
        listOfNotNull(
            SCREEN_NAME to screenName.getScreenName(),
            storeId?.let { STORE_ID to it },
            aisleId?.let { AISLE_ID to it },
            BANNER to Settings.GetSingltone().appBanner.hostName
        )

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<AEMParityResponse> = AEMParityResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleFetchActiveZones"
        private const val END_POINT = "/dnfservice/content/mobile/activeZones"
        private const val SCREEN_NAME = "screenName"
        private const val STORE_ID = "storeId"
        private const val AISLE_ID = "aisleId"
        private const val BANNER = "banner"
    }
}
