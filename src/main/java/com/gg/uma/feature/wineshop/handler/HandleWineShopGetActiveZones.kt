/*
 * Asks, with a GET request, which zones the wine landing page shows for one store, and hands the
 * parsed AEMParityResponse to the delegate. The request has no body, so it sends only the xApi
 * headers, with no content type. The store, screen and banner travel as query parameters.
 */
package com.gg.uma.feature.wineshop.handler

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/** Reads which zones the wine shop landing page shows for the store. */
class HandleWineShopGetActiveZones(
    private val storeId: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<AEMParityResponse>?
) : NWHandlerBaseNetworkModule<AEMParityResponse>(delegate) {

    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().xApiEnv.headers

    /**
     * The screen name is always the wine landing page value from HandleFetchAEMZone. Only storeId
     * comes from the caller, and the banner is the app banner's host name read when the call is
     * built.
     */
    override fun getQueryParameters(): List<Pair<String, String>> = listOf(
        SCREEN_NAME to HandleFetchAEMZone.ScreenName.WINE_LANDING_PAGE.getScreenName(),
        STORE_ID to storeId,
        BANNER to Settings.GetSingltone().appBanner.hostName
    )

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<AEMParityResponse> = AEMParityResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleWineShopGetActiveZones"
        private const val END_POINT = "/dnfservice/content/mobile/activeZones"
        private const val SCREEN_NAME = "screenName"
        private const val STORE_ID = "storeId"
        private const val BANNER = "banner"
    }
}
