/*
 * Hosts the product details graph with the bottom navigation hidden, and can unwind the activity
 * back stack to the product detail entry.
 */
package com.gg.uma.common.container

import com.gg.uma.common.BaseContainerFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity

class ProductDetailsContainerFragment :
    BaseContainerFragment(R.layout.fragment_product_details_container) {
    override val containerId: Int = R.id.product_details_fragment_container

    override val graphId: Int = R.navigation.nav_graph_product_details

    override val startDestination: Int = R.id.productDetailsFragmentV2

    override fun shouldShowBottomNavigation(): Boolean = false


    fun handleBackNavFromOldFragment() {
        (activity as? MainActivity)?.showActionBar(true)
        // Walks entries from the top down, popping each one until an entry named productdetail is
        // reached; indices 0 and 1 are never popped. With five entries and no match, it checks 4,
        // 3 and 2 and queues three pops, leaving two entries.
        var iterator = requireActivity().supportFragmentManager.backStackEntryCount - 1
        while (iterator >= 2) {
            val stackEntryName =
                requireActivity().supportFragmentManager.getBackStackEntryAt(iterator).name
            if (!stackEntryName.isNullOrEmpty() && stackEntryName == "productdetail") {
                break
            }
            iterator -= 1
            requireActivity().supportFragmentManager.popBackStack()
        }
        // popBackStack only queues the pops, so this applies them immediately.
        requireActivity().supportFragmentManager.executePendingTransactions()
    }

}
