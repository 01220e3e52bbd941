/*
 * Behind-schedule state: error drawables and colors mark the affected stage. Several values depend
 * on whether serviceType equals "delivery" ignoring case. A null serviceType makes each comparison
 * null, so "== true" fails and "!= true" holds, and it is treated as not delivery.
 */
package com.gg.uma.feature.dashboard.ordersummary.orderstatus

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import java.util.Locale

class UMAOrderBehindScheduleStatus(
    var orderStatusDetails: OrderStatusDetails
): UMABaseOrderStatus(orderStatusDetails) {
    //Icons
    override var createdIcon: Int? = R.drawable.ic_order_placed_error
    override var createdDividerIcon: Int? = com.dornerel.andztp.R.color.uma_coreui_error_text_color
    /**
     * Delivery gets the warehouse error drawable, and any other service type gets the delivery
     * error drawable.
     */
    override var createdAfterCutoffIcon: Int? =
        if (orderStatusDetails.serviceType?.lowercase(Locale.ROOT)?.equals("delivery") == true) {
             R.drawable.ic_order_warehouse_error
        } else {
            R.drawable.ic_order_delivery_error
        }
    /**
     * The condition is inverted compared with its neighbours: a non-delivery order gets
     * uma_secondary_2, and a delivery order gets the error color.
     */
    override var createdAfterCutoffDividerIcon: Int? =
        if (orderStatusDetails.serviceType?.lowercase(Locale.ROOT)?.equals("delivery") != true) {
            com.dornerel.andztp.R.color.uma_secondary_2
        } else {
            com.dornerel.andztp.R.color.uma_coreui_error_text_color
        }
    /**
     * Delivery shows the delivery error drawable, and other service types show the unselected
     * pickup drawable.
     */
    override var deliveryOnTheWayIcon: Int? =
        if (orderStatusDetails.serviceType?.lowercase(Locale.ROOT)?.equals("delivery") == true) {
            R.drawable.ic_order_delivery_error
        } else {
            R.drawable.ic_order_pickup_not_selected
        }
    override var deliveryOnTheWayDividerIcon: Int? = com.dornerel.andztp.R.color.uma_secondary_2
    override var deliveredIcon: Int? = R.drawable.ic_order_received_not_selected
}
