/*
 * Fills BaseProductListFragment's hooks for one aisle: the arguments give the title and the
 * department id, which preInit copies into the view model. The sort options come from the same
 * array that PromoCodeDetailsFragment uses, and both start at position 1.
 */
package com.dornerel.mcommerce.android.ui

import androidx.fragment.app.viewModels
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.viewmodel.ProductListByBloomReachViewModel

/**
 * The products of one aisle from the product search service (arguments [ARG_DEPARTMENT_ID] and
 * [ARG_DEPARTMENT_NAME]), page by page, with sorting and the deals filter. Back returns to the
 * aisles.
 */
class ProductListByBloomReachFragment : BaseProductListFragment<ProductListByBloomReachViewModel>() {

    private val viewModel: ProductListByBloomReachViewModel by viewModels {
        ProductListByBloomReachViewModel.Factory(ProductListRepository())
    }

    override fun setViewModel(): ProductListByBloomReachViewModel = viewModel

    /**
     * A missing arguments bundle or a missing name gives an empty title, not null.
     */
    override fun setTitle(): String = arguments?.getString(ARG_DEPARTMENT_NAME).orEmpty()

    override fun preInit() {
        // A missing id becomes an empty string, so departmentId is never set to null.
        viewModel.departmentId = arguments?.getString(ARG_DEPARTMENT_ID).orEmpty()
    }

    override fun postInit() {}

    override fun trackState() {}

    override fun setItemLayout(): Int = R.layout.pl_aisles_item_layout_tom

    override fun setHeaderListLayout(): Int = R.layout.club_card_special_details_header

    override fun setSortOptions(): Int = R.array.sort_values_for_productListByBloomReach

    override fun setInitSortOptionPosition(): Int = 1

    override fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }

    /**
     * These are the argument keys that setTitle and preInit read, so the opener has to put both
     * values under these names.
     */
    companion object {
        const val ARG_DEPARTMENT_ID = "departmentId"
        const val ARG_DEPARTMENT_NAME = "departmentName"
    }
}
