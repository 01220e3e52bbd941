/*
 * Created state: only the created stage is selected, and every later stage and divider uses an
 * unselected drawable or the uma_secondary_2 color. Header texts and url come from the base class.
 */
package com.gg.uma.feature.dashboard.ordersummary.orderstatus

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import java.util.Locale

class UMAOrderCreatedStatus(
    var orderStatusDetails: OrderStatusDetails
): UMABaseOrderStatus(orderStatusDetails) {

    //Icons
    override var createdIcon: Int? = R.drawable.ic_order_placed_selected
    override var createdDividerIcon: Int? = com.dornerel.andztp.R.color.uma_secondary_2
    override var createdAfterCutoffIcon: Int? = R.drawable.ic_order_warehouse_not_selected
    override var createdAfterCutoffDividerIcon: Int? = com.dornerel.andztp.R.color.uma_secondary_2
    /**
     * Picks the delivery or pickup drawable for the next stage. It is true only when serviceType,
     * lowercased with Locale.ROOT, equals "delivery", so a null serviceType shows pickup.
     */
    override var deliveryOnTheWayIcon: Int? =
        if (orderStatusDetails.serviceType?.lowercase(Locale.ROOT)?.equals("delivery") == true) {
            R.drawable.ic_order_delivery_not_selected
        } else {
            R.drawable.ic_order_pickup_not_selected
        }
    override var deliveryOnTheWayDividerIcon: Int? = com.dornerel.andztp.R.color.uma_secondary_2
    override var deliveredIcon: Int? = R.drawable.ic_order_received_not_selected
}
