package com.gg.uma.common.container

import com.dornerel.mcommerce.android.R
import com.gg.uma.common.BaseContainerFragment

/**
 * Hosts the checkout graph (nav_graph_checkout). Callers pass the cart's checkout data as the
 * fragment's arguments; they become the arguments of the graph's first screen.
 */
class CheckoutContainerFragment : BaseContainerFragment(R.layout.fragment_checkout_container) {

    override val containerId: Int = R.id.checkout_fragment_container

    override val graphId: Int = R.navigation.nav_graph_checkout

    /** Checkout covers the whole screen, without the bottom navigation. */
    override fun shouldShowBottomNavigation(): Boolean = false

    companion object {
        const val TAG = "checkout"

        @JvmStatic
        fun newInstance() = CheckoutContainerFragment()
    }
}
