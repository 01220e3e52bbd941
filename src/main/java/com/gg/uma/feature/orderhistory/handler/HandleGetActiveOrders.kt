/*
 * Describes a POST request for a customer's active orders on top of OSSHandlerBase. The customer
 * GUID is serialized with Gson into the body, and the endpoint path and response class tell the
 * base how to call and parse. Results go to the delegates passed to the base. Headers extend the
 * base set with a version header only while the live-activity feature flag is on.
 */
package com.gg.uma.feature.orderhistory.handler

import com.gg.uma.feature.orderhistory.model.ActiveOrderHistory
import com.gg.uma.feature.orderhistory.model.ActiveOrderHistoryRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.OSSHandlerBase
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class HandleGetActiveOrders(
    delegate: NWHandlerBaseNetworkModule.Delegate<ActiveOrderHistory>?,
    suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<ActiveOrderHistory>? = null,
    val customerGuid: String
) : OSSHandlerBase<ActiveOrderHistory>(delegate, suspendedDelegate) {

  override fun getHttpMethod(): NetworkModuleHttpMethods {
    return NetworkModuleHttpMethods.POST
  }

  override fun getHeaders(): List<Pair<String, String>> {
    // Base headers may be null; orEmpty plus a mutable copy lets the flag-dependent header be
    // appended without touching the base list.
    val headers = super.getHeaders().orEmpty().toMutableList()
    if (UtilFeatureFlagRetriever.isDugLiveActivityEnabled()) {
      headers.add(Pair("Accepts-Version", "dugliveactivity"))
    }
    return headers
  }

  override fun getRequestData(): String {
    val loadsModel = ActiveOrderHistoryRequest(customerGuid)
    return Gson().toJson(loadsModel)
  }

  override fun getEndPoint(): String {
    return "/orderspage/activeorders"
  }

  override fun getResponseType(): Class<ActiveOrderHistory> {
    return ActiveOrderHistory::class.java
  }
}
