package com.gg.uma.feature.marketplace.ui

import android.widget.EditText
import androidx.core.view.allViews
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.ui.BaseFragment

/** Search inside a marketplace seller's products. */
class SellerSearchFragment : BaseFragment(0) {

    /** Empties the search field (a new search started from the action bar). */
    fun clearSearchValue() {
        view?.allViews?.filterIsInstance<EditText>()?.firstOrNull()?.text?.clear()
    }

    fun handleBackPress() {
        if (!findNavController().popBackStack()) activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
