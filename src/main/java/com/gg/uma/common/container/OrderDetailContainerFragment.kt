/*
 * Hosts the order details flow in its own navigation graph and exposes helpers that act on
 * whichever screen is currently shown. These helpers refresh order details, dismiss or check
 * tooltips, and show a reorder confirmation snackbar over the container's view. Each helper reads
 * the current fragment from the navigator at call time, so it acts only when the matching screen
 * type is on top.
 */
package com.gg.uma.common.container

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.itemdetails.ui.ItemDetailsFragment
import com.gg.uma.feature.orderdetail.ui.OrderDetailsFragment
import com.gg.uma.feature.yourorder.ui.YourOrderFragment
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.LogAdapter

class OrderDetailContainerFragment : BaseContainerFragment(R.layout.fragment_order_details_container) {

    override val containerId: Int = R.id.order_details_fragment_container

    override val graphId: Int = R.navigation.nav_graph_order_details

    override val startDestination: Int = R.id.orderDetailsFragment

    companion object {
        @JvmStatic
        fun newInstance() = OrderDetailContainerFragment()
        private const val TAG = "OrderDetailContainerFragment"
        /**
         * Public argument key for the two-way chat flow, readable by code outside this class.
         */
        const val ARG_TWO_WAY_CHAT_FLOW = "TWO_WAY_CHAT_FLOW"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        LogAdapter.debug(TAG, "AccessOrderDetailScreen", true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun showReorderAddItemToast(message: SpannableStringBuilder){
        // Skipped when the fragment has no view yet or its view is gone; the message is copied
        // into a new builder before use.
        view?.let { view ->
            val snackBarTitle = SpannableStringBuilder().append(message)
            CustomSnackbar.make(
                view,
                snackBarTitle,
                CustomSnackbar.Type.CHECK,
                0,
                com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                0,
                0,
                resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
                true,
            )?.apply {
                // Runs only when make returns a snackbar; if it returns null, show is skipped as
                // well.
                setAccessibilityFocus(400L, false)
            }?.show()

        }
    }

    fun getCurrentFragment(): Fragment? = getNavigator()?.currentFragment

    /**
     * Returns Unit after replaying the on-shown path of OrderDetailsFragment through
     * onHiddenChanged(false), or null for any other current screen.
     */
    fun refreshOrderDetailsFragment(): Unit? {
        val currentFragment = getCurrentFragment()
        if(currentFragment is OrderDetailsFragment){
            currentFragment.onHiddenChanged(false)
            return Unit
        }
        return null
    }

    fun hideToolTipUI() {
        // Any other current screen type is ignored.
        when (val currentFragment = getCurrentFragment()) {
            is ItemDetailsFragment -> currentFragment.dismissToolTipUI()
            is YourOrderFragment -> currentFragment.dismissToolTipUI()
        }
    }

    /**
     * Only an ItemDetailsFragment popup is checked; every other current screen, YourOrderFragment
     * included, gives false.
     */
    fun isToolTipUIVisible(): Boolean {
        val currentFragment = getCurrentFragment()
        if (currentFragment is ItemDetailsFragment) {
            val popupWindow = currentFragment.getPopupWindow()
            return popupWindow != null && popupWindow.isShowing
        }
        return false
    }

}
