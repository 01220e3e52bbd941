/*
 * Describes a POST to the list-sync create-list path. The caller's JSON string is returned
 * unchanged as the request body, the base class supplies the URL and headers and delivers the
 * result, and the reply is parsed into MyListSyncCreateListResponse.
 */
package com.gg.uma.feature.mylist.handler

import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Creates a shopping list; [requestData] is the JSON body built by the caller. */
class HandleMyListSyncCreateList(
    private val requestData: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<MyListSyncCreateListResponse>
) : MyListSyncHandlerBase<MyListSyncCreateListResponse>(delegate) {

    override val servicePath: String get() = "/dapi/occl/createList"

    override val method: NetworkModuleHttpMethods get() = NetworkModuleHttpMethods.POST

    override fun getRequestData(): String = requestData

    override fun getResponseType(): Class<MyListSyncCreateListResponse> = MyListSyncCreateListResponse::class.java
}
