/*
 * Supplies the same seven overridden icon and divider slots for another order state. Six of them
 * are fixed drawable or color ids. Only deliveryOnTheWayIcon depends on serviceType, which is
 * matched case-insensitively against "delivery" using Locale.ROOT.
 */
package com.gg.uma.feature.dashboard.ordersummary.orderstatus

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import java.util.Locale

class UMAOrderPickStartStatus(orderStatusDetails: OrderStatusDetails) : UMABaseOrderStatus(orderStatusDetails) {

    var orderStatusDetails: OrderStatusDetails = orderStatusDetails

    /**
     * These null initializers sit above init, so they run before it; moved below init, they would
     * overwrite the values init assigns.
     */
    override var createdIcon: Int? = null
        get() = field

    override var createdDividerIcon: Int? = null
        get() = field

    override var createdAfterCutoffIcon: Int? = null
        get() = field

    override var createdAfterCutoffDividerIcon: Int? = null
        get() = field

    override var deliveryOnTheWayIcon: Int? = null
        get() = field

    override var deliveryOnTheWayDividerIcon: Int? = null
        get() = field

    override var deliveredIcon: Int? = null
        get() = field

    init {
        createdIcon = R.drawable.ic_order_placed_done
        createdDividerIcon = com.dornerel.andztp.R.color.uma_tertiary_1

        createdAfterCutoffIcon = R.drawable.ic_order_warehouse_selected
        createdAfterCutoffDividerIcon = com.dornerel.andztp.R.color.uma_secondary_2

        // A null serviceType makes the safe call yield null, which never equals "delivery", so it
        // falls to the pickup drawable.
        deliveryOnTheWayIcon = if (this.orderStatusDetails.serviceType?.lowercase(Locale.ROOT) == "delivery") {
            R.drawable.ic_order_delivery_not_selected
        } else {
            R.drawable.ic_order_pickup_not_selected
        }

        deliveryOnTheWayDividerIcon = com.dornerel.andztp.R.color.uma_secondary_2
        deliveredIcon = R.drawable.ic_order_received_not_selected
    }
}
