/*
 * Fetches the latest order status event on the mobile channel. The path includes customer and
 * order segments only when those values are non-null.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails

class HandleGetLastCustomerEvent(
    delegate: Delegate<OrderStatusDetails>?,
    var customerId: String?,
    var orderId: String? = null
) : OSSHandlerBase<OrderStatusDetails>(delegate) {
    override fun getEndPoint(): String {
        // With customerId "c1" and orderId null, this builds "/customer/c1/channel/mobile". With
        // both null, it builds only "/channel/mobile".
        var endPoint = ""
        customerId?.let { endPoint += "/customer/" + customerId }
        orderId?.let { endPoint += "/order/" + orderId }
        endPoint += "/channel/mobile"
        return endPoint
    }

    override fun getResponseType(): Class<OrderStatusDetails> {
        return OrderStatusDetails::class.java
    }
}
