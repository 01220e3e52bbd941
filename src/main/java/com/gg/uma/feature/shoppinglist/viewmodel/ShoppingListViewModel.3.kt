package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.model.ShoppingListEntryData
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShoppingListViewModel : BaseViewModel(), OnClick<BaseUiModel> {

    enum class ScreenLoadingState {
        Loading,
        Success,
        Failed
    }

    private var createOrEditListApiCallJob: Job? = null
    private var shoppingListDataModel: ShoppingListDataModel? = null

    lateinit var myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl
    lateinit var myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl

    private lateinit var shoppingListScreenLoadingState:
        MutableState<ScreenLoadingState>
    private lateinit var isShoppingListDataEmpty: MutableState<Boolean>
    private lateinit var shoppingListDataFromXAPI: MutableState<ContextualCardData>

    private lateinit var triggerTrackStateAnalytics: SingleLiveEvent<Boolean>

    private var listName: String? = null

    /**
     * If the name equals the current list name, the sheet closes without a network call.
     */
    fun renameCustomList(listId: String, listName: String) {
        if (Utils.isNetworkAvailable()) {
            if (listName == shoppingListDataModel?.listName) {
                hideCreateOrEditBottomSheet.postValue(true)
                return
            }
            // Only the latest rename may post results, so any rename still in flight is cancelled
            // first.
            createOrEditListApiCallJob?.cancel()
            // Runs on IO, so every state update inside uses postValue rather than setting values
            // directly.
            createOrEditListApiCallJob = viewModelScope.launch(Dispatchers.IO) {
                createOrEditApiCallInProgress.postValue(true)
                val resource = myListSyncProductUseCaseImpl.renameCustomList(listId, listName)
                // Progress is cleared before the status is checked, so it goes off on both success
                // and failure.
                createOrEditApiCallInProgress.postValue(false)
                when (resource.status) {
                    Status.SUCCESS -> {
                        // The local model and saved preferences change only after the server
                        // accepts the rename.
                        getShoppingListDataModel()?.listName = listName
                        ShoppingListUtils.setActiveShoppingListInfoInPreferences(
                            getShoppingListDataModel()
                        )
                        hideCreateOrEditBottomSheet.postValue(true)
                        onListRenamedEvent.postValue(getShoppingListDataModel())
                    }
                    else -> createOrEditApiErrorMessages.postValue(resource.message)
                }
            }
        } else {
            createOrEditApiCallInProgress.postValue(false)
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    fun deleteList(listId: String) {
        if (Utils.isNetworkAvailable()) {
            viewModelScope.launch(Dispatchers.IO) {
                val resource = myListSyncProductUseCaseImpl.deleteCustomList(listId)
                // The progress dialog is dismissed before the status branch, so it closes on
                // success and on failure alike.
                dismissMyListProgressDialog()
                when (resource.status) {
                    Status.SUCCESS -> onListDeletedEvent.postValue(true)
                    else -> {
                        val message = resource.message
                        // When the response has no message, this fallback key is posted.
                        errorMessageLiveData.postValue(message ?: "myListDeleteListError")
                    }
                }
            }
        } else {
            dismissMyListProgressDialog()
            Utils.showNetworkNotAvailableError()
        }
    }

    private suspend fun ShoppingListViewModel.updateShoppingListUI(listSyncGetAllList: List<ShoppingListEntryData>) {
        // The unchecked count is refreshed before the card data and the loading state are
        // published.
        updateUncheckedItemCount()
        isShoppingListDataEmpty.value = false

        shoppingListDataFromXAPI.value =
            if (listSyncGetAllList.isNotEmpty()) {
                getShoppingListData(listSyncGetAllList)
            } else {
                // An empty list still gets a card, with zero items and no preview images.
                ContextualCardData(
                    listName = "Shopping list",
                    listContentDescription = "Shopping list",
                    itemsCount = 0,
                    imageUrlList = emptyList()
                )
            }

        shoppingListScreenLoadingState.value =
            ScreenLoadingState.Success

        triggerTrackStateAnalytics()
    }

    private fun getShoppingListData(
        listSyncGetAllList: List<ShoppingListEntryData>?
    ): ContextualCardData {
        if (listSyncGetAllList == null) {
            return ContextualCardData(
                listName = "Shopping list",
                listContentDescription = "Shopping list",
                itemsCount = 0,
                imageUrlList = emptyList()
            )
        }
        // Previews take only "PRD" entries that have both an image and a name, up to five of them.
        // itemsCount counts every entry. For example, 8 entries with 6 qualifying give 5 previews
        // and itemsCount 8.
        val imageList = listSyncGetAllList
            .filter { entry ->
                !entry.imageUrl.isNullOrBlank() &&
                    !entry.name.isNullOrBlank() &&
                    entry.itemType == "PRD"
            }
            .take(5)
            .map { entry ->
                Pair(entry.imageUrl ?: "", entry.name ?: "")
            }
        return ContextualCardData(
            listName = "Shopping list",
            listContentDescription = "Shopping list",
            itemsCount = listSyncGetAllList.size,
            imageUrlList = imageList
        )
    }

    private fun getCustomListsData(
        customListsResponse: List<CustomListGetAllListV2Response.ListElement>?
    ): List<ContextualCardData> {
        val gridItems = arrayListOf<ContextualCardData>()

        if (!customListsResponse.isNullOrEmpty()) {
            for (customList in customListsResponse) {
                val imageNameList: List<Pair<String, String>> =
                    customList.listItems?.filter { listItem ->
                        !listItem.imageUrl.isNullOrBlank() &&
                            !listItem.name.isNullOrBlank() &&
                            listItem.itemType == "PRD"
                    }?.take(5)?.map { listItem ->
                        Pair(listItem.imageUrl ?: "", listItem.name ?: "")
                    } ?: emptyList()
                // The "primary" list always shows the fixed "Shopping list" title and is not
                // marked as a list card. Its count comes from the server's itemsCount, not from
                // the size of listItems.
                gridItems.add(
                    ContextualCardData(
                        listId = customList.listId ?: "",
                        isListCard = customList.listType != "primary",
                        listName =
                        if (customList.listType == "primary") {
                            "Shopping list"
                        } else customList.listName ?: "",
                        listContentDescription =
                        if (customList.listType == "primary") {
                            "Shopping list"
                        } else customList.listName ?: "",
                        itemsCount = customList.itemsCount?.toInt() ?: 0,
                        imageUrlList = imageNameList
                    )
                )
            }

            if (selectedChangeList != null) {
                if (gridItems.size > 1) {
                    // Keep the first card in place and reverse the order of the remaining cards.
                    gridItems.subList(1, gridItems.size).reverse()
                }
            }
        } else {
            // A null or empty response still yields one placeholder card, so the grid is never
            // empty.
            gridItems.add(
                ContextualCardData(
                    listName = "Shopping list",
                    listContentDescription =
                    "Shopping list",
                    itemsCount = 0,
                    imageUrlList = emptyList()
                )
            )
        }
        return gridItems
    }

    private suspend fun updateUncheckedItemCount() {
        doInIo {
            val listId =
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    getShoppingListDataModel()?.listId
                } else {
                    null
                }
            val myListItems = myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB(listId)
            // For example, 7 stored items with 3 checked give a count of 4.
            val count = myListItems.filterNot { it.checked }.count()
            setTotalUncheckedBPNAndFFTCount(count)
            listSuggestionsDataLoaded.postValue(true)
        }
    }

}
