/*
 * Fills in the hooks of the shared product list screen. The view model comes from a factory with a
 * fresh repository. preInit copies the department id and name from the arguments into it. The
 * layouts, the sort options and the analytics screen are fixed for this screen.
 */
package com.dornerel.mcommerce.android.ui

import androidx.fragment.app.viewModels
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.viewmodel.BogoProductListViewModel

/**
 * The products of one "buy one, get one" department (arguments [ARG_DEPARTMENT_ID] and
 * [ARG_DEPARTMENT_NAME]), page by page, with the product list's sorting and deals filter.
 */
class BogoProductListFragment : BaseProductListFragment<BogoProductListViewModel>() {

    private val viewModel: BogoProductListViewModel by viewModels {
        BogoProductListViewModel.Factory(ProductListRepository())
    }

    override fun setViewModel(): BogoProductListViewModel = viewModel

    /**
     * Falls back to the generic title when no department name was passed.
     */
    override fun setTitle(): String = arguments?.getString(ARG_DEPARTMENT_NAME) ?: getString(R.string.bogo_title)

    override fun preInit() {
        // Missing arguments become empty strings, so the view model never receives null here.
        viewModel.setBogoDepartmentId(arguments?.getString(ARG_DEPARTMENT_ID).orEmpty())
        viewModel.setDeptName(arguments?.getString(ARG_DEPARTMENT_NAME).orEmpty())
    }

    override fun postInit() {}

    override fun trackState() {
        AnalyticsReporter.trackState(AnalyticsScreen.BOGO_PRODUCT_LIST)
    }

    override fun setItemLayout(): Int = R.layout.pl_aisles_item_layout_tom

    override fun setHeaderListLayout(): Int = R.layout.club_card_special_details_header

    override fun setSortOptions(): Int = R.array.sort_values_for_productListByBloomReach

    /**
     * An index into the sort_values array above, so the second option starts selected.
     */
    override fun setInitSortOptionPosition(): Int = 1

    companion object {
        const val ARG_DEPARTMENT_ID = "bogoDepartmentId"
        const val ARG_DEPARTMENT_NAME = "bogoDepartmentName"
    }
}
