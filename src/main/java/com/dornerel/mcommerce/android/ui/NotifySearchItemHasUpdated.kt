package com.dornerel.mcommerce.android.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refreshes the eligible items of [fragment]'s offer whose ids are in [refreshIdList] (called from
 * an IO coroutine): with compose product cards ([toDisplayComposePC]) each such item is synced with
 * the user's lists and stored back at its place in the state list, else its row of the
 * eligible-items list is redrawn. Views and state are touched on the main thread.
 */
suspend fun NotifySearchItemHasUpdated(
    refreshIdList: List<String>,
    fragment: OfferDetailsFrag,
    toDisplayComposePC: Boolean
) {
    val stateList = fragment.offerDetailViewModel?._eligibleItemsStateList ?: return
    withContext(Dispatchers.Main) {
        stateList.indices.filter { stateList[it].id in refreshIdList }.forEach { index ->
            if (toDisplayComposePC) {
                stateList[index] = fragment.mainActViewModel.updateMyListSyncData(stateList[index])
            } else if (fragment.isAdded) {
                fragment.binding.eligibleItemRecyclerView?.adapter?.notifyItemChanged(index)
            }
        }
    }
}
