/*
 * Describes a POST to the list-sync add-items path. The caller's JSON string is returned unchanged
 * as the request body, the base class supplies the URL and headers and delivers the result, and
 * the reply is parsed into MyListSyncAddItemsResponse.
 */
package com.gg.uma.feature.mylist.handler

import com.gg.uma.feature.mylist.model.MyListSyncAddItemsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Adds items to a shopping list; [requestData] is the JSON body built by the caller. */
class HandleMyListSyncAddItems(
    private val requestData: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<MyListSyncAddItemsResponse>
) : MyListSyncHandlerBase<MyListSyncAddItemsResponse>(delegate) {

    override val servicePath: String get() = "/dapi/occl/addItems"

    override val method: NetworkModuleHttpMethods get() = NetworkModuleHttpMethods.POST

    override fun getRequestData(): String = requestData

    override fun getResponseType(): Class<MyListSyncAddItemsResponse> = MyListSyncAddItemsResponse::class.java
}
