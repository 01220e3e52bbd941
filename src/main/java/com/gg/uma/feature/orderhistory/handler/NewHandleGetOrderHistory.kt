/*
 * Describes a paged POST request for a customer's order history through OSSHandlerBase. The body
 * is built from the customer GUID, two fixed true flags, the includeIsmMtoOrders option and the
 * page number, and is serialized with Gson. Every request adds a Dug-2.0 version header and a
 * two-way header to the base headers.
 */
package com.gg.uma.feature.orderhistory.handler

import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.orderhistory.model.OrderHistoryRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.OSSHandlerBase

private const val ACCEPTS_VERSION_KEY = "Accepts-Version"

private const val DUG_2_VALUE = "Dug-2.0"

private const val TWO_WAY_ENABLED = "Two-Way-Enabled"

class NewHandleGetOrderHistory(
    delegate: NWHandlerBaseNetworkModule.Delegate<OrderHistoryObject>?,
    suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<OrderHistoryObject>? = null,
    val customerGuid: String,
    val includeIsmMtoOrders: Boolean? = null,
    val pageNo: Int = 1,
) : OSSHandlerBase<OrderHistoryObject>(delegate, suspendedDelegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        val loadsModel = OrderHistoryRequest(
            customerGuid, true, true,
            includeIsmMtoOrders, pageNo
        )
        val gson = Gson()
        return gson.toJson(loadsModel)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().orEmpty().toMutableList()
        headers.add(Pair(ACCEPTS_VERSION_KEY, DUG_2_VALUE))
        headers.add(Pair(TWO_WAY_ENABLED, "true"))
        return headers
    }

    override fun getEndPoint(): String {
        return "/orderspage/customer"
    }

    override fun getResponseType(): Class<OrderHistoryObject> {
        return OrderHistoryObject::class.java
    }
}
