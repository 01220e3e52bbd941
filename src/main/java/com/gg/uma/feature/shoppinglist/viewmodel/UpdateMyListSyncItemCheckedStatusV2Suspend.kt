/*
 * Updates the checked status for a batch of list items within the caller's coroutine scope. On
 * success it syncs the list from the server; on failure it dismisses the progress dialog and posts
 * an error message.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.updateMyListSyncItemCheckedStatusV2Suspend(viewModel: ShoppingListViewModel, dataModel: List<MyListBaseUiModel>, status: Int?) {
    // Free-form text items are identified by id, all others by itemId
    val formattedIds = dataModel.map {
        if (it.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
            // A missing id or itemId becomes an empty string, which keeps one entry per item.
            it.id ?: ""
        } else {
            it.itemId ?: ""
        }
    }
    // The update runs in a child coroutine that is awaited at once, so the function waits for the
    // result before branching.
    val updateStatus = async {
        viewModel.myListSyncProductUseCaseImpl.updateCheckedStatus(formattedIds, status)
    }

    val response = updateStatus.await()

    if (response.status == Status.SUCCESS) {
        viewModel.syncShoppingListFromServer()
    } else {
        viewModel.dismissMyListProgressDialog()
        viewModel.errorMessageLiveData.postValue(response.message ?: "Generic Error Action")
    }
}
