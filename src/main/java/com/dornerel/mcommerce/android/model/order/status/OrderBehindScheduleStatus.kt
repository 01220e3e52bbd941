/*
 * Behind-schedule status shows a red truck icon and opens the details URL when clicked.
 */
package com.dornerel.mcommerce.android.model.order.status

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.HomeFragment

class OrderBehindScheduleStatus(var orderStatusDetails: OrderStatusDetails) : BaseOrderStatus(orderStatusDetails) {
    override var icon: Int? = R.drawable.ic_home_red_truck
    /**
     * Needs both a non-empty deliveryType and a non-blank url; an empty deliveryType blocks it
     * even when a URL exists.
     */
    override fun isActionable(): Boolean =
        !(orderStatusDetails.deliveryType.isNullOrEmpty() || orderStatusDetails.url.isNullOrBlank())

    override fun onHomeNotificationClicked(action: HomeFragment.HomeNotificationBarActions) {
        action.onOpenUrl(orderStatusDetails.url)
    }
}
