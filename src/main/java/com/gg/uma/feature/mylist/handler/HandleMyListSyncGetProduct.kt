/*
 * Describes a GET to the list-sync get-products path for one list. The base class builds the URL
 * and headers and delivers the result, and this class adds the store and list query parameters.
 */
package com.gg.uma.feature.mylist.handler

import com.gg.uma.feature.mylist.model.MyListSyncGetProductsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Fetches the products of the shopping list [listID] for the store [storeId]. */
class HandleMyListSyncGetProduct(
    private val storeId: String,
    private val listID: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<MyListSyncGetProductsResponse>
) : MyListSyncHandlerBase<MyListSyncGetProductsResponse>(delegate) {

    override val servicePath: String get() = "/xapi/occl/getProducts"

    override val method: NetworkModuleHttpMethods get() = NetworkModuleHttpMethods.GET

    /**
     * A blank storeId is dropped, giving just listId; listId is sent even when blank.
     */
    override fun query(): List<Pair<String, String>> =
        listOfNotNull(storeId.takeIf { it.isNotBlank() }?.let { "storeId" to it }, "listId" to listID)

    override fun getResponseType(): Class<MyListSyncGetProductsResponse> = MyListSyncGetProductsResponse::class.java
}
