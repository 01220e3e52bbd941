/*
 * Delivered status picks a house or check icon by delivery type and opens the details URL on
 * click.
 */
package com.dornerel.mcommerce.android.model.order.status

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.HomeFragment
import java.util.Locale

class OrderDeliveredStatus(var orderStatusDetails: OrderStatusDetails) : BaseOrderStatus(orderStatusDetails) {
    /**
     * Matching ignores case, so "UNATTENDED" gives the house icon; null or any other type gives
     * the check icon.
     */
    override var icon: Int? = if (orderStatusDetails.deliveryType?.lowercase(Locale.ENGLISH) == "Unattended".lowercase(Locale.ENGLISH)) R.drawable.ic_home_green_house
    else R.drawable.ic_home_green_check

    override fun isActionable(): Boolean = !orderStatusDetails.url.isNullOrBlank()

    override fun onHomeNotificationClicked(action: HomeFragment.HomeNotificationBarActions) {
        action.onOpenUrl(orderStatusDetails.url)
    }
}
