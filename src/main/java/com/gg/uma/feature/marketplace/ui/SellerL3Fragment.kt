package com.gg.uma.feature.marketplace.ui

import androidx.navigation.fragment.findNavController
import com.gg.uma.base.ui.BaseFragment

/** The products of one of a marketplace seller's sub-categories. Back returns one step. */
class SellerL3Fragment : BaseFragment(0) {

    override fun onBackPressed(): Boolean {
        if (!findNavController().popBackStack()) activity?.onBackPressedDispatcher?.onBackPressed()
        return true
    }
}
