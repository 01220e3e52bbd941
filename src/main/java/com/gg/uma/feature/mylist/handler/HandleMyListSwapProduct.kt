/*
 * Describes a GET to the list-sync swap-products path. The base class builds the URL and headers
 * and delivers the result, while this class adds its two query parameters and names the type the
 * reply is parsed into.
 */
package com.gg.uma.feature.mylist.handler

import com.gg.uma.feature.mylist.model.MyListSwapProductResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Searches the products a free-form list item ([query]) can be swapped for at the store [storeId]. */
class HandleMyListSwapProduct(
    private val storeId: String,
    private val query: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<MyListSwapProductResponse>
) : MyListSyncHandlerBase<MyListSwapProductResponse>(delegate) {

    override val servicePath: String get() = "/xapi/occl/swapProducts"

    override val method: NetworkModuleHttpMethods get() = NetworkModuleHttpMethods.GET

    /**
     * Both parameters are sent even when blank.
     */
    override fun query(): List<Pair<String, String>> = listOf("storeId" to storeId, "q" to query)

    override fun getResponseType(): Class<MyListSwapProductResponse> = MyListSwapProductResponse::class.java
}
