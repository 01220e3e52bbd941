/*
 * Supplies the order tracker's icons and divider colors for a refunded order by overriding the
 * base status's resource fields. Every step uses its "done" drawable, and all three dividers share
 * one color resource, so the whole tracker shows as completed.
 */
package com.gg.uma.feature.dashboard.ordersummary.orderstatus

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import java.util.Locale

class UMAOrderRefundStatus(var orderStatusDetails: OrderStatusDetails): UMABaseOrderStatus(orderStatusDetails) {
    override var createdIcon:Int? = R.drawable.ic_order_placed_done
    override var createdDividerIcon:Int? = com.dornerel.andztp.R.color.uma_tertiary_1
    override var createdAfterCutoffIcon:Int? = R.drawable.ic_order_warehouse_done
    override var createdAfterCutoffDividerIcon:Int? = com.dornerel.andztp.R.color.uma_tertiary_1
    /**
     * serviceType is lowercased with Locale.ROOT so any casing of "delivery" matches; a null or
     * any other service type falls back to the pickup icon.
     */
    override var deliveryOnTheWayIcon:Int? =
        if (orderStatusDetails.serviceType?.lowercase(Locale.ROOT) == "delivery")
            R.drawable.ic_order_delivery_done
        else
            R.drawable.ic_order_pickup_done
    override var deliveryOnTheWayDividerIcon:Int? = com.dornerel.andztp.R.color.uma_tertiary_1
    override var deliveredIcon:Int? = R.drawable.ic_order_received_done
}
