/*
 * Describes a DELETE request to the list-sync delete-list path that carries a body: the caller's
 * JSON string, returned unchanged. The base class supplies the URL and headers and delivers the
 * result, which is parsed into MyListSyncDeleteListResponse.
 */
package com.gg.uma.feature.mylist.handler

import com.gg.uma.feature.mylist.model.MyListSyncDeleteListResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Deletes a shopping list; [requestData] is the JSON body built by the caller. */
class HandleMyListSyncDeleteList(
    private val requestData: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<MyListSyncDeleteListResponse>
) : MyListSyncHandlerBase<MyListSyncDeleteListResponse>(delegate) {

    override val servicePath: String get() = "/dapi/occl/deleteList"

    override val method: NetworkModuleHttpMethods get() = NetworkModuleHttpMethods.DELETE

    override fun getRequestData(): String = requestData

    override fun getResponseType(): Class<MyListSyncDeleteListResponse> = MyListSyncDeleteListResponse::class.java
}
