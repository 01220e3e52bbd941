package com.gg.uma.common.container

import com.dornerel.mcommerce.android.R
import com.gg.uma.common.BaseContainerFragment

/**
 * The deals tab of the dashboard: hosts the deals graph (all deals, clipped deals, BOGO deals).
 * The deals screens reach it as their grandparent (the pager fragment sits between them) to move
 * to another deals screen.
 */
class DealsContainerFragment : BaseContainerFragment(R.layout.fragment_deals_container) {

    override val containerId: Int = R.id.deals_fragment_container

    override val graphId: Int = R.navigation.nav_graph_deals

    /** Back to the deals landing screen (its first tab: all deals), leaving any deals screen opened over it. */
    fun navToAllDealsFragment() {
        getNavigator()?.navController?.popBackStack(R.id.dealsFragment, false)
    }

    /** Opens the clipped deals screen from the current deals screen. */
    fun navToClippedDeals() {
        getCurrentShowingFragment()?.let { navigationTo(it, R.id.clippedDealsFragment, null) }
    }

    /** Opens the buy-one-get-one deals screen from the current deals screen. */
    fun navToBogoDeals() {
        getCurrentShowingFragment()?.let { navigationTo(it, R.id.bogoDealsFragment, null) }
    }
}
