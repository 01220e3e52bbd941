/*
 * Refreshes the purchase history entries whose ids appear in the given list, replacing each
 * matched item through NotifyPurchaseItemUpdate.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState

/** Refreshes purchase-history items for updated ids. */
internal fun refreshPurchaseItems(refreshIdList: List<String>, fragment: DynamicBuyItAgainFragment) {
    // An empty id list returns without touching the shared item list.
    if (refreshIdList.isNotEmpty()) {
        val vm = fragment.biaViewModel
        vm._purchaseHistoryItemsStateList.refreshHorizontalProductListState(
                refreshIdList = refreshIdList,
                isReplaceRequired = true,
                notifyAdapter = NotifyPurchaseItemUpdate(fragment, vm)
            )
    }
}
