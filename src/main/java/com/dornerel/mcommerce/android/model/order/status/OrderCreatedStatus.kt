/*
 * Created-order status shows a green edit icon and, when editing is allowed, sends clicks to order
 * editing and reports analytics.
 */
package com.dornerel.mcommerce.android.model.order.status

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.HomeFragment
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter

class OrderCreatedStatus(var orderStatusDetails: OrderStatusDetails) : BaseOrderStatus(orderStatusDetails) {
    override var icon: Int? = R.drawable.ic_home_green_edit
    /**
     * A null orderEdit counts as not editable.
     */
    override fun isActionable(): Boolean = orderStatusDetails.orderEdit ?: false

    override fun onHomeNotificationClicked(action: HomeFragment.HomeNotificationBarActions) {
        action.onEditOrder(orderStatusDetails.storeNumber, orderStatusDetails.orderNumber)
        // A blank deliveryType is reported as the DUG edit action and any other value as the
        // delivery edit action; the edit callback always runs first.
        if (orderStatusDetails.deliveryType.isNullOrBlank())
            AnalyticsReporter.reportAction(AnalyticsAction.OSS_DUG_ACTION_EDIT_ORDER)
        else
            AnalyticsReporter.reportAction(AnalyticsAction.OSS_DELIVERY_ACTION_EDIT_ORDER)
    }
}
