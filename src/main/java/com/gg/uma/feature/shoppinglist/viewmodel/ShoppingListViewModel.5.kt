package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShoppingListViewModel(
    private val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl,
) : BaseViewModel(), OnClick<BaseUiModel> {

    companion object {
        private val TAG: String = ShoppingListViewModel::class.java.simpleName
        private const val SYNC_MY_LIST_TOOLTIP_DELAY = 500L
    }

    private var shoppingListDataModel: ShoppingListDataModel? = null
    private var shoppingListApiCallJob: Job? = null
    private var updateCheckedUIJob: Job? = null
    private val _listSyncUpdated = MutableLiveData<Boolean>()

    fun syncShoppingListFromServer(isChecked: Boolean = false, isFromEntryScreen: Boolean = false) {
        if (Utils.isNetworkAvailable()) {
            var errorHandeled = false
            initiateMyListProgressDialog()
            // Cancelling the earlier sync makes the newest call win, so two syncs never write to
            // the Sync DB at once.
            shoppingListApiCallJob?.cancel()
            // The DB reload that this job starts runs in its own viewModelScope coroutine, so
            // cancelling this job does not stop a reload that has already begun.
            shoppingListApiCallJob = viewModelScope.launch(Dispatchers.IO) {
                // Reset the syncExecuting flag to allow the new sync.
                myListSyncProductUseCaseImpl.resetSyncExecuting()
                // Making sync api call and saving products to Sync DB.
                val apiResponse = myListSyncProductUseCaseImpl.syncMyListShoppingListData(
                    storeId = UserPreferences(Settings.GetSingltone().appContext).storeId
                        ?: "",
                    forceSync = true
                )
                // Reloading the list from the Sync DB.
                fetchListFromDB(isChecked)
                // Error handling.
                if (apiResponse?.status == DataWrapper.STATUS.FAILED) {
                    dismissMyListProgressDialog()
                    LogAdapter.error(TAG, "Sync ${apiResponse?.errorCode} ${apiResponse?.message}")
                    if (!errorHandeled) {
                        errorHandeled = true
                        errorMessageLiveData.postValue("Generic Error Action")
                    }
                }
                // When sync is initiated from Entry point screen we need to refresh the quick add filters
                if (isFromEntryScreen) {
                    fetchQuickAddData()
                }

                // delay for showing tooltips after dismissing progressbar after sync call.
                delay(SYNC_MY_LIST_TOOLTIP_DELAY)
                // The 500 ms wait lets the progress dialog close before tooltips are checked.
                checkForToolTip()
            }
        } else {
            // When offline, the cached list is still loaded from the Sync DB before the network
            // error is shown.
            dismissMyListProgressDialog()
            fetchListFromDB(isChecked)
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    fun fetchListFromDB(isChecked: Boolean = false, listId: String? = null) {
        // A check-state refresh skips the progress dialog and leaves any running checked-UI job
        // alone, so toggling items does not flash a spinner.
        if (!isChecked) {
            updateCheckedUIJob?.cancel()
            initiateMyListProgressDialog()
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The list id is passed only when custom lists are enabled; otherwise null is passed.
            val fetchDataFromDB = myListSyncProductUseCaseImpl.fetchAllFromMyListSyncDB(
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) getShoppingListDataModel()?.listId else null
            )
            when (fetchDataFromDB.status) {
                Status.SUCCESS -> {
                    try {
                        if (MyListFeatureFlagUtils.isListEnhancementsV2Enabled()) {
                            setCheckOperation(isChecked)
                        }
                        // The fetched list is applied on Main because it updates UI state.
                        viewModelScope.launch(Dispatchers.Main) {
                            applyFetchedList(fetchDataFromDB, this@ShoppingListViewModel)
                        }
                    } catch (e: CancellationException) {
                        dismissMyListProgressDialog()
                    }
                }

                else -> dismissMyListProgressDialog()
            }
            // This is posted after every fetch attempt, whether it succeeded or failed.
            _listSyncUpdated.postValue(true)
        }
    }

    fun isListLimitReached(callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The callback runs only when the limit is not reached. Otherwise only the error is
            // posted and the callback is never called.
            if (!myListSyncProductUseCaseImpl.isListLimitReached()) {
                withContext(Dispatchers.Main) {
                    callback(true)
                }
            } else {
                errorMessageLiveData.postValue("CUSTOM_LIST_LIMIT_EXCEED_ERROR")
            }
        }
    }

    fun syncCustomListFromServer(isChecked: Boolean) {
        // This does nothing when there is no model or when the list id is null or empty.
        shoppingListDataModel?.listId?.let { listId ->
            if (listId.isNotEmpty()) {
                if (Utils.isNetworkAvailable()) {
                    var errorHandeled = false
                    initiateMyListProgressDialog()
                    shoppingListApiCallJob?.cancel()
                    shoppingListApiCallJob = viewModelScope.launch(Dispatchers.IO) {
                        // Reset the syncExecuting flag to allow the new sync.
                        myListSyncProductUseCaseImpl.resetSyncExecuting()
                        // Making sync api call and saving products to Sync DB.
                        val apiResponse = myListSyncProductUseCaseImpl.syncCustomListData(
                            storeId = UserPreferences(Settings.GetSingltone().appContext).storeId,
                            forceSync = true,
                            listId = getShoppingListDataModel()?.listId!!
                        )
                        // Reloading the list from the Sync DB.
                        fetchListFromDB(isChecked, getShoppingListDataModel()?.listId)
                        // Error handling.
                        if (apiResponse?.status == DataWrapper.STATUS.FAILED) {
                            dismissMyListProgressDialog()
                            LogAdapter.error(
                                TAG,
                                "Sync ${apiResponse?.errorCode} ${apiResponse?.message}"
                            )
                            if (!errorHandeled) {
                                errorHandeled = true
                                errorMessageLiveData.postValue("Generic Error Action")
                            }
                        }

                        // delay for showing tooltips after dismissing progressbar after sync call.
                        delay(SYNC_MY_LIST_TOOLTIP_DELAY)
                        checkForToolTip()
                    }
                } else {
                    dismissMyListProgressDialog()
                    fetchListFromDB(isChecked, shoppingListDataModel?.listId)
                    Utils.showMyListNetworkNotAvailableError()
                }
            }
        }
    }
}
