package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * Holds the shopping list screen state: the sort type, list cards loaded from the network or the
 * local database, and one-shot UI events.
 */
class ShoppingListViewModel : BaseViewModel(), OnClick<BaseUiModel> {

    enum class MyListTypes {
        CATEGORY,
        STORE_AISLES,
        MOST_RECENT,

    }

    enum class ScreenLoadingState {
        Loading,
        Success,
        Failed,
    }

    private val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl =
        KoinJavaComponent.getKoin().get()

    /**
     * Starts on the category label to match the CATEGORY default of selectedMyListType.
     */
    private val selectedMyListTypeTextNew = mutableStateOf(BannerUtils.getString(R.string.category_text))
    private var previousMyListType = MyListTypes.CATEGORY
    private var selectedMyListType = MyListTypes.CATEGORY

    @get:Bindable
    var showBottomSheetprogressDialog: Boolean = false
        set(value) {
            field = value
            // Lets data binding re-read this getter so bound views show the new value.
            notifyPropertyChanged(1485)
        }
    private val _quickAddLiveData = MutableLiveData<List<ProductModel>>()
    val quickAddLiveData: LiveData<List<ProductModel>> = _quickAddLiveData

    private val _customListDataFromXAPI = MutableLiveData<List<ContextualCardData>>()
    val customListDataFromXAPI: LiveData<List<ContextualCardData>> = _customListDataFromXAPI

    private var isShoppingListDataEmpty: MutableState<Boolean> = mutableStateOf(false)

    private val shoppingListDataFromXAPI: MutableState<ContextualCardData> = mutableStateOf(
        ContextualCardData(
            cardTitle = BannerUtils.getString(R.string.shopping_list),
            showDescription = true,
        )
    )

    private val _listSuggestionsLiveData = MutableLiveData<List<ProductModel>>()
    val listSuggestionsLiveData: LiveData<List<ProductModel>> = _listSuggestionsLiveData

    /**
     * Created on first access and reused afterwards, so every observer shares one event instance.
     */
    private val listSuggestionsDataLoadedDelegate = lazy { SingleLiveEvent<Boolean>() }
    val listSuggestionsDataLoaded: SingleLiveEvent<Boolean> get() = listSuggestionsDataLoadedDelegate.value

    private val navigateToNextScreenDelegate = lazy { SingleLiveEvent<ScreenNavigation>() }
    val navigateToNextScreen: SingleLiveEvent<ScreenNavigation> get() = navigateToNextScreenDelegate.value

    private val triggerTrackStateAnalytics = SingleLiveEvent<Boolean>()

    @Bindable
    var showQuickBasketBanner = false
        set(value) {
            field = value
            notifyPropertyChanged(1594)
        }

    /**
     * previousMyListType is overwritten on every call, so after a repeated value it equals the
     * current type. The text and binding notification change only when the type actually differs.
     */
    fun setSelectedMyListType(value: MyListTypes) {
        previousMyListType = selectedMyListType
        if (previousMyListType != value) {
            selectedMyListType = value
            selectedMyListTypeTextNew.value = when (value) {
                MyListTypes.CATEGORY -> BannerUtils.getString(R.string.category_text)
                MyListTypes.STORE_AISLES -> BannerUtils.getString(R.string.aisle_text)
                MyListTypes.MOST_RECENT -> BannerUtils.getString(R.string.most_recent_redesign_text)
            }
            notifyPropertyChanged(1408)
        }
    }

    private val createOrEditApiCallInProgressDelegate =
        lazy { MutableLiveData<Boolean>() }
    val createOrEditApiCallInProgress: MutableLiveData<Boolean> get() = createOrEditApiCallInProgressDelegate.value

    private val createOrEditApiErrorMessagesDelegate =
        lazy { SingleLiveEvent<String>() }
    val createOrEditApiErrorMessages: SingleLiveEvent<String> get() = createOrEditApiErrorMessagesDelegate.value

    private val onNewCustomListCreatedDelegate =
        lazy { SingleLiveEvent<ShoppingListDataModel>() }
    val onNewCustomListCreated: SingleLiveEvent<ShoppingListDataModel> get() = onNewCustomListCreatedDelegate.value

    private val onListRenamedEventDelegate =
        lazy { SingleLiveEvent<ShoppingListDataModel>() }
    val onListRenamedEvent: SingleLiveEvent<ShoppingListDataModel> get() = onListRenamedEventDelegate.value

    private val onListDeletedEventDelegate =
        lazy { SingleLiveEvent<Boolean>() }
    val onListDeletedEvent: SingleLiveEvent<Boolean> get() = onListDeletedEventDelegate.value

