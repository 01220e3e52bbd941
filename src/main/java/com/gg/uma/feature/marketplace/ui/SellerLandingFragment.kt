package com.gg.uma.feature.marketplace.ui

import androidx.navigation.fragment.findNavController
import com.gg.uma.base.ui.BaseFragment

/**
 * A marketplace seller's landing page. How it was reached (arguments set by the screen that opened
 * it) decides what back does in the host activity; here back returns one step.
 */
class SellerLandingFragment : BaseFragment(0) {

    val isFromCart: Boolean get() = flag(IS_FROM_CART)
    val isFromHomeToPdp: Boolean get() = flag(IS_FROM_HOME_TO_PDP)
    val isFromCrossSellerSearch: Boolean get() = flag(IS_FROM_CROSS_SELLER_SEARCH)
    val isFromAEMLandingPage: Boolean get() = flag(IS_FROM_AEM_LANDING_PAGE)
    val isFromCartToPDPOrOrderItemDetails: Boolean get() = flag(IS_FROM_CART_TO_PDP_OR_ORDER_ITEM_DETAILS)

    fun handleBackPress() {
        if (!findNavController().popBackStack()) activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun flag(key: String): Boolean = arguments?.getBoolean(key) ?: false

    companion object {
        const val IS_FROM_CART = "IS_FROM_CART"
        const val IS_FROM_HOME_TO_PDP = "IS_FROM_HOME_TO_PDP"
        const val IS_FROM_CROSS_SELLER_SEARCH = "IS_FROM_CROSS_SELLER_SEARCH"
        const val IS_FROM_AEM_LANDING_PAGE = "IS_FROM_AEM_LANDING_PAGE"
        const val IS_FROM_CART_TO_PDP_OR_ORDER_ITEM_DETAILS = "IS_FROM_CART_TO_PDP_OR_ORDER_ITEM_DETAILS"
    }
}
