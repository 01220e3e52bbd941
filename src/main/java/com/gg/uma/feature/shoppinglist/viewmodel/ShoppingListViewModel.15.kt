package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs shopping list API calls on Dispatchers.IO and reports results to the UI through LiveData.
 */
class ShoppingListViewModel(
    private val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl
) : BaseViewModel(), OnClick<BaseUiModel> {
  private var shoppingListDataModel: ShoppingListDataModel? = null

  private var createOrEditListApiCallJob: Job? = null
  private var updateStatusApiJob: Job? = null

  private var selectedItemState: Int? = null
  private var statusForRetry: Int? = null

  /**
   * Set to true after each delete, move or successful status update, whatever the result of the
   * deletes and moves.
   */
  internal val _listSyncUpdated = MutableLiveData<Boolean?>()

  /** Calls the API to create a new custom list named [listName]. */
  fun createNewList(listName: String) {
    if (Utils.isNetworkAvailable()) {
      // Cancel any earlier create request so only the newest one posts a result or clears the
      // progress flag.
      createOrEditListApiCallJob?.cancel()
      createOrEditListApiCallJob =
          viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this block runs on Dispatchers.IO.
            createOrEditApiCallInProgress.postValue(true)
            val result = myListSyncProductUseCaseImpl.createNewCustomList(listName)
            createOrEditApiCallInProgress.postValue(false)
            if (result.status == Status.SUCCESS) {
              val listCreationResponse = result.data as MyListSyncCreateListResponse?
              listCreationResponse?.response?.let {
                // A successful response without a listId posts nothing, neither a new list nor an
                // error.
                if (it.listId != null) {
                  val newListItem = ShoppingListDataModel(it.listId, true, it.listName)
                  onNewCustomListCreated.postValue(newListItem)
                }
              }
            } else {
              createOrEditApiErrorMessages.postValue(result.message)
            }
          }
    } else {
      // Without a network no request starts, so the in-progress flag is cleared here.
      createOrEditApiCallInProgress.postValue(false)
      Utils.showMyListNetworkNotAvailableError()
    }
  }

  /** Calls the API to delete all items of the custom list. */
  private fun deleteCustomListAllItems() {
    val listId = shoppingListDataModel?.listId
    listId?.let { it ->
      initiateMyListProgressDialog()

      val tag = TAG

      viewModelScope.launch(Dispatchers.IO) {
        val asyncJob = async { deleteAllItemsStatus(this@ShoppingListViewModel, it) }
        val statusResponse = asyncJob.await()

        if (statusResponse.status != Status.SUCCESS) {
          dismissMyListProgressDialog()

          LogAdapter.error(
              tag,
              Util.formatLog(
                  "MyListResponse",
                  statusResponse.errorCode,
                  statusResponse.message,
              ),
              true,
          )

          errorMessageLiveData.postValue("mylistDeleteAllError")
          // The sync flag is posted as true even on failure, so observers refresh after every
          // outcome.
          _listSyncUpdated.postValue(true)
        } else {
          // deleteAllItemsOnMain runs on the main thread; the status call before it stays on IO.
          withContext(Dispatchers.Main) { deleteAllItemsOnMain(this@ShoppingListViewModel) }
          _listSyncUpdated.postValue(true)
        }
      }
    }
  }

  /** Calls the API to delete the checked items of the custom list. */
  private fun deleteCustomListCheckedItems(dataModel: List<MyListBaseUiModel>) {
    val listId = shoppingListDataModel?.listId
    listId?.let { it ->
      initiateMyListProgressDialog()

      val tag = TAG

      viewModelScope.launch(Dispatchers.IO) {
        val asyncJob = async { deleteCheckedItemsStatus(this@ShoppingListViewModel, it) }
        val statusResponse = asyncJob.await()

        if (statusResponse.status == Status.SUCCESS) {
          // On success the list is reloaded from the server; the progress dialog is dismissed here
          // only on failure.
          syncCustomListFromServer()
          _listSyncUpdated.postValue(true)
        } else {
          dismissMyListProgressDialog()

          LogAdapter.error(
              tag,
              Util.formatLog(
                  "MyListResponse",
                  statusResponse.errorCode,
                  statusResponse.message,
              ),
              true,
          )

          errorMessageLiveData.postValue("mylistDeleteAllCheckedItemsError")
          _listSyncUpdated.postValue(true)
        }
      }
    }
  }

  /** Calls the API to move items from the source list to the destination list. */
  fun moveItems(bpnId: String? = null, srcListId: String, dtnListId: String, itemId: String? = null)
  {
    val tag = TAG
    initiateMyListProgressDialog()
    viewModelScope.launch(Dispatchers.IO) {
      val asyncJob = async {
        moveItemStatus(bpnId, this@ShoppingListViewModel, srcListId, dtnListId, itemId)
      }
      val statusResponse = asyncJob.await()

      if (statusResponse.status == Status.SUCCESS) {
        // The active list is saved to preferences only when a change list is selected.
        selectedChangeList.value?.let { ShoppingListUtils.setActiveShoppingListInfoInPreferences(it) }
        onItemMovedEvent.postValue(true)
        _listSyncUpdated.postValue(true)
      } else {
        dismissMyListProgressDialog()

        LogAdapter.error(
            tag,
          Util.formatLog(
              "MyListResponse",
              statusResponse.errorCode,
              statusResponse.message,
          ),
            true,
        )

        errorMessageLiveData.postValue("mylistMoveItemsError")
        _listSyncUpdated.postValue(true)
      }
    }
  }

  /** Calls the API to update the item status of the custom list. */
  private fun updateCustomListUncheckAllItems(status: Int? = null) {
    val listId = shoppingListDataModel?.listId
    listId?.let { it ->
      try {
        initiateMyListProgressDialog()
        // The requested status is stored before the call, so it is still known if the update
        // fails.
        statusForRetry = status
        // Cancel a pending update so two status changes do not overlap.
        updateStatusApiJob?.cancel()
        selectedItemState = status

        updateStatusApiJob =
            viewModelScope.launch(Dispatchers.IO) {
              val asyncJob = async { updateStatus(this@ShoppingListViewModel, it) }
              val statusResponse = asyncJob.await()

              if (statusResponse.status == Status.SUCCESS) {
                syncCustomListFromServer()
                _listSyncUpdated.postValue(true)
              } else {
                dismissMyListProgressDialog()
                // Falls back to a fixed message key when the server sends none. Unlike the delete
                // and move paths, a failure here does not post the sync flag.
                errorMessageLiveData.postValue(
                    statusResponse.message
                        ?: "mylistDeleteAllCheckedItemsError")
              }
            }
      } catch (e: CancellationException) {
        dismissMyListProgressDialog()

        LogAdapter.error(
            TAG,
            Util.formatLog("MyListResponse updateChecked job cancelled", null, e.message),
            true,
        )
      }
    }
  }

  companion object {
    private val TAG: String = ShoppingListViewModel::class.java.simpleName
  }
}
