package com.gg.uma.feature.personalization.buyitagain.landing.ui

import com.dornerel.mcommerce.android.model.ProductModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Redraws the products of [listToUpdate] whose ids are in [refreshIdList] after their list or cart
 * state changed (on the main thread): each one is handed with its index to [onNotify]; without
 * one, the product takes its current list state and is set again at its place in the fragment's
 * purchase history grid, so the grid recomposes it.
 */
internal suspend fun notifyPurchaseItemHasUpdated(
    refreshIdList: List<String>,
    fragment: BuyItAgainFragment,
    listToUpdate: List<ProductModel>?,
    onNotify: ((Int, ProductModel) -> Unit)?
) = withContext(Dispatchers.Main) {
    listToUpdate?.toList()?.forEachIndexed { index, product ->
        if (product.id in refreshIdList) {
            onNotify?.invoke(index, product) ?: run {
                val grid = fragment.biaViewModel._purchaseHistoryItemsStateList
                if (index < grid.size) grid[index] = fragment.activityViewModel.updateMyListSyncData(product)
            }
        }
    }
}
