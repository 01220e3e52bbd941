/*
 * Builds and sends the analytics payload for unchecking all items. Checked items are counted by
 * type, and the counts go into the map as one pipe-separated string before the action is tracked.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.dornerel.mcommerce.android.util.analytics.DataKeys

internal fun setUncheckAllTrackAction(
    checkedList: List<MyListBaseUiModel>,
    map: HashMap<DataKeys, Any>,
) {
    val checkedOlderItems = arrayListOf<MyListBaseUiModel>()
    val checkedNewerItems = arrayListOf<MyListBaseUiModel>()
    // MyListItemUiModel entries count toward fft, and every other type counts toward bpn.
    checkedList.forEach {
        when (it) {
            is MyListItemUiModel -> checkedOlderItems.add(it)
            else -> checkedNewerItems.add(it)
        }
    }

    // The weekly ad, clipped deal and grocery reward counts are fixed at zero here.
    val weeklyAdCount = 0
    val fromFstCount = checkedOlderItems.size
    val clippedDealCount = 0
    val bPNCount = checkedNewerItems.size
    val groceryRewardCount = 0

    // For example, two MyListItemUiModel entries and one other item give
    // weekly-ad-0|fft-2|bpn-1|clipped-deals-0|grocery-reward-0, which overwrites any USER_MESSAGES
    // value already in the caller's map.
    map[DataKeys.USER_MESSAGES] = "weekly-ad-$weeklyAdCount|fft-$fromFstCount|bpn-$bPNCount|clipped-deals-$clippedDealCount|grocery-reward-$groceryRewardCount"
    ShoppingListAnalyticsHelper.trackActionShoppingList("list-tools|cta-uncheck-all-items ", map)
}
