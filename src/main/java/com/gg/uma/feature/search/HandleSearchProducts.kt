/*
 * Describes a GET catalogue search for one term. HandleBloomReachBase takes the end point, the
 * parameters and the response type from here. The caller's map adds any further parameters, such
 * as rows or filters.
 */
package com.gg.uma.feature.search

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.HandleBloomReachBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/**
 * Searches the catalogue (BloomReach) for [searchTerm] with the caller's [queryParams] (rows,
 * start, fq filters, uuid...); the answer is the raw product search response.
 */
class HandleSearchProducts(
    private val searchTerm: String,
    private val queryParams: Map<String, String>,
    delegate: NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse>?
) : HandleBloomReachBase<ProductsByBloomReachResponse>(delegate) {

    override fun getEndPoint(): String = END_POINT

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    /**
     * Builds a new list on each call. q comes first, then one pair per map entry in the map's
     * iteration order. An empty map sends only q. A "q" key in the map adds a second q pair rather
     * than replacing the term.
     */
    override fun getAdditionalParameters(): ArrayList<Pair<String, String>> =
        ArrayList<Pair<String, String>>().apply {
            add(QUERY to searchTerm)
            queryParams.forEach { (key, value) -> add(key to value) }
        }

    override fun getResponseType(): Class<ProductsByBloomReachResponse> = ProductsByBloomReachResponse::class.java

    companion object {
        private const val END_POINT = "/xapi/search/products"
        private const val QUERY = "q"
    }
}
