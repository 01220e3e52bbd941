/*
 * Deletes one item from the synced shopping list. It takes the item key from the first entry and
 * sends a one-entity delete request through the use case. Local data changes only after a response
 * arrives. On success the local row is removed. In either outcome the list is reloaded from the
 * database and _listSyncUpdated is posted so observers refresh.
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

suspend fun ShoppingListViewModel.handleDeleteSelectedMyListSyncItem(
    dataModel: List<MyListBaseUiModel>
) {
    // Only the first entry is read, so dataModel must be non-empty. Free-form text entries are
    // keyed by id and catalogue entries by itemId.
    val productId = if (dataModel[0].itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) dataModel[0].id!!
    else dataModel[0].itemId.orEmpty()

    // An empty key, such as a null itemId turned into "", ends the call before any request is
    // sent.
    if (productId.isEmpty()) return

    val myListEntityList = arrayListOf<MyListSyncEntity>().apply {
        add(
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
    }
    // A null request or a null response ends the call silently, with no reload and no update
    // signal.
    val request = MyListSyncRepositoryHelper().createDeleteItemRequestData(myListEntityList) ?: return
    val response = myListSyncProductUseCaseImpl.deleteItemMyListSync(request) ?: return
        when (response?.status) {
            Status.SUCCESS -> {
                myListSyncProductUseCaseImpl.deleteMyListItems(listOf(productId))
                fetchListFromDB()
                _listSyncUpdated.postValue(true)
            }

            else -> {
                LogAdapter.error(ShoppingListViewModel.TAG, Util.formatLog("MyListResponse",response?.errorCode,response?.message), true)
                errorMessageLiveData.postValue("myListSyncDeleteError")
                fetchListFromDB()
                _listSyncUpdated.postValue(true)
            }
        }
}
