package com.gg.uma.feature.wineshop.ui

import androidx.navigation.fragment.findNavController
import com.gg.uma.base.ui.BaseFragment

/** The wine shop's landing page. Opened from the cart, back returns to the cart. */
class WineShopLandingFragment : BaseFragment(0) {

    val isFromCart: Boolean get() = arguments?.getBoolean(IS_FROM_CART) ?: false

    fun handleBackPress() {
        if (!findNavController().popBackStack()) activity?.onBackPressedDispatcher?.onBackPressed()
    }

    companion object {
        const val IS_FROM_CART = "isFromCart"
    }
}
