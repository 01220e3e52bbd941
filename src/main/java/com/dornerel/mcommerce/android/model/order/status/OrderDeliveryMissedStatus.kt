/*
 * Missed-delivery status shows a red phone icon; a click dials the order's phone and reports a
 * reschedule action.
 */
package com.dornerel.mcommerce.android.model.order.status

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.HomeFragment
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter

class OrderDeliveryMissedStatus(var orderStatusDetails: OrderStatusDetails) : BaseOrderStatus(orderStatusDetails) {
    override var icon: Int? = R.drawable.ic_home_red_phone
    /**
     * A null deliveryType makes the comparison null rather than false, so it is not actionable;
     * "unattended" in any case is not actionable either.
     */
    override fun isActionable(): Boolean = orderStatusDetails.deliveryType?.equals("Unattended", true) == false
    override fun onHomeNotificationClicked(action: HomeFragment.HomeNotificationBarActions) {
        action.onOpenPhone(orderStatusDetails.phone)
        AnalyticsReporter.reportAction(AnalyticsAction.OSS_DELIVERY_ACTION_RESCHEDULE_ORDER)
    }
}
