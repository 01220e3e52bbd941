/*
 * Rebuilds the purchase history grid from a new product list. Products lacking an id or a status
 * are dropped, and each remaining one is passed through the activity view model's my-list sync
 * update. The result replaces the shared item list, and the list state then returns to idle.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.mcommerce.android.model.ProductModel

/** Replaces purchase-history data when live data changes. */
internal class ObservePurchaseItems(
    private val biaViewModel: BIAViewModel,
    private val fragment: DynamicBuyItAgainFragment,
) : (List<ProductModel>) -> Unit {
    /** Applies sync data and replaces grid items. */
    @Suppress("MagicNumber")
    override fun invoke(it: List<ProductModel>) {
        // Skips products without an id or status
        val productModels = it.filter { model ->
            !model.id.isNullOrEmpty() && !model.status.isNullOrEmpty()
        }.map { model ->
            fragment.activityViewModel.updateMyListSyncData(
                productModel = model,
                isFromBuyItAgain = true,
            )
        }
        // The same list object is cleared and refilled rather than reassigned, and an empty input
        // leaves the grid empty.
        biaViewModel._purchaseHistoryItemsStateList.apply {
            clear()
            addAll(productModels)
        }
        // IDLE is set only after the items are replaced, so the grid sees finished loading
        // together with the new data.
        biaViewModel.purchaseItemListState = ProductListState.IDLE
    }
}
