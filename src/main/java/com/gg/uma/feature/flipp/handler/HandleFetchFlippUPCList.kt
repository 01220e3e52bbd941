/*
 * Sends a GET to the fixed offers/upcs endpoint of the xApi environment with the store, offer and
 * source as query parameters. It declares FlippUpcListResponse as the reply type.
 */
package com.gg.uma.feature.flipp.handler

import com.gg.uma.feature.flipp.model.FlippUpcListResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/** Reads the UPCs a weekly-ad offer applies to in a store. */
class HandleFetchFlippUPCList(
    private val storeId: String,
    private val offerId: String,
    private val source: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<FlippUpcListResponse>? = null
) : NWHandlerBaseNetworkModule<FlippUpcListResponse>(delegate) {

    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().xApiEnv.headers

    /**
     * Builds three pairs in a fixed order from the constructor values as given. This class makes
     * no check for empty ids before they are sent.
     */
    override fun getQueryParameters(): List<Pair<String, String>> =
        listOf(STORE_ID to storeId, OFFER_ID to offerId, SOURCE to source)

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<FlippUpcListResponse> = FlippUpcListResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleFetchFlippUPCList"
        /**
         * Unlike the flyer-items endpoint, this one takes its ids as query parameters rather than
         * in the path.
         */
        private const val END_POINT = "/flipp/offers/upcs"
        private const val STORE_ID = "storeId"
        private const val OFFER_ID = "offerId"
        private const val SOURCE = "source"
    }
}
