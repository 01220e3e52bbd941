/*
 * Supplies the response class and request path for an order-status call, passing whichever
 * delegate is given straight to OSSHandlerBase. The path is built from customerId and orderId,
 * which are mutable, so it reflects their values at the time getEndPoint runs.
 */
package com.gg.uma.feature.dashboard.ordersummary.handler

import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.OSSHandlerBase

class HandleGetLastCustomerEventSuspendedDeligate(
    suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<OrderStatusDetails>? = null,
    var customerId: String?,
    var orderId: String? = null,
    delegate: NWHandlerBaseNetworkModule.Delegate<OrderStatusDetails>? = null
) :
    OSSHandlerBase<OrderStatusDetails>(delegate, suspendedDelegate) {
    override fun getResponseType(): Class<OrderStatusDetails> {
        return OrderStatusDetails::class.java
    }

    override fun getEndPoint(): String {
        // Each segment is added only when its id is non-null, customer before order, and the
        // channel suffix is always appended. For example, "c1" and "o9" give
        // "/customer/c1/order/o9/channel/mobile", while two null ids give "/channel/mobile".
        var endPoint = ""
        customerId?.let {
            endPoint += "/customer/$customerId"
        }
        orderId?.let {
            endPoint += "/order/$orderId"
        }
        endPoint += "/channel/mobile"
        return endPoint
    }
}
