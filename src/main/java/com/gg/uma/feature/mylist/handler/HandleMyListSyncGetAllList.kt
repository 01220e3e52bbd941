/*
 * Describes a GET to the list-sync get-all-lists path. The base class builds the URL and headers
 * and delivers the result, and this class adds the query that picks the store and the list
 * content.
 */
package com.gg.uma.feature.mylist.handler

import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Fetches the user's shopping lists with their items, priced for the store [storeId]. */
class HandleMyListSyncGetAllList(
    private val storeId: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<MyListSyncGetAllListResponse>
) : MyListSyncHandlerBase<MyListSyncGetAllListResponse>(delegate) {

    override val servicePath: String get() = "/xapi/occl/getAllLists"

    override val method: NetworkModuleHttpMethods get() = NetworkModuleHttpMethods.GET

    /**
     * A blank storeId is left out, so storeId "" yields only listContent=my-list.
     */
    override fun query(): List<Pair<String, String>> =
        listOfNotNull(storeId.takeIf { it.isNotBlank() }?.let { "storeId" to it }, "listContent" to "my-list")

    override fun getResponseType(): Class<MyListSyncGetAllListResponse> = MyListSyncGetAllListResponse::class.java
}
