/*
 * Deletes several synced shopping-list items in one request. The items are either the entries
 * passed in or, when isDeleteAll is set, every row returned by getAllMyListSyncData. Two parallel
 * lists are built: entities for the remote request and plain keys for the local removal. After a
 * successful response the local rows are deleted and the main-thread UI update runs with the
 * original dataModel. On failure the progress dialog is dismissed and an error key is posted. Both
 * outcomes post _listSyncUpdated.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShoppingListViewModel.handleDeleteSelectedMyListSyncItemV2(
    isDeleteAll: Boolean, dataModel: List<MyListBaseUiModel>
) {
    val productIds = ArrayList<String>()
    val myListEntityList = arrayListOf<MyListSyncEntity>()
    val deleteAllStatus = isDeleteAll

    // Selected entries use the same key rule as the single delete: id for free-form text and
    // itemId otherwise. Null keys become empty strings and are still added to both lists.
    if (!deleteAllStatus) {
        dataModel.forEach {
            val productId = if (it.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
                it.id.orEmpty()
            } else {
                it.itemId.orEmpty()
            }
            myListEntityList.add(
                MyListSyncEntity(
                    itemId = productId,
                    // Only pass list id when custom list V1 is enabled.
                    listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                        shoppingListDataModel?.listId
                    } else {
                        null
                    }
                )
            )
            productIds.add(productId)
        }
    } else {
        // Delete-all builds the request from the stored rows' itemId and ignores dataModel here,
        // so an empty table gives an empty entity list.
        val list = myListSyncProductRepositoryImpl.getAllMyListSyncData()
        list.forEach {
            val itemId = it.itemId.orEmpty()
            myListEntityList.add(
                MyListSyncEntity(
                    itemId = itemId,
                    // Only pass list id when custom list V1 is enabled.
                    listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                        shoppingListDataModel?.listId
                    } else {
                        null
                    }
                )
            )
            productIds.add(itemId)
        }
    }

    // As in the single delete, a null request or a null response returns without dismissing the
    // dialog or posting any update.
    val request = MyListSyncRepositoryHelper().createDeleteItemRequestData(myListEntityList) ?: return
    val response = myListSyncProductUseCaseImpl.deleteItemMyListSync(request) ?: return
        when (response?.status) {
            Status.SUCCESS -> {
                myListSyncProductUseCaseImpl.deleteMyListItems(productIds)
                // deleteSelectedMyListSyncItemV2Main is switched onto Dispatchers.Main, while the
                // LiveData updates use postValue and can be called from the current thread.
                withContext(Dispatchers.Main) {
                    deleteSelectedMyListSyncItemV2Main(dataModel)
                }
                _listSyncUpdated.postValue(true)
            }

            else -> {
                dismissMyListProgressDialog()
                LogAdapter.error(ShoppingListViewModel.TAG, Util.formatLog("MyListResponse",response?.errorCode,response?.message), true)
                errorMessageLiveData.postValue("mylistDeleteError")
                _listSyncUpdated.postValue(true)
            }
        }
}
