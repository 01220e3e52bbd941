package com.dornerel.mcommerce.android.ui

import androidx.fragment.app.viewModels
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.PurchaseHistoryRepository
import com.dornerel.mcommerce.android.viewmodel.LastOrderLandingViewModel

/**
 * "Shop by history": the products of the user's last order as a product list (a tab of the my-items
 * screen, or opened from the home screen and the bottom bar).
 */
class LastOrderLandingFragmentMVVM : BaseProductListFragment<LastOrderLandingViewModel>() {

    private val viewModel: LastOrderLandingViewModel by viewModels {
        LastOrderLandingViewModel.Factory(PurchaseHistoryRepository())
    }

    /** Set when the screen was opened from a quick link straight onto the last-order view. */
    private var changeViewTypeToLastOrderProgrammatically = false

    fun setChangeViewTypeToLastOrderProgrammatically(value: Boolean) {
        changeViewTypeToLastOrderProgrammatically = value
    }

    override fun setViewModel(): LastOrderLandingViewModel = viewModel

    override fun setTitle(): String = getString(R.string.label_my_last_order)

    override fun postInit() {}

    override fun trackState() {}

    override fun setItemLayout(): Int = R.layout.pl_aisles_item_layout_tom

    override fun setHeaderListLayout(): Int = R.layout.club_card_special_details_header

    override fun setSortOptions(): Int = R.array.sort_values_for_deals

    override fun setInitSortOptionPosition(): Int = -1

    companion object {
        val TAG: String = "LastOrderLandingFragmentMVVM"
    }
}
