/*
 * Builds the icon and divider set for one state of an order status timeline by filling the seven
 * overridden nullable slots at construction. Icon slots get drawable ids and divider slots get
 * color ids from two R classes. Three slots depend on whether serviceType, lowercased with
 * Locale.ROOT, equals "delivery"; a null or any other value takes the second branch. Nothing here
 * reassigns the values after init.
 */
package com.gg.uma.feature.dashboard.ordersummary.orderstatus

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import java.util.Locale

class UMAOrderPendingRescheduleStatus(orderStatusDetails: OrderStatusDetails) : UMABaseOrderStatus(orderStatusDetails) {

    /**
     * Declared above init because property initializers and init blocks run in source order; if it
     * were placed below, init would read it before it is assigned.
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
        createdIcon = R.drawable.ic_order_placed_error
        createdDividerIcon = com.dornerel.andztp.R.color.uma_coreui_error_text_color

        // For example, "Delivery" or "DELIVERY" lowercases to "delivery" and picks the warehouse
        // drawable, while "pickup" or null picks the delivery drawable.
        createdAfterCutoffIcon = if (this.orderStatusDetails.serviceType?.lowercase(Locale.ROOT) == "delivery") {
            R.drawable.ic_order_warehouse_error
        } else {
            R.drawable.ic_order_delivery_error
        }

        createdAfterCutoffDividerIcon = if (this.orderStatusDetails.serviceType?.lowercase(Locale.ROOT) == "delivery") {
            com.dornerel.andztp.R.color.uma_coreui_error_text_color
        } else {
            com.dornerel.andztp.R.color.uma_secondary_2
        }

        deliveryOnTheWayIcon = if (this.orderStatusDetails.serviceType?.lowercase(Locale.ROOT) == "delivery") {
            R.drawable.ic_order_delivery_error
        } else {
            R.drawable.ic_order_pickup_not_selected
        }

        deliveryOnTheWayDividerIcon = com.dornerel.andztp.R.color.uma_secondary_2
        deliveredIcon = R.drawable.ic_order_received_not_selected
    }
}
