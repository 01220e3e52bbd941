/*
 * Cancels an order by sending a DELETE to /orders/{orderId} on version 2 of the base service. The
 * response is deserialized through a Gson TypeToken.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.order.OrderCancellationResponse
import java.lang.reflect.Type

class HandleERumsCancelOrder(
    delegate: NWHandlerBaseNetworkModule.Delegate<OrderCancellationResponse>?,
    val orderId: String
) : ErumsHandlerBase<OrderCancellationResponse>(delegate) {

    override fun getEndPoint(): String {
        return "/orders/$orderId"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.DELETE
    }

    override fun getVersion(): Version {
        return Version.V2
    }

    override fun getTypeToken(): Type {
        // The anonymous TypeToken subclass keeps the generic type at runtime so Gson can use it.
        return object : TypeToken<OrderCancellationResponse>() {}.type
    }

    override fun getService(): Int {
        return 2
    }

    /**
     * Only a null body is rejected, and a body with any field values counts as valid.
     */
    override fun isValidResponse(response: OrderCancellationResponse?): Boolean {
        return response != null
    }
}
