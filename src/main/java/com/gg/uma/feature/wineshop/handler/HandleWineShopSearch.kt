/*
 * Builds one GET page request to the wine search endpoint of the search environment and hands the
 * parsed WineShopSearchResponse to the delegate. The core parameters are always sent, and the
 * optional filters are added only when non-empty. The headers add a subscription key to the common
 * headers, plus a visitor header when a visitor ID is known.
 */
package com.gg.uma.feature.wineshop.handler

import com.gg.uma.feature.wineshop.uimodel.WineShopSearchResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * Searches the wine shop (the wine store [storeId]) through the search widget: one page of
 * [rows] hits from [start]; empty filters are not sent.
 */
class HandleWineShopSearch(
    private val rows: Int,
    private val start: Int,
    private val storeId: String,
    private val searchQuery: String,
    private val channel: String,
    private val widgetId: String,
    private val facet: String,
    private val sort: String,
    private val filter: String,
    private val inventoryAvailable: String,
    private val pgm: String,
    private val adobeVisitorID: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<WineShopSearchResponse>?
) : NWHandlerBaseNetworkModule<WineShopSearchResponse>(delegate) {

    override fun getUrl(): String = Settings.getServerEnv().bloomReachEnv.bannerUrl + END_POINT

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getQueryParameters(): List<Pair<String, String>> {
        // These keys are sent even when their value is empty, for example an empty query. rows and
        // start go out as decimal text, so rows 20 with start 40 asks for the third page of 20
        // hits. dvid is always "app".
        val queries = mutableListOf(
            "request-id" to Settings.getServerEnv().bloomReachEnv.requestId,
            "storeid" to storeId,
            "q" to searchQuery,
            "rows" to rows.toString(),
            "start" to start.toString(),
            "channel" to channel,
            "widget-id" to widgetId,
            "facet" to facet,
            "dvid" to "app"
        )
        // Each of these four filters is appended after the fixed keys only when it is non-empty,
        // so the server gets no key at all rather than an empty value.
        if (sort.isNotEmpty()) queries.add("sort" to sort)
        if (filter.isNotEmpty()) queries.add("fq" to filter)
        if (inventoryAvailable.isNotEmpty()) queries.add("inventoryAvailable" to inventoryAvailable)
        if (pgm.isNotEmpty()) queries.add("pgm" to pgm)
        return queries
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // The common headers are copied into a new list before the subscription key and the
        // visitor header are appended to it.
        val headers = ArrayList(commonHeaders())
        headers.add("Ocp-Apim-Subscription-Key" to Settings.getServerEnv().bloomReachEnv.subscriptionKey)
        // The visitor ID is wrapped as "|MCMID|<id>|", so the ID 123 gives "|MCMID|123|". The
        // header is left out when the ID is empty.
        if (adobeVisitorID.isNotEmpty()) headers.add("X-SID" to "|MCMID|$adobeVisitorID|")
        return headers
    }

    override fun getResponseType(): Class<WineShopSearchResponse> = WineShopSearchResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleWineShopSearch"
        private const val END_POINT = "/search/wine"
    }
}
