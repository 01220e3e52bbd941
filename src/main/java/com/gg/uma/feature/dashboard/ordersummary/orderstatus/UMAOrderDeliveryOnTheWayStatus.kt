/*
 * Sets the on-the-way step icons and divider colors over UMABaseOrderStatus. The placed and
 * warehouse steps are done, the current step is selected, and the received step is not selected.
 */
package com.gg.uma.feature.dashboard.ordersummary.orderstatus

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import java.util.Locale

class UMAOrderDeliveryOnTheWayStatus(var orderStatusDetails: OrderStatusDetails) :
    UMABaseOrderStatus(orderStatusDetails) {

    override var createdIcon: Int? = R.drawable.ic_order_placed_done
    override var createdDividerIcon: Int? = com.dornerel.andztp.R.color.uma_tertiary_1
    override var createdAfterCutoffIcon: Int? = R.drawable.ic_order_warehouse_done
    override var createdAfterCutoffDividerIcon: Int? = com.dornerel.andztp.R.color.uma_tertiary_1
    /**
     * Lowercasing with Locale.ROOT makes "Delivery" match. A null serviceType yields the pickup
     * icon, and the choice is made once when the object is built.
     */
    override var deliveryOnTheWayIcon: Int? =
        if (orderStatusDetails.serviceType?.lowercase(Locale.ROOT) == "delivery") {
            R.drawable.ic_order_delivery_selected
        } else {
            R.drawable.ic_order_pickup_selected
        }
    /**
     * The divider leading to the received step stays uma_secondary_2, matching that step's
     * not-selected icon.
     */
    override var deliveryOnTheWayDividerIcon: Int? = com.dornerel.andztp.R.color.uma_secondary_2
    override var deliveredIcon: Int? = R.drawable.ic_order_received_not_selected
}
