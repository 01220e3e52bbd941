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
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShoppingListViewModel(
    private val shoppingListUseCase: ShoppingListUseCase,
) : BaseViewModel(), OnClick<BaseUiModel> {

    companion object {}

    enum class ScreenLoadingState {
        Loading,
        Success,
        Failed
    }

    data class CheckedItemDetail(
        val position: Int,
        val item: MyListBaseUiModel
    )

    var checkOperation = false

    var clipCount = 0

    var createOrEditListApiCallJob: Job? = null

    @get:Bindable
    var enableListToCartButton = false
        private set

    var errorId: String? = null

    var isRefineBottomSheetForMyDeals = false

    var selectedItemUiModel: MyListItemUiModel? = null

    var shareProductList = false

    var shoppingListDataModel: ShoppingListDataModel? = null

    @get:Bindable
    var showBottomSheetprogressDialog = false
        private set

    @get:Bindable
    var showSortlayout = false
        private set

    var totalUncheckedBPNAndFFTCount = 0

    var updateCheckedUIJob: Job? = null

    @get:Bindable
    var viewMapButtonState: Boolean? = null
        private set

    val refreshState: MutableState<Boolean> = mutableStateOf(true)

    // SingleLiveEvent to notify that an item's checked status changed
    val checkedItemEvent = SingleLiveEvent<CheckedItemDetail>()

    val _progressSpinnerStatus: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val showListToolDialog: SingleLiveEvent<MyListToolUiModel> = SingleLiveEvent()
    val dismissListToolDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val checkToolTip: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Exposed as read-only LiveData, so outside code cannot post values through this type.
     */
    val myProductListLiveData: LiveData<List<BaseUiModel>> = MutableLiveData()
    val isMyListProgressBarShown: MutableLiveData<ProgressBarData> = MutableLiveData()

    private fun updateDealItemCheckedStatus(
        dataModel: List<MyListBaseUiModel>,
        status: Int?
    ) {
        viewModelScope.launch {
            // Ids that are null or not numeric are sent as 0L, so the id list always has the same
            // length as dataModel.
            val idList = dataModel.map { it.id?.toLongOrNull() ?: 0L }.toList()
            val response = shoppingListUseCase.updateCheckedStatus(idList, status)
            if (response != null && response.status == Status.SUCCESS) {
                // Only the first element's selected value is updated locally, and this throws on
                // an empty list, so callers must pass at least one item.
                dataModel[0].selected = status
                // A null status counts as unchecked here, since only 1 maps to checked.
                fetchClippedDealsData(true, checked = status == 1)

                doInIo { }
            } else {
                // A null response or a non-success status refetches with default arguments so the
                // shown deals match the server again.
                fetchClippedDealsData()
            }
        }
    }

    @get:Bindable
    var filterCheckList: List<Int>? = null
        private set

    var isFromProduct = false

    val shoppingListMyDealsLiveData: LiveData<List<BaseUiModel>> = MutableLiveData()

    val clippedDealsCountLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Reading this or the other lateinit properties before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var refineApplied: MutableLiveData<Boolean>

    /**
     * Starts at -1, which is outside any valid list index.
     */
    private var firstDealHavingEligibleItemPosition: Int = -1

    fun firstDealHavingEligibleItemPosition() = firstDealHavingEligibleItemPosition

    /**
     * Property initializers run top to bottom, so this reads the -1 set just above. It is copied
     * once at construction and does not follow later changes to that field.
     */
    var currentEligibleItemPosition: Int = (firstDealHavingEligibleItemPosition())

    /**
     * Void carries no payload, so observers get only the signal.
     */
    private val _showOfferClippedSnackbar = SingleLiveEvent<Void>()
    val showOfferClippedSnackbar: SingleLiveEvent<Void>
        get() = _showOfferClippedSnackbar

    val dataChangedLiveData: LiveData<List<BaseUiModel>> = MutableLiveData()

    @get:Bindable
    var shoppingListItemCountText: String? = null
        private set

    lateinit var removeClickEvent: SingleLiveEvent<String>
    lateinit var deletedItemList: MutableList<String>
    lateinit var updateListHeader: SingleLiveEvent<Boolean>

    var hasPurchaseHistroy = false
    var isGoogleAdEnabled = false
    var isDataLoaded = false

    val selectedMyListTypeTextNew: MutableState<String> = mutableStateOf("")
    @get:Bindable
    var selectedMyListType: MyListTypes? = MyListTypes.MOST_RECENT
        private set
    lateinit var previousMyListType: MyListTypes
    var isMyListProgressBarLoading = false

    val emailMyListLiveData: SingleLiveEvent<MyListEmailModel> = SingleLiveEvent()
    var canShowListSuggestionsFromProductList = false

    @get:Bindable
    var showQuickBasketBanner = false
        private set
    /**
     * The screen state starts as Loading before any data arrives.
     */
    val shoppingListScreenLoadingState: MutableState<ScreenLoadingState> =
        mutableStateOf(ScreenLoadingState.Loading)
    val quickListDataList: MutableState<ContextualCardData?> = mutableStateOf(null)
    lateinit var isShoppingListDataEmpty: MutableState<Boolean>
    val shoppingListDataFromXAPI: MutableState<ContextualCardData?> = mutableStateOf(null)
    val viewSimilarLiveData: SingleLiveEvent<String> = SingleLiveEvent()
    lateinit var googleAdResponseReceived: MutableState<AEMZoneUiModel?>
    val triggerTrackStateAnalytics: SingleLiveEvent<Boolean> = SingleLiveEvent()
    lateinit var listName: String
    var minDisplayDays: Int = 0

    enum class MyListTypes {
        CATEGORY,
        STORE_AISLES,
        MOST_RECENT
    }

}
