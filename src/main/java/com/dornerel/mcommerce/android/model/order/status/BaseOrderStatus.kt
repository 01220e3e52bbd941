/*
 * Base for order statuses, holding shared details, an icon and click handling.
 */
package com.dornerel.mcommerce.android.model.order.status

import com.dornerel.mcommerce.android.ui.HomeFragment

abstract class BaseOrderStatus(var details:OrderStatusDetails){
    abstract var icon: Int?
    open fun isActionable() = false
    /**
     * Does nothing by default; subclasses that can be actionable override it.
     */
    open fun onHomeNotificationClicked(action: HomeFragment.HomeNotificationBarActions) {
    }
}
