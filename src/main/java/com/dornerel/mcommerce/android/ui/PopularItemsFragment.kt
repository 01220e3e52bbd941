/*
 * Supplies BaseProductListFragment's hooks for the popular-products list: a view model scoped to
 * this fragment, the title, the row and header layouts and the sort options, while postInit and
 * trackState do nothing here.
 */
package com.dornerel.mcommerce.android.ui

import androidx.fragment.app.viewModels
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.viewmodel.PopularItemsViewModel

/** The store's most popular products, as a product list (opened from the home screen). */
class PopularItemsFragment : BaseProductListFragment<PopularItemsViewModel>() {

    /**
     * Created lazily on first access by viewModels, with the factory handing it a new
     * ProductListRepository; setViewModel returns this same instance.
     */
    private val viewModel: PopularItemsViewModel by viewModels {
        PopularItemsViewModel.Factory(ProductListRepository())
    }

    override fun setViewModel(): PopularItemsViewModel = viewModel

    override fun setTitle(): String = getString(R.string.popular)

    override fun postInit() {}

    override fun trackState() {}

    override fun setItemLayout(): Int = R.layout.pl_aisles_item_layout_tom

    override fun setHeaderListLayout(): Int = R.layout.club_card_special_details_header

    override fun setSortOptions(): Int = R.array.sort_values_for_deals

    override fun setInitSortOptionPosition(): Int = -1
}
