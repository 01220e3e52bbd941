package com.gg.uma.common

import androidx.navigation.fragment.findNavController
import com.gg.uma.base.ui.BaseFragment

/**
 * A web page inside the dashboard's screens; "is_for_mkp" in the arguments marks a marketplace
 * page, whose back returns one step in the graph.
 */
class UMAWebviewFragment : BaseFragment(0) {

    fun isForMkp(): Boolean = arguments?.getBoolean(ARG_IS_FOR_MKP) ?: false

    fun handleBackPressForMKP() {
        if (!findNavController().popBackStack()) activity?.onBackPressedDispatcher?.onBackPressed()
    }

    companion object {
        const val ARG_IS_FOR_MKP = "is_for_mkp"
    }
}
