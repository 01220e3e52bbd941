package com.gg.uma.feature.mylist.handler

import com.gg.uma.feature.mylist.model.MyListSyncUpdateItemsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Updates items (quantity, check state...) of a shopping list; [requestData] is the JSON body built by the caller. */
class HandleMyListSyncUpdateItems(
    private val requestData: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<MyListSyncUpdateItemsResponse>
) : MyListSyncHandlerBase<MyListSyncUpdateItemsResponse>(delegate) {

    override val servicePath: String get() = "/dapi/occl/updateItems"

    override val method: NetworkModuleHttpMethods get() = NetworkModuleHttpMethods.PUT

    override fun getRequestData(): String = requestData

    override fun getResponseType(): Class<MyListSyncUpdateItemsResponse> = MyListSyncUpdateItemsResponse::class.java
}
