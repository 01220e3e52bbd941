/*
 * Sets the step icons and divider colors for a missed delivery over UMABaseOrderStatus. The placed
 * step and its divider use error visuals, and the received step stays not selected. Three values
 * depend on whether serviceType lowercases to "delivery".
 */
package com.gg.uma.feature.dashboard.ordersummary.orderstatus

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import java.util.Locale

class UMAOrderDeliveryMissedStatus(var orderStatusDetails: OrderStatusDetails) :
    UMABaseOrderStatus(orderStatusDetails) {

    override var createdIcon: Int? = R.drawable.ic_order_placed_error
    override var createdDividerIcon: Int? = com.dornerel.andztp.R.color.uma_coreui_error_text_color
    /**
     * For delivery orders the second step shows the warehouse error icon. Any other serviceType,
     * including null, takes the else branch.
     */
    override var createdAfterCutoffIcon: Int? =
        if (orderStatusDetails.serviceType?.lowercase(Locale.ROOT) == "delivery") {
            R.drawable.ic_order_warehouse_error
        } else {
            R.drawable.ic_order_delivery_error
        }
    /**
     * Delivery orders carry the error color onto the second divider. Other service types fall back
     * to uma_secondary_2.
     */
    override var createdAfterCutoffDividerIcon: Int? =
        if (orderStatusDetails.serviceType?.lowercase(Locale.ROOT) == "delivery") {
            com.dornerel.andztp.R.color.uma_coreui_error_text_color
        } else {
            com.dornerel.andztp.R.color.uma_secondary_2
        }
    /**
     * For non-delivery orders the third step is shown as not selected rather than as an error.
     */
    override var deliveryOnTheWayIcon: Int? = if (orderStatusDetails.serviceType?.lowercase(Locale.ROOT) == "delivery") {
        R.drawable.ic_order_delivery_error
    } else {
        R.drawable.ic_order_pickup_not_selected
    }
    override var deliveryOnTheWayDividerIcon: Int? = com.dornerel.andztp.R.color.uma_secondary_2
    override var deliveredIcon: Int? = R.drawable.ic_order_received_not_selected
}
