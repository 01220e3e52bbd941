package com.gg.uma.feature.marketplace.ui

import androidx.navigation.fragment.findNavController
import com.gg.uma.base.ui.BaseFragment

/** A marketplace seller's product category (its sub-categories and products). Back returns one step. */
class SellerProductCategoryFragment : BaseFragment(0) {

    override fun onBackPressed(): Boolean {
        if (!findNavController().popBackStack()) activity?.onBackPressedDispatcher?.onBackPressed()
        return true
    }
}