    private val hideCreateOrEditBottomSheetDelegate =
        lazy { SingleLiveEvent<Boolean>() }
    val hideCreateOrEditBottomSheet: SingleLiveEvent<Boolean> get() = hideCreateOrEditBottomSheetDelegate.value

    private val onItemMovedEventDelegate =
        lazy { SingleLiveEvent<Boolean>() }
    val onItemMovedEvent: SingleLiveEvent<Boolean> get() = onItemMovedEventDelegate.value

    private val selectedChangeListDelegate =
        lazy { MutableLiveData<ShoppingListDataModel>() }
    val selectedChangeList: MutableLiveData<ShoppingListDataModel> get() = selectedChangeListDelegate.value

    /**
     * Offline or on a failed response, the lists come from the local database instead. The early
     * return leaves the Success state to that database load.
     */
    fun getAllListFromXAPI() {
        if (Utils.isNetworkAvailable()) {
            viewModelScope.launch(Dispatchers.IO) {
                val getAllListResponse = withContext(Dispatchers.IO) {
                    myListSyncProductUseCaseImpl.getAllListResult()
                }
                when (getAllListResponse.status) {
                    Status.SUCCESS -> updateUncheckedItemCount()
                    else -> {
                        // postValue is used because this runs on the IO dispatcher, not the main
                        // thread.
                        errorMessageLiveData.postValue("myListSyncGetAllErrorMultiList")
                        updateShoppingListEntryDataFromDB()
                        return@launch
                    }
                }
                val shoppingListDataEmpty = isShoppingListDataEmpty()
                val shoppingList = getAllListResponse.data
                // A null response counts as empty, the same as an empty list.
                shoppingListDataEmpty.value = if (shoppingList.isNullOrEmpty()) true
                else false

                // With no lists, a placeholder card is shown with zero items and no list entries.
                getShoppingListDataFromXAPI().value =
                    if (getAllListResponse.data.isNullOrEmpty()) ContextualCardData(
                        bottomButtonAction = "Shopping list",
                        bottomButtonLabel = "Shopping list",
                        itemCount = 0,
                        listItem = emptyList()
                    ) else getShoppingListData(getAllListResponse.data)
                getShoppingListScreenLoadingState().value = ScreenLoadingState.Success
                triggerTrackStateAnalytics()
            }
        } else {
            // Cached lists are still loaded, then the network error is shown.
            updateShoppingListEntryDataFromDB()
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    /**
     * Always ends in the Success state with data marked loaded, even when the database has no
     * lists. The progress dialog is dismissed before the read starts.
     */
    private fun updateShoppingListEntryDataFromDB() {
        viewModelScope.launch(Dispatchers.IO) {
            dismissMyListProgressDialog()
            val list = myListSyncProductUseCaseImpl.getAllListFromDBForMultiList()
            if (list.isNotEmpty()) {
                updateShoppingListUI(list)
            } else {
                // Only the empty-state path triggers analytics here. Otherwise
                // updateShoppingListUI handles the loaded lists.
                isShoppingListDataEmpty().value = true
                triggerTrackStateAnalytics()
            }
            getShoppingListScreenLoadingState().value =
                ScreenLoadingState.Success
            setDataLoaded(true)
        }
    }

    fun getCustomListV2GetAllListAPI() {
        if (Utils.isNetworkAvailable()) {
            viewModelScope.launch(Dispatchers.IO) {
                val customListsResponse = withContext(Dispatchers.IO) {
                    myListSyncProductUseCaseImpl.getCustomListV2Result()
                }
                when (customListsResponse.status) {
                    Status.SUCCESS -> {
                        updateUncheckedItemCount()
                    }
                    else -> {
                        errorMessageLiveData.postValue("myListSyncGetAllErrorMultiList")
                        updateShoppingListEntryDataFromDB()
                        return@launch
                    }
                }
                // customLists may be null if the response has no data. It is stored as-is before
                // being mapped for the UI.
                val customLists = customListsResponse.data?.lists
                // Written to the database first, so a later offline or failed load can read these
                // lists.
                myListSyncProductUseCaseImpl.saveGetAllListV2DataInDB(customLists)
                _customListDataFromXAPI.postValue(getCustomListsData(customListsResponse.data?.lists))
                getShoppingListScreenLoadingState().value = ScreenLoadingState.Success
                triggerTrackStateAnalytics()
            }
        } else {
            // Offline, this only shows the error. Cached custom lists are not loaded by this
            // method.
            Utils.showMyListNetworkNotAvailableError()
        }
    }
}
