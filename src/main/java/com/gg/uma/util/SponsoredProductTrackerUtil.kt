package com.gg.uma.util

import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdScreen
import com.gg.uma.api.util.Utils
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.feature.browse.BrowseFragment
import com.gg.uma.feature.checkout.NewOrderConfirmationFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.search.ui.ProductsSearchResultFragment
import com.gg.uma.feature.search.ui.SearchResultsFragment

/**
 * Works out which ad placement a sponsored-product event belongs to from what MainActivity shows.
 */
object SponsoredProductTrackerUtil {

    /**
     * The ad screen of the product the user acted on: the DFTA sheet while it is open, the order
     * confirmation, or the home, search or aisles screen shown in the UMA container. Null on any
     * other screen, whose clicks are not sponsored-product clicks.
     */
    @JvmStatic
    fun getAdScreenFromCurrentFragment(activity: MainActivity?): AdScreen? {
        activity ?: return null
        if (activity.viewModel.isDftaActive) return AdScreen.DFTA
        if (Utils.getCurrentFragment(activity) is NewOrderConfirmationFragment) return AdScreen.ORDER_CONFIRMATION
        return when (Utils.getCurrentDisplayingUMAFragment(activity)) {
            is HomeFragment -> AdScreen.HOME
            is SearchContainerFragment, is SearchResultsFragment, is ProductsSearchResultFragment -> AdScreen.SEARCH
            is BrowseFragment -> AdScreen.AISLES
            else -> null
        }
    }
}
