package com.gg.uma.feature.personalization.buyitagain.landing.ui

import com.dornerel.mcommerce.android.model.ProductModel
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Steps of [DynamicBuyItAgainFragment] kept outside its file: they hand the fragment's calls to
 * its pieces ([ObservePurchaseItems], [NotifyPurchaseItemUpdate]).
 */

/** What the fragment runs when the purchase history changes: [ObservePurchaseItems]. */
internal fun observePurchaseItemsCallback(
    biaViewModel: BIAViewModel,
    fragment: DynamicBuyItAgainFragment
): (List<ProductModel>) -> Unit = ObservePurchaseItems(biaViewModel, fragment)

/**
 * Redraws the purchase-history products whose ids are in [refreshIdList] (their list or cart
 * state changed): each is synced again at its place in the grid, on the main thread.
 */
internal suspend fun notifyPurchaseItemHasUpdatedTask(
    refreshIdList: List<String>,
    fragment: DynamicBuyItAgainFragment
) = withContext(Dispatchers.Main) {
    val update = NotifyPurchaseItemUpdate(fragment, fragment.biaViewModel)
    fragment.biaViewModel._purchaseHistoryItemsStateList.toList().forEachIndexed { index, product ->
        if (product.id in refreshIdList) update(index, product)
    }
}
