/*
 * Sets the delivered-state step icons and divider colors over UMABaseOrderStatus. Every earlier
 * step shows a done icon with a uma_tertiary_1 divider, and the received step shows its selected
 * icon.
 */
package com.gg.uma.feature.dashboard.ordersummary.orderstatus

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import java.util.Locale

class UMAOrderDeliveredStatus(var orderStatusDetails: OrderStatusDetails) :
    UMABaseOrderStatus(orderStatusDetails) {

    override var createdIcon: Int? = R.drawable.ic_order_placed_done
    override var createdDividerIcon: Int? = com.dornerel.andztp.R.color.uma_tertiary_1
    override var createdAfterCutoffIcon: Int? = R.drawable.ic_order_warehouse_done
    override var createdAfterCutoffDividerIcon: Int? = com.dornerel.andztp.R.color.uma_tertiary_1
    /**
     * This is read once at construction and compared case-insensitively. "DELIVERY" picks the
     * delivery icon, while null or any other serviceType picks the pickup icon.
     */
    override var deliveryOnTheWayIcon: Int? =
        if (orderStatusDetails.serviceType?.lowercase(Locale.ROOT) == "delivery") {
            R.drawable.ic_order_delivery_done
        } else {
            R.drawable.ic_order_pickup_done
        }
    override var deliveryOnTheWayDividerIcon: Int? = com.dornerel.andztp.R.color.uma_tertiary_1
    override var deliveredIcon: Int? = R.drawable.ic_order_received_selected

}
