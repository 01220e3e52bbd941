/*
 * Describes a GET request for the in-app messages endpoint under the xApi server environment, with
 * an InAppMarketingResponse as its result. The url, headers and banner come from Settings when
 * they are asked for. The zip code is fixed at construction.
 */
package com.gg.uma.feature.zones.handler

import com.gg.uma.feature.inappmarketing.model.InAppMarketingResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/** Reads the in-app marketing messages for a zip code. */
class HandleInAppMarketing(
    private val zipCode: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<InAppMarketingResponse>?
) : NWHandlerBaseNetworkModule<InAppMarketingResponse>(delegate) {

    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().xApiEnv.headers

    /**
     * Both parameters are always sent, in this order. An empty zipCode is passed through as it is.
     */
    override fun getQueryParameters(): List<Pair<String, String>> =
        listOf(ZIP_CODE to zipCode, BANNER to Settings.GetSingltone().appBanner.hostName)

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<InAppMarketingResponse> = InAppMarketingResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleInAppMarketing"
        private const val END_POINT = "/dnfservice/content/mobile/inAppMessages"
        private const val ZIP_CODE = "zipCode"
        private const val BANNER = "banner"
    }
}
