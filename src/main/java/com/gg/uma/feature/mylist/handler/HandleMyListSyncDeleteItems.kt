/*
 * Describes a DELETE request to the list-sync delete-items path that still carries a body: the
 * caller's JSON string, returned unchanged. The base class supplies the URL and headers and
 * delivers the result, which is parsed into MyListSyncDeleteItemsResponse.
 */
package com.gg.uma.feature.mylist.handler

import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Deletes items from a shopping list; [requestData] is the JSON body built by the caller. */
class HandleMyListSyncDeleteItems(
    private val requestData: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<MyListSyncDeleteItemsResponse>
) : MyListSyncHandlerBase<MyListSyncDeleteItemsResponse>(delegate) {

    override val servicePath: String get() = "/dapi/occl/deleteItems"

    override val method: NetworkModuleHttpMethods get() = NetworkModuleHttpMethods.DELETE

    override fun getRequestData(): String = requestData

    override fun getResponseType(): Class<MyListSyncDeleteItemsResponse> = MyListSyncDeleteItemsResponse::class.java
}
