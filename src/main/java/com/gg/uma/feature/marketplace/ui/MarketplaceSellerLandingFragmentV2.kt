/*
 * Landing fragment for all marketplace sellers; it exposes flags, read from its arguments, that
 * tell how it was reached, plus a back handler.
 */
package com.gg.uma.feature.marketplace.ui

import androidx.navigation.fragment.findNavController
import com.gg.uma.base.ui.BaseFragment

/** The marketplace landing page (all sellers). Back returns one step. */
class MarketplaceSellerLandingFragmentV2 : BaseFragment(0) {

    val isFromGlobalSearch: Boolean get() = arguments?.getBoolean(IS_FROM_GLOBAL_SEARCH) ?: false
    val isFromHomeToPdp: Boolean get() = arguments?.getBoolean(IS_FROM_HOME_TO_PDP) ?: false

    /**
     * Pops this fragment's nav back stack; if nothing was popped, it passes the press on to the
     * activity's back dispatcher.
     */
    fun handleBackPress() {
        if (!findNavController().popBackStack()) activity?.onBackPressedDispatcher?.onBackPressed()
    }

    companion object {
        const val IS_FROM_GLOBAL_SEARCH = "IS_FROM_GLOBAL_SEARCH"
        const val IS_FROM_HOME_TO_PDP = "IS_FROM_HOME_TO_PDP"
    }
}
