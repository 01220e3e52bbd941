/*
 * Fills the seven overridden timeline slots for another order state, four of which depend on the
 * service type. The created and after-cutoff pairs are fixed. deliveryOnTheWayIcon, its divider
 * color and deliveredIcon each repeat the same check of serviceType, lowercased with Locale.ROOT,
 * against "delivery". A null or non-matching serviceType selects the second branch in all three.
 */
package com.gg.uma.feature.dashboard.ordersummary.orderstatus

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import java.util.Locale

class UMAOrderPickedUpStatus(orderStatusDetails: OrderStatusDetails) : UMABaseOrderStatus(orderStatusDetails) {

    /**
     * init reads this copy of the constructor argument, so it must stay declared above init.
     */
    var orderStatusDetails: OrderStatusDetails = orderStatusDetails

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
        createdAfterCutoffIcon = R.drawable.ic_order_warehouse_done
        createdAfterCutoffDividerIcon = com.dornerel.andztp.R.color.uma_tertiary_1

        deliveryOnTheWayIcon = if (this.orderStatusDetails.serviceType?.lowercase(Locale.ROOT) == "delivery") {
            R.drawable.ic_order_delivery_selected
        } else {
            R.drawable.ic_order_pickup_done
        }

        deliveryOnTheWayDividerIcon = if (this.orderStatusDetails.serviceType?.lowercase(Locale.ROOT) == "delivery") {
            com.dornerel.andztp.R.color.uma_secondary_2
        } else {
            com.dornerel.andztp.R.color.uma_tertiary_1
        }

        // Example: serviceType "Delivery" gives ic_order_delivery_selected, uma_secondary_2 and
        // ic_order_received_not_selected; "pickup" gives ic_order_pickup_done, uma_tertiary_1 and
        // ic_order_received_selected.
        deliveredIcon = if (this.orderStatusDetails.serviceType?.lowercase(Locale.ROOT) == "delivery") {
            R.drawable.ic_order_received_not_selected
        } else {
            R.drawable.ic_order_received_selected
        }
    }
}
