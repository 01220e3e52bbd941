package com.gg.uma.feature.orderdetail.model

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.ui.MainActivity

/**
 * A screen showing orders that can be rescheduled or edited: it opens the reschedule flow and the
 * checkout of an order through the main activity.
 */
interface OrderRescheduleClick {

    /**
     * Opens the reschedule flow of order [orderId] of store [storeId] from [fragment], with the
     * details [orders] fetched for it; nothing happens without details.
     */
    fun launchNewOrderRescheduleFragment(
        fragment: Fragment,
        title: String,
        orderId: String,
        storeId: String,
        isModifyOrder: Boolean,
        orders: RescheduleOrderDetails?
    ) {
        val details = orders ?: return
        (fragment.activity as? MainActivity)?.launchOrderNewRescheduleFragment(details, false)
    }

    /** Opens checkout with [bundle] (the order being edited) from this screen. */
    fun launchCheckoutFragmentWithBunde(bundle: Bundle) {
        ((this as? Fragment)?.activity as? MainActivity)?.launchCheckoutFragment(bundle)
    }
}
