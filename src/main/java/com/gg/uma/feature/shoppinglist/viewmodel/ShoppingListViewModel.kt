package com.gg.uma.feature.shoppinglist.viewmodel

import android.telephony.PhoneNumberUtils
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListPersonalizationUseCase
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.wallet.usecase.MyGroceryRewardsUseCase
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCase
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Job
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap
import java.util.Locale

/**
 * View model for the shopping list screen that also receives item clicks as an OnClick of
 * BaseUiModel. It keeps the jobs, flags and events the screen observes.
 */
class ShoppingListViewModel(
    private val userPreferences: UserPreferences,
    private val aemPreferences: AEMSupportPreferences,
    private val shoppingListUseCase: ShoppingListUseCase,
    internal val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl,
    internal val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl,
    private val myListPersonalizationUseCase: MyListPersonalizationUseCase,
    private val offersRepository: OfferRepository,
    internal val myGroceryRewardsUseCase: MyGroceryRewardsUseCase,
    private val googleAdsUseCase: GoogleAdsUseCase
) : BaseViewModel(), OnClick<BaseUiModel> {

    private var updateStatusApiJob: Job? = null

    private var syncMyListJob: Job? = null

    private var shoppingListApiCallJob: Job? = null

    private var createOrEditListApiCallJob: Job? = null

    private var gamAdsJob: Job? = null

    private var updateCheckedUIJob: Job? = null

    private var shoppingListDataModel: ShoppingListDataModel? = null

    var shoppingListItemCountText: String = ""
        set(value) {
            // The visibility getter reads this text, so its binding must be refreshed whenever the
            // text changes, not only when the visibility setter runs.
            field = value
            notifyPropertyChanged(BR.listToCartButtonVisibility)
            notifyPropertyChanged(BR.shoppingListItemCountText)
        }

    var showSortlayout = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showSortlayout)
        }

    var enableListToCartButton = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableListToCartButton)
        }

    // Visibility follows the item count text rather than the stored value
    @get:Bindable
    var listToCartButtonVisibility = false
        get() = shoppingListItemCountText.isNotEmpty()
        set(value) {
            field = value
            notifyPropertyChanged(BR.listToCartButtonVisibility)
        }

    var viewMapButtonState: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.viewMapButtonState)
        }

    private var errorId: String? = null

    private var showBottomSheetprogressDialog = false

    private var isSyncMyListDataRunning = false

    private var dataModelForRetry: MyListBaseUiModel? = null

    private var dataModelListForRetry: List<MyListBaseUiModel>? = null

    private var totalUncheckedBPNAndFFTCount = 0

    private var shareProductList = false

    private var isMyListProgressBarLoading = false

    private val _progressSpinnerStatus = SingleLiveEvent<Boolean>()

    private val refreshState = mutableStateOf(false)

    /**
     * Starts as false, so observers get false before any sync result arrives.
     */
    internal val _listSyncUpdated: MutableLiveData<Boolean> =
        MutableLiveData(false)

    val listSyncUpdated: LiveData<Boolean>
        get() = _listSyncUpdated

    private var isDataLoaded = false

    private var selectedItem: MyListBaseUiModel? = null

    private var selectedItemUiModel: MyListItemUiModel? = null

    internal val myListDataList: MutableList<BaseUiModel> = ArrayList()

    private val showListToolDialog = SingleLiveEvent<MyListToolUiModel>()

    private val dismissListToolDialog = SingleLiveEvent<Boolean>()

    internal val _myProductListLiveData = SingleLiveEvent<List<BaseUiModel>>()
    val myProductListLiveData: LiveData<List<BaseUiModel>> = _myProductListLiveData

    private val _isMyListProgressBarShown: MutableLiveData<ProgressBarData> =
        SingleLiveEvent<ProgressBarData>()

    /**
     * Both names refer to the same SingleLiveEvent, so values set through either reach the same
     * observers.
     */
    val isMyListProgressBarShown: MutableLiveData<ProgressBarData> =
        _isMyListProgressBarShown

    val checkedItemEvent = SingleLiveEvent<CheckedItemDetail>()

    private var checkOperation = false

    private var clipCount = 0

    var filterCheckList: List<Int> = ArrayList()
        set(value) {
            // List equality is structural, so assigning a different list with the same elements
            // also skips the refresh and the notification.
            if (field == value) return
            field = value
            // The clipped deals tab is refreshed before bound views are told the filter changed.
            refreshClippedDealsTab()
            notifyPropertyChanged(BR.filterCheckList)
        }

    private val checkToolTip = SingleLiveEvent<Boolean>()

    /**
     * Created on first access rather than when the view model is built.
     */
    val unCheckAllClickEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    private var isFromProduct = true
        private set

    private val myDealsList = mutableListOf<BaseUiModel>()
    private val _shoppingListMyDealsLiveData = SingleLiveEvent<List<BaseUiModel>>()
    private val shoppingListMyDealsLiveData: LiveData<List<BaseUiModel>> =
        _shoppingListMyDealsLiveData

    /**
     * Starts at -1 until a deal position is assigned.
     */
    private var firstDealHavingEligibleItemPosition = -1

    private val _clippedDealsCountLiveData = MutableLiveData<Int>()
    /**
     * Both names refer to the same LiveData, so the public value is writable from outside.
     */
    val clippedDealsCountLiveData: MutableLiveData<Int> = _clippedDealsCountLiveData

    val allItemsRemoved by lazy { SingleLiveEvent<Boolean>() }

    private var currentEligibleItemUPCs: List<String> = listOf()
    /**
     * Starts at -1 until an eligible item position is assigned, and starts with an empty UPC list.
     */
    private var currentEligibleItemPosition = -1

    private val _eligibleProducts =
        MutableLiveData<Pair<Int, ArrayList<ProductObject>>>()
    val eligibleProducts: LiveData<Pair<Int, ArrayList<ProductObject>>>
        get() = _eligibleProducts

    private val ADDITIONAL_CATALOG_API_TAG = "ProductCatalog"

    private var isRefineBottomSheetForMyDeals = false

    private var refineApplied = MutableLiveData(false)

    val hasHeaderCollapsed by lazy { SingleLiveEvent<Boolean>() }

    private var trackActionListForHeaders = mutableListOf<String>()

    internal val _showOfferClippedSnackbar = SingleLiveEvent<Void>()

    private val _dataChangedLiveData = MutableLiveData<List<BaseUiModel>>()

    val dataChangedLiveData: LiveData<List<BaseUiModel>?> = _dataChangedLiveData

    private fun getCategories(): Array<String> {
        // The array is read from resources on every call through the app context held by Settings.
        val context = Settings.GetSingltone().appContext
        return context.resources.getStringArray(R.array.categories)
    }

    private fun getCategoryIds(): Array<String> {
        val context = Settings.GetSingltone().appContext
        return context.resources.getStringArray(R.array.categoryIds)
    }

    /**
     * EnumMap needs the enum class token; it holds one map of expanded flags per list type and
     * iterates in MyListTypes declaration order.
     */
    private val expandedStateMap = EnumMap<MyListTypes, HashMap<String, Boolean>>(
        MyListTypes::class.java
    )

    private var removeClickEvent = SingleLiveEvent<String>()

    private var deletedItemList: MutableList<String> = mutableListOf()

    private var updateListHeader = SingleLiveEvent<Boolean>()

    /**
     * -1 matches neither CHECKED_STATE_TRUE (1) nor CHECKED_STATE_FALSE (0), so it stands for no
     * checked state yet; null is also allowed.
     */
    private var selectedItemState: Int? = -1

    private var showQuickBasketBanner = false

    /**
     * The label is resolved from string resources when the view model is created, matching the
     * CATEGORY default below.
     */
    private val selectedMyListTypeTextNew = mutableStateOf(BannerUtils.getString(R.string.category_text))

    /**
     * Starts equal to selectedMyListType, so both begin at CATEGORY.
     */
    private var previousMyListType = MyListTypes.CATEGORY

    var selectedMyListType = MyListTypes.CATEGORY

    private val emailMyListLiveData = SingleLiveEvent<MyListEmailModel>()

    val phoneNumberUsedInStore: String
        get() {
            // formatNumber returns null when the number cannot be formatted, and the elvis turns
            // that into an empty string. Locale.US.country is "US", so formatting follows that
            // country's rules.
            return PhoneNumberUtils.formatNumber(
                userPreferences.phoneNumber, Locale.US.country
            )
                ?: ""
        }

    private var isTrackStateTriggered = false

    private var hasPurchaseHistroy = false

    private var canShowListSuggestionsFromProductList = true

    private var quickAddSuggestionsList = mutableListOf<ProductModel>()

    private val _quickAddLiveData = MutableLiveData<List<ProductModel>>()
    val quickAddLiveData: LiveData<List<ProductModel>> get() = _quickAddLiveData

    private val _customListDataFromXAPI = MutableLiveData<List<ContextualCardData>>()
    val customListDataFromXAPI: LiveData<List<ContextualCardData>> get() = _customListDataFromXAPI

    private val shoppingListScreenLoadingState =
        mutableStateOf(ScreenLoadingState.Loading)
    /**
     * Only Failed gives true; Loading and Success both give false.
     */
    val isFailedScreenLoadingState: Boolean
        get() = shoppingListScreenLoadingState.value == ScreenLoadingState.Failed

    /**
     * This and shoppingListDataFromXAPI both start with the SHOPPING_LIST_TITLE title and no other
     * data.
     */
    private val quickListDataList = mutableStateOf(ContextualCardData(title = SHOPPING_LIST_TITLE))
    /**
     * Starts as true before any list data has arrived.
     */
    private var isShoppingListDataEmpty = mutableStateOf(true)
    private val shoppingListDataFromXAPI = mutableStateOf(ContextualCardData(title = SHOPPING_LIST_TITLE))

    private val _listSuggestionsLiveData = MutableLiveData<List<ProductModel>>()
    val listSuggestionsLiveData: LiveData<List<ProductModel>> get() = _listSuggestionsLiveData

    private val listSuggestionsDataLoaded by lazy { SingleLiveEvent<Any>() }

    private val viewSimilarLiveData = SingleLiveEvent<String>()
    val viewSimilarActionData: LiveData<String> get() = viewSimilarLiveData

    private var statusForRetry: Int? = 0

    private var listName: String = ""

    private var isGoogleAdEnabled: Boolean = false

    private var googleAdResponseReceived = mutableStateOf<AEMZoneUiModel?>(null)

    private val navigateToNextScreen by lazy { SingleLiveEvent<Any>() }

    private val triggerTrackStateAnalytics = SingleLiveEvent<Boolean>()

    private var trackActionListPerIds = HashMap<String, List<String>>()

    private val createOrEditApiCallInProgress by lazy { SingleLiveEvent<Any>() }
    private val createOrEditApiErrorMessages by lazy { SingleLiveEvent<String>() }
    private val onNewCustomListCreated by lazy { SingleLiveEvent<Pair<String, String>>() }
    private val onListRenamedEvent by lazy { SingleLiveEvent<Boolean>() }
    private val onListDeletedEvent by lazy { SingleLiveEvent<Boolean>() }
    private val hideCreateOrEditBottomSheet by lazy { SingleLiveEvent<Any>() }
    private val onItemMovedEvent by lazy { SingleLiveEvent<Pair<String, String>>() }
    /**
     * The initial value comes from getShoppingListDataModel() on first access, not when the view
     * model is built.
     */
    private val selectedChangeList by lazy { MutableLiveData(getShoppingListDataModel()) }

    private val isFilterProductsApiMigrationEnabled by lazy { SingleLiveEvent<Any>() }
    private var minDisplayDays : Int = 7

    enum class MyListTypes {
        CATEGORY, STORE_AISLES, MOST_RECENT
    }

    enum class ScreenLoadingState {
        Loading, Success, Failed
    }

    companion object {
        const val TAG = "ShoppingListViewModel"
        const val AISLE_TITLE = "Aisle"
        /**
         * Checked state is stored as an int, with 1 for checked and 0 for unchecked.
         */
        const val CHECKED_STATE_TRUE = 1
        const val ASK_ASSOCIATE = "Ask Associate"
        const val UNKNOWN_ASK_FOR_HELP = "Unknown, Ask for Help"
        const val SHOPPING_LIST_TITLE = "Shopping list"
        const val CHECKED_STATE_FALSE = 0
        private const val ADDITIONAL_TAG = "MyListResponse"
        /**
         * The %s is filled in by string formatting, so a value of "x" gives
         * "list-tools|collapse-x".
         */
        private const val HEADER_COLLAPSE_ACTION = "list-tools|collapse-%s"
    }
}
