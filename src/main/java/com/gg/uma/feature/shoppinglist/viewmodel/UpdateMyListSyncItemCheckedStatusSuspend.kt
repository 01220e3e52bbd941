/*
 * Sends a checked-status change for a batch of list items, then refreshes or reports an error. The
 * first item decides which id field and which use-case call serve the whole batch. On success the
 * list is reloaded from the database; on failure the progress dialog is dismissed and a message is
 * posted.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils

internal suspend fun updateMyListSyncItemCheckedStatusSuspend(viewModel: ShoppingListViewModel, dataModel: List<MyListBaseUiModel>, status: Int?) {
    // dataModel must not be empty, because its first element is read directly.
    val response = if (dataModel[0] is MyListItemUiModel && dataModel[0].id.isNullOrEmpty()) {
        // Every element is cast to MyListItemUiModel here, so the batch must hold only that type.
        val formattedIds = dataModel.map { (it as MyListItemUiModel).xApiShoppingListPrimaryId }.toList()
        viewModel.myListSyncProductUseCaseImpl.updateCheckedStatusV2(formattedIds, status)
    } else if (dataModel[0].itemId.isNullOrEmpty()) {
        // A null id becomes an empty string, so the list keeps one entry per item.
        val formattedIds = dataModel.map { it.id ?: "" }.toList()
        viewModel.myListSyncProductUseCaseImpl.updateCheckedStatus(formattedIds, status)
    } else {
        val formattedIds = dataModel.map { it.itemId ?: "" }.toList()
        viewModel.myListSyncProductUseCaseImpl.updateCheckedStatus(formattedIds, status)
    }

    if (response.status == Status.SUCCESS) {
        // The flag is true only when enhancements V2 is on and status is 1; for example, status 0
        // passes false.
        val flag = (MyListFeatureFlagUtils.isListEnhancementsV2Enabled() && status == 1)
        viewModel.fetchListFromDB(flag)
    } else {
        viewModel.dismissMyListProgressDialog()
        if (MyListFeatureFlagUtils.isListEnhancementsV2Enabled()) {
            viewModel.fetchListFromDB()
        }
        viewModel.errorMessageLiveData.postValue(response.message ?: "Generic Error Action")
    }
}
