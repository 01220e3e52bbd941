package com.gg.uma.feature.personalization.buyitagain.landing.ui

import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.dornerel.mcommerce.android.model.ProductModel

/** Notifies adapters of purchase-history item updates. */
internal class NotifyPurchaseItemUpdate(
    private val fragment: DynamicBuyItAgainFragment,
    private val biaViewModel: BIAViewModel,
) : (Int, ProductModel) -> Unit {
    /** Updates one displayed product and its matching item index. */
    override fun invoke(index: Int, updatedModel: ProductModel) {
        // An index of -1 means the product is not in the list
        val productModel = index.takeIf { it != -1 }?.let {
            // The stored entry is the synced result, not updatedModel itself.
            fragment.activityViewModel.updateMyListSyncData(
                productModel = updatedModel,
            )
        }
        // Writes back at the same index. A null sync result leaves the entry unchanged, and an
        // index outside the list throws.
        productModel?.let { biaViewModel._purchaseHistoryItemsStateList[index] = productModel }
    }
}
