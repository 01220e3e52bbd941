/*
 * Picked-up status has no icon and is never actionable, so clicks do nothing.
 */
package com.dornerel.mcommerce.android.model.order.status

class OderPickedUpStatus(var orderStatusDetails: OrderStatusDetails) : BaseOrderStatus(orderStatusDetails) {
    override var icon: Int? = null
    override fun isActionable(): Boolean = false
}
