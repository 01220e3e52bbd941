/*
 * Sets the packed-state step icons and divider colors over UMABaseOrderStatus. The values match
 * UMAOrderEnrouteToPickUpStatus: the placed step is done, the warehouse step is selected and the
 * later steps are not selected.
 */
package com.gg.uma.feature.dashboard.ordersummary.orderstatus

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import java.util.Locale

class UMAOrderPackedStatus(var orderStatusDetails: OrderStatusDetails) :
    UMABaseOrderStatus(orderStatusDetails) {

    override var createdIcon: Int? = R.drawable.ic_order_placed_done
    override var createdDividerIcon: Int? = com.dornerel.andztp.R.color.uma_tertiary_1
    override var createdAfterCutoffIcon: Int? = R.drawable.ic_order_warehouse_selected
    override var createdAfterCutoffDividerIcon: Int? = com.dornerel.andztp.R.color.uma_secondary_2
    /**
     * This is evaluated once at construction, so reassigning orderStatusDetails afterwards leaves
     * this icon unchanged. "delivery" in any letter case picks the delivery artwork, and anything
     * else, null included, picks pickup.
     */
    override var deliveryOnTheWayIcon: Int? =
        if (orderStatusDetails.serviceType?.lowercase(Locale.ROOT) == "delivery") {
            R.drawable.ic_order_delivery_not_selected
        } else {
            R.drawable.ic_order_pickup_not_selected
        }
    override var deliveryOnTheWayDividerIcon: Int? = com.dornerel.andztp.R.color.uma_secondary_2
    override var deliveredIcon: Int? = R.drawable.ic_order_received_not_selected

}
