/*
 * Supplies tracker icons, divider colors and description text for an order whose payment was
 * declined, overriding the base status. Only the placed step uses a selected drawable, and the
 * later steps use not-selected ones. The first orders-page link becomes the url, and whether it is
 * present decides if the update-payment prompt is shown.
 */
package com.gg.uma.feature.dashboard.ordersummary.orderstatus

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import java.util.Locale

class UMAOrderTenderDeclineStatus(var orderStatusDetails: OrderStatusDetails): UMABaseOrderStatus(orderStatusDetails) {
    override var createdIcon:Int? = R.drawable.ic_order_placed_selected
    override var createdDividerIcon:Int? = com.dornerel.andztp.R.color.uma_secondary_2
    override var createdAfterCutoffIcon:Int? = R.drawable.ic_order_warehouse_not_selected
    override var createdAfterCutoffDividerIcon:Int? = com.dornerel.andztp.R.color.uma_secondary_2
    /**
     * Matches "delivery" in any casing; a null or other service type gets the pickup icon.
     */
    override var deliveryOnTheWayIcon:Int? =
        if (orderStatusDetails.serviceType?.lowercase(Locale.ROOT) == "delivery")
            R.drawable.ic_order_delivery_not_selected
        else
            R.drawable.ic_order_pickup_not_selected
    override var deliveryOnTheWayDividerIcon:Int? = com.dornerel.andztp.R.color.uma_secondary_2
    override var deliveredIcon:Int? = R.drawable.ic_order_received_not_selected
    /**
     * Null when ordersPageLinks is null or empty.
     */
    override var url: String? = orderStatusDetails.ordersPageLinks?.firstOrNull()?.url
    /**
     * Initializers run top to bottom, so url must stay above this line and descriptionText must
     * stay below it.
     */
    override var hasPaymentUrl: Boolean = !url.isNullOrEmpty()
    /**
     * An empty or missing link gives an empty description instead of the prompt.
     */
    override var descriptionText: String? = if(hasPaymentUrl) UPDATE_PAYMENT_TEXT else ""
    override var subDescriptionText: String? = ""

    companion object{
        const val UPDATE_PAYMENT_TEXT = "Update Payment"
    }
}
