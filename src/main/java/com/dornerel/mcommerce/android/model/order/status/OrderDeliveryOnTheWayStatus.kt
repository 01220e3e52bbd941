/*
 * On-the-way status picks a truck or check icon and sends clicks to the DUG arrival flow or the
 * tracking URL; one shared check keeps isActionable and the click handler in agreement.
 */
package com.dornerel.mcommerce.android.model.order.status

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.HomeFragment
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter

class OrderDeliveryOnTheWayStatus(var orderStatusDetails: OrderStatusDetails) : BaseOrderStatus(orderStatusDetails) {
    override var icon: Int? =
        if (orderStatusDetails.deliveryType.isNullOrEmpty()) R.drawable.ic_home_green_check
        else R.drawable.ic_home_green_truck

    override fun isActionable(): Boolean {
        // DUG arrival orders are actionable even without a URL or delivery type.
        if (isDugArrivalOrderStatus()) {
            return true
        }

        return !(orderStatusDetails.deliveryType.isNullOrEmpty() || orderStatusDetails.url.isNullOrBlank())
    }

    /**
     * serviceType must equal "DUG" exactly; case matters.
     */
    private fun isDugArrivalOrderStatus(): Boolean =
        orderStatusDetails.serviceType == "DUG" && orderStatusDetails.isDUGArrivalEnabled

    override fun onHomeNotificationClicked(action: HomeFragment.HomeNotificationBarActions) {
        if (isDugArrivalOrderStatus()) {
            action.onStartDugArrivalFlow()
            // Returning here skips the URL and the tracking analytics.
            return
        }

        action.onOpenUrl(orderStatusDetails.url)
        // Tracking is reported only for delivery orders.
        if (!orderStatusDetails.deliveryType.isNullOrBlank()) {
            AnalyticsReporter.reportAction(AnalyticsAction.OSS_DELIVERY_ACTION_TRACK_ORDER)
        }
    }
}
