/*
 * Shows one store's details from the StoreUiModel passed under SELECTED_STORE. The name and
 * address lines go straight into the binding's views, and a two-page pager is tied to the tab
 * layout. Without the argument the texts stay null and the adapter still gets a null store. The
 * binding exists only between onViewCreated and onDestroyView.
 */
package com.gg.uma.feature.storedetails.view

import android.os.Bundle
import android.view.View
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel
import com.gg.uma.feature.storedetails.adapter.StoreDetailViewPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentStoreDetailsBinding

/**
 * The details of a store of the store list (its info button): the store's name and address, and its
 * hours and contact pages under two tabs. The store comes as the "SELECTED_STORE" argument.
 */
class StoreDetailsFragment : BaseFragment(R.layout.fragment_store_details) {

    private var binding: FragmentStoreDetailsBinding? = null

    override fun shouldShowBottomNavigation(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns null when there are no arguments or no store under the key.
        val store = arguments?.getParcelable<StoreUiModel>(SELECTED_STORE)
        binding = FragmentStoreDetailsBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            storeDetailsListToolbar.title = store?.name
            // Going back through the dispatcher lets any registered back callbacks run first.
            storeDetailsListToolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            tvStoreDetailsAddressFirstline.text = store?.addressFirstLine
            tvStoreDetailsAddressSecondline.text = store?.addressSecondLine
            // The pages are child fragments bound to the view's lifecycle, so they go away with
            // this view.
            viewpagerStoreDetails.adapter = StoreDetailViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, store)
            // The page at HOURS_SCREEN gets the hours label, and every other position gets the
            // contact label.
            TabLayoutMediator(tablayoutHoursContact, viewpagerStoreDetails) { tab, position ->
                tab.text = getString(
                    if (position == StoreDetailViewPagerAdapter.HOURS_SCREEN) R.string.store_details_hours
                    else R.string.store_details_contact
                )
            }.attach()
        }
    }

    override fun onDestroyView() {
        // Clearing the binding keeps the fragment from holding a destroyed view while it sits on
        // the back stack.
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val SELECTED_STORE = "SELECTED_STORE"
    }
}
