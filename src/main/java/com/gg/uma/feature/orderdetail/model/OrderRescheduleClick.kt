package com.gg.uma.feature.orderdetail.model

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.ui.MainActivity
import com.gg.uma.feature.progressiveflow.ui.ProgressiveFlowContainerFragment
import com.gg.uma.feature.slotselector.ui.SlotSelectorFragment

/**
 * A screen showing orders that can be rescheduled or edited: it opens the reschedule flow and the
 * checkout of an order through the main activity.
 */
interface OrderRescheduleClick {

    /**
     * Opens the reschedule flow (the slot sheet, [title] on its button) of order [orderId] of store
     * [storeId] over [fragment], with the details [orders] fetched for it; nothing happens without
     * details. The sheet is shown in the screen's own child manager: the screens calling this sit in
     * the dashboard's tabs, while MainActivity.launchOrderNewRescheduleFragment (the deep link's)
     * shows it over the global container's fragment.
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
        ProgressiveFlowContainerFragment.newInstance(
            SlotSelectorFragment.prepareBundle(title, null, 4, false, false, orderId, storeId,
                details.getFormattedAddress(), details.order?.serviceType, details.getZipCode())
        ).show(fragment.childFragmentManager, "rescheduleOrderInfoUpdate")
    }

    /** Opens checkout with [bundle] (the order being edited) from this screen. */
    fun launchCheckoutFragmentWithBunde(bundle: Bundle) {
        ((this as? Fragment)?.activity as? MainActivity)?.launchCheckoutFragment(bundle)
    }
}
