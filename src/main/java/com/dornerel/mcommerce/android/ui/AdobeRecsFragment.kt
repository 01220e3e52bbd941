/*
 * Configures a product list screen for BaseProductListFragment: the title, sort options, item and
 * header layouts, and a view model whose factory wraps a new ProductListRepository. newInstance
 * puts the box value under "selectionarg" and the title under "selectionarg1". setTitle and
 * postInit read those keys back, so the fragment has to be created through newInstance or given
 * the same keys.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.viewmodel.AdobeRecsViewModel

class AdobeRecsFragment : BaseProductListFragment<AdobeRecsViewModel>() {

    override fun setInitSortOptionPosition(): Int {
        // Returns -1 instead of an index into the sort options array.
        return -1
    }

    override fun setTitle(): String {
        // The cast is to a non-null String, so a missing bundle or key throws instead of giving an
        // empty title.
        return arguments?.get("selectionarg1") as String
    }

    override fun setSortOptions(): Int {
        return R.array.sort_values_for_deals;
    }

    override fun setItemLayout(): Int {
        return R.layout.pl_aisles_item_layout_tom
    }

    override fun setHeaderListLayout(): Int {
        return R.layout.club_card_special_details_header
    }

    override fun setViewModel(): AdobeRecsViewModel {
        return ViewModelProviders.of(
            this,
            AdobeRecsViewModel.Factory(ProductListRepository())).get(AdobeRecsViewModel::class.java)
    }

    override fun postInit() {
        mViewModel.hasHeader = false
        // Uses the same non-null cast, so a missing "selectionarg" throws here.
        mViewModel.mBox = arguments?.get("selectionarg") as String
    }

    override fun trackState() {

    }

    companion object {
        @JvmStatic
        fun newInstance(title: String, mBox: String, currentFragment: String): AdobeRecsFragment {
            val fragment = AdobeRecsFragment()
            val args = Bundle()
            args.putString("selectionarg", mBox)
            args.putString("selectionarg1", title)
            fragment.arguments = args
            fragment.setCurrentFragmentTAG(currentFragment)
            return fragment
        }

    }
}
