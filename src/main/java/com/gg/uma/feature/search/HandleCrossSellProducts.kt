/*
 * Describes a GET request for cross-sell products of one product in the search results. The
 * HandleBloomReachBase base class takes the end point, the extra parameters and the response type
 * from here. CrossSellProductsUseCaseImpl builds this class with the search view model's current
 * query and resumes its coroutine from the delegate callbacks.
 */
package com.gg.uma.feature.search

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.HandleBloomReachBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/**
 * Asks the product search (BloomReach) for products that go with the product [bpn] of the category
 * [categoryId] (cross-sell), found while searching [searchQuery].
 */
class HandleCrossSellProducts(
    private val bpn: String,
    private val categoryId: String,
    private val searchQuery: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse>?
) : HandleBloomReachBase<ProductsByBloomReachResponse>(delegate) {

    override fun getEndPoint(): String = END_POINT

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    /**
     * Builds a new list on each call, in this order: bpn, categoryId, q. Values are sent as given,
     * so an empty searchQuery is still sent as an empty q.
     */
    override fun getAdditionalParameters(): ArrayList<Pair<String, String>> = arrayListOf(
        BPN to bpn,
        CATEGORY_ID to categoryId,
        QUERY to searchQuery
    )

    override fun getResponseType(): Class<ProductsByBloomReachResponse> = ProductsByBloomReachResponse::class.java

    companion object {
        private const val END_POINT = "/xapi/search/crosssell"
        private const val BPN = "bpn"
        private const val CATEGORY_ID = "categoryId"
        private const val QUERY = "q"
    }
}
