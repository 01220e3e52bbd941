package com.gg.uma.feature.wineshop.ui

import androidx.navigation.fragment.findNavController
import com.gg.uma.base.ui.BaseFragment

/** Search inside the wine shop. */
class WineShopSearchFragment : BaseFragment(0) {

    /** The cart button of the search bar opens the cart. */
    fun navigateToCart() {
        launchCartFragment()
    }

    fun handleBackPress() {
        if (!findNavController().popBackStack()) activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
