/*
 * Drives the shopping list screens. It loads the user's lists and their items from the server, or
 * from the local sync database when offline or after a failure. It groups items into sections by
 * category, store aisle or recency and publishes the result through LiveData, one-shot events and
 * Compose state. Taps arrive through three onClick overloads that route to check, uncheck, delete,
 * navigation and clipping paths. myListDataList holds the displayed list and is read by the tools
 * menu, uncheck, delete and map helpers, so returnMyListSyncProductData or returnMyListData must
 * fill it first. Failures post an action key that retryListSyncAPI or handleErrorAction maps back
 * to the matching call.
 */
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
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.Status
import com.gg.uma.common.ScreenNavigation
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.gg.uma.feature.shoppinglist.model.ShoppingListEntryData
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.doInIo
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlinx.coroutines.delay
import com.dornerel.mcommerce.android.util.LogAdapter
import java.util.concurrent.CancellationException
import android.app.Application
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListFilterPillsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.OfferObject
import android.view.View
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import android.os.Bundle
import android.os.Parcelable
import com.gg.uma.feature.flipp.util.FlippUtils
import com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import androidx.core.os.bundleOf
import com.dornerel.mcommerce.android.model.PlottableProductInfo
import com.gg.uma.feature.mylist.model.MyListMarginUiModel
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.obdaria.listservices.database.ShoppingListEntity
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import kotlinx.coroutines.flow.flowOn
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.feature.mylist.model.MyListRewardsItemsUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel
import com.gg.uma.feature.wallet.model.RedeemedHistoryUiModel
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.util.Constants
import kotlinx.coroutines.flow.FlowCollector
import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import kotlinx.coroutines.async

/**
 * View model for the shopping list screen that also receives item clicks as an OnClick of
 * BaseUiModel. It keeps the jobs, flags and events the screen observes.
 *
 * Holds the shopping list screen state: the sort type, list cards loaded from the network or the
 * local database, and one-shot UI events.
 *
 * Runs shopping list API calls on Dispatchers.IO and reports results to the UI through LiveData.
 */
@Suppress("LargeClass")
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

    /**
     * Most recent status-change job. updateCheckedStatus, both updateCheckedStatusInMyListSyncDB
     * variants and updateCustomListUncheckAllItems cancel it before storing their own launch here,
     * so it only ever refers to the latest check, uncheck or uncheck-all request.
     */
    private var updateStatusApiJob: Job? = null

    /**
     * Server sync started by fetchClippedDealsData; the next call cancels it before launching a
     * new one, alongside the isSyncMyListDataRunning guard.
     */
    private var syncMyListJob: Job? = null

    /**
     * One slot shared by syncShoppingListFromServer, syncCustomListFromServer and the three
     * clipped-deals sort loaders, so starting any of these cancels whichever of the others is
     * still stored here; a sort change therefore replaces an unfinished sort load.
     */
    private var shoppingListApiCallJob: Job? = null

    /**
     * Create or rename request; createNewList and renameCustomList each cancel the stored job
     * before launching, so only one of these calls is tracked at a time.
     */
    private var createOrEditListApiCallJob: Job? = null

    /**
     * Ad request launched through doInIo by fetchAdsFromGoogleAdManagerSDK; cancelled and replaced
     * on each new fetch.
     */
    private var gamAdsJob: Job? = null

    /**
     * Public so callers can store a check-related UI job here; fetchListFromDB cancels it whenever
     * it reloads with isChecked false.
     */
    var updateCheckedUIJob: Job? = null

    /**
     * Active list. When custom lists v1 is on, its listId scopes database reads, personalization
     * calls and custom list deletes; isSecondaryList decides whether rename and delete list are
     * enabled in the tools menu, and renameCustomList changes its name in place.
     */
    var shoppingListDataModel: ShoppingListDataModel? = null

    /**
     * Both ids are notified because listToCartButtonVisibility is computed from this text in its
     * getter, which is false exactly when the text is empty.
     */
    var shoppingListItemCountText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.listToCartButtonVisibility)
            notifyPropertyChanged(BR.shoppingListItemCountText)
        }

    /**
     * Set by setSaveToCartButtonVisibility to whether the list passed to it has any elements.
     */
    var showSortlayout = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showSortlayout)
        }

    /**
     * Reset to false and recomputed by setSaveToCartButtonVisibility on each call.
     */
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

    /**
     * Three states: null when map plotting does not apply, otherwise true or false depending on
     * whether any unchecked item has plottable aisle info; see setViewMapButtonState.
     */
    var viewMapButtonState: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.viewMapButtonState)
        }

    /**
     * Last catalog error code from catalogUPCApiCall, taken from the first product error or from
     * the network error.
     */
    private var errorId: String? = null

    /**
     * The setter notifies a raw binding id instead of a BR constant.
     */
    @get:Bindable
    var showBottomSheetprogressDialog: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1485)
        }

    /**
     * Re-entry guard for fetchClippedDealsData: set before the sync job starts and cleared when
     * the sync call returns, so calls made meanwhile are ignored, the offline fallback included.
     */
    private var isSyncMyListDataRunning = false

    /** Reports the list's offer clips. */
    internal val analyticsHelper = ShoppingListAnalyticsHelper

    /**
     * Single item kept for the "myListSyncDeleteError" retry and for getProductTitle.
     */
    private var dataModelForRetry: MyListBaseUiModel? = null

    /**
     * Item list kept for the update, out-of-stock delete and delete-checked retries in
     * retryListSyncAPI.
     */
    private var dataModelListForRetry: List<MyListBaseUiModel>? = null

    /**
     * Number of unchecked rows in the sync database for the active list, refreshed by
     * updateUncheckedItemCount and compared with the configured minimum in isMinimumListCount.
     */
    private var totalUncheckedBPNAndFFTCount = 0

    /**
     * Set by the share tool click so emailProductList builds the email once and then clears it; a
     * call while the flag is false does nothing.
     */
    private var shareProductList = false
    var isMyListProgressBarLoading = false

    /**
     * Drives the spinner for sharing and clipping: set true when that work starts and false by
     * emailProductList or ClipOfferCollector.
     */
    val _progressSpinnerStatus: SingleLiveEvent<Boolean> = SingleLiveEvent()

    private val refreshState = mutableStateOf(false)

    /**
     * Posted true after database reloads, deletes, moves and successful clips so observers know
     * the synced list changed; it starts as false.
     */
    internal val _listSyncUpdated: MutableLiveData<Boolean> =
        MutableLiveData(false)

    val listSyncUpdated: LiveData<Boolean>
        get() = _listSyncUpdated

    /**
     * Set once the database fallback has finished loading.
     */
    private var isDataLoaded = false

    /**
     * Last item acted on by a check or delete; handleErrorAction retries with it, and
     * focusNextItem uses its position and id to pick the next view.
     */
    private var selectedItem: MyListBaseUiModel? = null

    /**
     * Free-form or product item last opened for details or swap.
     */
    private var selectedItemUiModel: MyListItemUiModel? = null

    /**
     * In-memory copy of what the screen shows, rebuilt by returnMyListSyncProductData and
     * returnMyListData. It holds section wrappers (MyListUiModel), plain items and, for deals, a
     * leading filter pill model.
     */
    internal val myListDataList: MutableList<BaseUiModel> = ArrayList()
    val showListToolDialog: SingleLiveEvent<MyListToolUiModel> = SingleLiveEvent()

    val dismissListToolDialog = SingleLiveEvent<Boolean>()

    /**
     * Product list screen feed, posted from returnMyListSyncProductData and removeItemFromMyList.
     */
    internal val _myProductListLiveData = SingleLiveEvent<List<BaseUiModel>>()
    val myProductListLiveData: LiveData<List<BaseUiModel>> = _myProductListLiveData

    /**
     * Progress dialog state, written through initiateMyListProgressDialog and
     * dismissMyListProgressDialog and, in the private removeProductCard, posted directly.
     */
    private val _isMyListProgressBarShown: MutableLiveData<ProgressBarData> =
        SingleLiveEvent<ProgressBarData>()

    val isMyListProgressBarShown: MutableLiveData<ProgressBarData> =
        _isMyListProgressBarShown

    /**
     * Posted when an item becomes checked while list enhancements v2 is on, carrying its adapter
     * position.
     */
    val checkedItemEvent = SingleLiveEvent<CheckedItemDetail>()

    /**
     * Whether the current reload follows a check toggle; set by fetchListFromDB (only with list
     * enhancements v2) and by fetchClippedDealsData.
     */
    var checkOperation = false

    private var clipCount = 0

    /**
     * Selected filter ids. The equality check stops a reload when the same list is set again; any
     * real change, including to null through clearFilterList, re-runs refreshClippedDealsTab for
     * the current sort type.
     */
    internal var filterCheckList: List<Int>? = ArrayList()
        set(value) {
            if (field == value) return
            field = value
            refreshClippedDealsTab()
            notifyPropertyChanged(BR.filterCheckList)
        }
    /**
     * Posted after a list sync so the screen can show its tooltips.
     */
    val checkToolTip: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val unCheckAllClickEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    var isFromProduct = false

    private val myDealsList = mutableListOf<BaseUiModel>()
    private val _shoppingListMyDealsLiveData = SingleLiveEvent<List<BaseUiModel>>()

    /**
     * Each read sets the value to myListDataList before returning, so merely reading this property
     * re-emits the current list to its observers.
     */
    val shoppingListMyDealsLiveData: MutableLiveData<List<BaseUiModel>>
        get() {
            _shoppingListMyDealsLiveData.value = myListDataList
            return _shoppingListMyDealsLiveData
        }

    /**
     * Carousel position of the first deal with eligible items in category sort, as counted by
     * applyEligibleItemsToDeals; -1 until one is found.
     */
    private var firstDealHavingEligibleItemPosition = -1

    /**
     * Clipped deals count published by getClippedDealsCount.
     */
    private val _clippedDealsCountLiveData = MutableLiveData<Int>()
    val clippedDealsCountLiveData: MutableLiveData<Int> = _clippedDealsCountLiveData

    val allItemsRemoved by lazy { SingleLiveEvent<Boolean>() }

    /**
     * UPCs and position of the last eligible-item request, kept so handleErrorAction can repeat
     * catalogUPCApiCall with the same input.
     */
    private var currentEligibleItemUPCs: List<String> = listOf()
    private var currentEligibleItemPosition = -1

    /**
     * Pairs a carousel position with the products loaded for it; an empty list is posted first and
     * stands for the loading state.
     */
    private val _eligibleProducts =
        MutableLiveData<Pair<Int, ArrayList<ProductObject>>>()
    val eligibleProducts: LiveData<Pair<Int, ArrayList<ProductObject>>>
        get() = _eligibleProducts

    private val ADDITIONAL_CATALOG_API_TAG = "ProductCatalog"

    var isRefineBottomSheetForMyDeals = false

    private var refineApplied = MutableLiveData(false)

    val hasHeaderCollapsed by lazy { SingleLiveEvent<Boolean>() }

    /**
     * Section titles whose collapse was already reported, so each title is tracked once per view
     * model.
     */
    private var trackActionListForHeaders = mutableListOf<String>()

    internal val _showOfferClippedSnackbar = SingleLiveEvent<Void>()

    private val _dataChangedLiveData = MutableLiveData<List<BaseUiModel>>()

    val dataChangedLiveData: LiveData<List<BaseUiModel>?> = _dataChangedLiveData

    /**
     * Category names, index-aligned with getCategoryIds; onClick finds a clipped item's category
     * here and uses the same index in the id array.
     */
    private fun getCategories(): Array<String> {
        val context = Settings.GetSingltone().appContext
        return context.resources.getStringArray(R.array.categories)
    }

    private fun getCategoryIds(): Array<String> {
        val context = Settings.GetSingltone().appContext
        return context.resources.getStringArray(R.array.categoryIds)
    }

    /**
     * Per sort type, the expanded flag of each section title, so switching sort types and back
     * restores which sections were open.
     */
    private val expandedStateMap = EnumMap<MyListTypes, HashMap<String, Boolean>>(
        MyListTypes::class.java
    )

    /**
     * Posts the title of an item removed by a delete tap.
     */
    val removeClickEvent: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Ids of deleted items, added by updateItemDeletedFromList only while the product adapter ANR
     * flag is on; an id is never added twice.
     */
    val deletedItemList: MutableList<String> = mutableListOf()
    /**
     * Posted after setSaveToCartButtonVisibility recomputes the header.
     */
    val updateListHeader: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Status last sent for selectedItem: 0 for uncheck, 1 for check, -1 before any request.
     * focusNextItem branches on 0, and handleErrorAction resends it.
     */
    private var selectedItemState: Int? = -1

    /**
     * Shown while quick-add suggestions exist; fetchQuickListDataFromNewApi and
     * updateQuickListSuggestions set it, and the setter notifies a raw binding id.
     */
    @Bindable
    var showQuickBasketBanner = false
        set(value) {
            field = value
            notifyPropertyChanged(1594)
        }

    /**
     * Localized label of the selected sort type, updated by setSelectedMyListType.
     */
    val selectedMyListTypeTextNew: MutableState<String> = mutableStateOf("")

    /**
     * Sort type in effect when the list was last built; updateExpandedState compares it with
     * selectedMyListType to choose between copying and swapping expanded states.
     */
    private var previousMyListType = MyListTypes.CATEGORY

    internal var selectedMyListType = MyListTypes.CATEGORY

    /**
     * Posts the email content built from the sections of myListDataList.
     */
    val emailMyListLiveData = SingleLiveEvent<MyListEmailModel>()

    /**
     * Formats the stored phone number with the US country code; the getter falls back to an empty
     * string when PhoneNumberUtils.formatNumber returns null, so callers never see null.
     */
    val phoneNumberUsedInStore: String
        get() {
            return PhoneNumberUtils.formatNumber(
                userPreferences.phoneNumber, Locale.US.country
            )
                ?: ""
        }

    /**
     * Makes triggerTrackStateAnalytics post only once until clearTrackActions resets it.
     */
    private var isTrackStateTriggered = false

    var hasPurchaseHistroy = false
    var canShowListSuggestionsFromProductList = false

    /**
     * Full quick-add result before the eligibility filter, kept so updateQuickListSuggestions can
     * re-mark and re-filter it after the list changes.
     */
    private var quickAddSuggestionsList = mutableListOf<ProductModel>()

    private val _quickAddLiveData = MutableLiveData<List<ProductModel>>()
    val quickAddLiveData: LiveData<List<ProductModel>> get() = _quickAddLiveData

    /**
     * Grid of the user's lists, built by getCustomListsData.
     */
    private val _customListDataFromXAPI = MutableLiveData<List<ContextualCardData>>()
    val customListDataFromXAPI: LiveData<List<ContextualCardData>> get() = _customListDataFromXAPI
    /**
     * Starts in Loading; the all-list loaders and the database fallback set it to Success, and
     * isFailedScreenLoadingState reads it.
     */
    val shoppingListScreenLoadingState: MutableState<ScreenLoadingState> =
        mutableStateOf(ScreenLoadingState.Loading)
    val isFailedScreenLoadingState: Boolean
        get() = shoppingListScreenLoadingState.value == ScreenLoadingState.Failed

    /**
     * Quick-add card built by getQuickListContextualCardData.
     */
    val quickListDataList: MutableState<ContextualCardData?> = mutableStateOf(null)
    /**
     * True until an all-list load finds at least one entry.
     */
    var isShoppingListDataEmpty: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Card for the primary list, replaced by getAllListFromXAPI and updateShoppingListUI.
     */
    val shoppingListDataFromXAPI = mutableStateOf(ContextualCardData(title = SHOPPING_LIST_TITLE))

    private val _listSuggestionsLiveData = MutableLiveData<List<ProductModel>>()
    val listSuggestionsLiveData: LiveData<List<ProductModel>> get() = _listSuggestionsLiveData
    /**
     * Posted true each time updateUncheckedItemCount finishes.
     */
    val listSuggestionsDataLoaded: SingleLiveEvent<Boolean> get() = listSuggestionsDataLoadedDelegate.value
    /**
     * Posts the id of an item whose view-similar action was tapped.
     */
    val viewSimilarLiveData: SingleLiveEvent<String> = SingleLiveEvent()
    val viewSimilarActionData: LiveData<String> get() = viewSimilarLiveData

    /**
     * Status sent by the last update request, reused by the "myListSyncUpdateError" retry.
     */
    private var statusForRetry: Int? = 0
    lateinit var listName: String

    /**
     * Mapped ad for the small banner; null while a fetch is pending or when no ad arrived.
     */
    var googleAdResponseReceived = mutableStateOf<AEMZoneUiModel?>(null)
    val navigateToNextScreen: SingleLiveEvent<ScreenNavigation> get() = navigateToNextScreenDelegate.value
    val triggerTrackStateAnalytics: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Per item id, the analytics actions already sent, so each id and action pair fires once until
     * clearTrackActions.
     */
    private var trackActionListPerIds = HashMap<String, MutableList<String>>()

    /**
     * These events read lazy delegates declared further down, so each event object is created on
     * its first read rather than at construction.
     */
    val createOrEditApiCallInProgress: MutableLiveData<Boolean> get() = createOrEditApiCallInProgressDelegate.value
    val createOrEditApiErrorMessages: SingleLiveEvent<String> get() = createOrEditApiErrorMessagesDelegate.value
    val onNewCustomListCreated: SingleLiveEvent<ShoppingListDataModel> get() = onNewCustomListCreatedDelegate.value
    val onListRenamedEvent: SingleLiveEvent<ShoppingListDataModel> get() = onListRenamedEventDelegate.value
    val onListDeletedEvent: SingleLiveEvent<Boolean> get() = onListDeletedEventDelegate.value
    val hideCreateOrEditBottomSheet: SingleLiveEvent<Boolean> get() = hideCreateOrEditBottomSheetDelegate.value
    val onItemMovedEvent: SingleLiveEvent<Boolean> get() = onItemMovedEventDelegate.value
    /**
     * The initial value comes from shoppingListDataModel on first access, not when the view
     * model is built.
     */
    val selectedChangeList: MutableLiveData<ShoppingListDataModel> get() = selectedChangeListDelegate.value

    /**
     * The flag is read on the first catalog response and then stays fixed for the view model's
     * life.
     */
    private val isFilterProductsApiMigrationEnabled: Boolean by lazy {
        MyListFeatureFlagUtils.isFilterProductsApiMigrationEnabled()
    }
    /**
     * Minimum number of days passed to TimeUtil when deciding whether to show list suggestions
     * again.
     */
    private var minDisplayDays : Int = 7

    /**
     * Declaration order matches the indices 0, 1 and 2 that getSelectedShoppingListSortType maps.
     */
    enum class MyListTypes {
        CATEGORY, STORE_AISLES, MOST_RECENT
    }

    enum class ScreenLoadingState {
        Loading, Success, Failed
    }

    companion object {
        const val TAG = "ShoppingListViewModel"
        const val AISLE_TITLE = "Aisle"
        const val CHECKED_STATE_TRUE = 1
        const val ASK_ASSOCIATE = "Ask Associate"
        const val UNKNOWN_ASK_FOR_HELP = "Unknown, Ask for Help"
        const val SHOPPING_LIST_TITLE = "Shopping list"
        const val CHECKED_STATE_FALSE = 0
        private const val ADDITIONAL_TAG = "MyListResponse"
        private const val HEADER_COLLAPSE_ACTION = "list-tools|collapse-%s"

        /**
         * Wait in milliseconds between a list sync and checkForToolTip.
         */
        private const val SYNC_MY_LIST_TOOLTIP_DELAY = 500L
    }

    /**
     * Holders behind listSuggestionsDataLoaded and navigateToNextScreen; each event object is
     * created on first read of that property.
     */
    private val listSuggestionsDataLoadedDelegate = lazy { SingleLiveEvent<Boolean>() }

    private val navigateToNextScreenDelegate = lazy { SingleLiveEvent<ScreenNavigation>() }

    /**
     * Records the outgoing type before switching so updateExpandedState can save that type's open
     * sections. Setting the same type again changes no label but still copies it into
     * previousMyListType. Example: CATEGORY to STORE_AISLES leaves previous at CATEGORY, sets the
     * aisle text and notifies the binding.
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

    private val createOrEditApiErrorMessagesDelegate =
        lazy { SingleLiveEvent<String>() }

    private val onNewCustomListCreatedDelegate =
        lazy { SingleLiveEvent<ShoppingListDataModel>() }

    private val onListRenamedEventDelegate =
        lazy { SingleLiveEvent<ShoppingListDataModel>() }

    private val onListDeletedEventDelegate =
        lazy { SingleLiveEvent<Boolean>() }

    private val hideCreateOrEditBottomSheetDelegate =
        lazy { SingleLiveEvent<Boolean>() }

    private val onItemMovedEventDelegate =
        lazy { SingleLiveEvent<Boolean>() }

    private val selectedChangeListDelegate =
        lazy { MutableLiveData<ShoppingListDataModel>() }

    /**
     * Loads every list entry from the server for the overview card. Offline it reads the database
     * copy and shows the network error. On any non-success status it posts
     * "myListSyncGetAllErrorMultiList", which retryListSyncAPI maps back here, and falls back to
     * the database. On success it refreshes the unchecked count before building the card, then
     * sets the screen to Success and fires the one-time track state.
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
                        errorMessageLiveData.postValue("myListSyncGetAllErrorMultiList")
                        updateShoppingListEntryDataFromDB()
                        return@launch
                    }
                }
                val shoppingListDataEmpty = isShoppingListDataEmpty
                val shoppingList = getAllListResponse.data
                // Emptiness follows the response data, so a successful call with no entries still
                // shows the empty state.
                shoppingListDataEmpty.value = if (shoppingList.isNullOrEmpty()) true
                else false

                // A null or empty response gives a zero-count card; otherwise getShoppingListData
                // builds the preview from the entries.
                shoppingListDataFromXAPI.value =
                    if (getAllListResponse.data.isNullOrEmpty()) ContextualCardData(
                        bottomButtonAction = "Shopping list",
                        bottomButtonLabel = "Shopping list",
                        itemCount = 0,
                        listItem = emptyList()
                    ) else getShoppingListData(getAllListResponse.data)
                shoppingListScreenLoadingState.value = ScreenLoadingState.Success
                triggerTrackStateAnalytics()
            }
        } else {
            updateShoppingListEntryDataFromDB()
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    /**
     * Database fallback. It dismisses the progress dialog first, then either builds the card from
     * stored entries or marks the list empty; either way the screen ends in Success, so a failed
     * network load never leaves it in Loading.
     */
    private fun updateShoppingListEntryDataFromDB() {
        viewModelScope.launch(Dispatchers.IO) {
            dismissMyListProgressDialog()
            val list = myListSyncProductUseCaseImpl.getAllListFromDBForMultiList()
            if (list.isNotEmpty()) {
                updateShoppingListUI(list)
            } else {
                isShoppingListDataEmpty.value = true
                triggerTrackStateAnalytics()
            }
            shoppingListScreenLoadingState.value =
                ScreenLoadingState.Success
            isDataLoaded = true
        }
    }

    /**
     * Loads the custom lists (v2) for the grid. The lists are saved to the database before the
     * grid is posted, so a later database read sees the same lists. Failure handling matches
     * getAllListFromXAPI, retry key included; offline it only shows the network error and leaves
     * the loading state as it is.
     */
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
                val customLists = customListsResponse.data?.lists
                myListSyncProductUseCaseImpl.saveGetAllListV2DataInDB(customLists)
                _customListDataFromXAPI.postValue(getCustomListsData(customListsResponse.data?.lists))
                shoppingListScreenLoadingState.value = ScreenLoadingState.Success
                triggerTrackStateAnalytics()
            }
        } else {
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    /**
     * Renaming to the current name skips the call and just closes the sheet. Otherwise the
     * in-progress flag brackets the request. On success the model's name is changed and stored as
     * the active list before the sheet closes and onListRenamedEvent fires, so observers read the
     * new name; any other status posts the server message.
     */
    fun renameCustomList(listId: String, listName: String) {
        if (Utils.isNetworkAvailable()) {
            if (listName == shoppingListDataModel?.listName) {
                hideCreateOrEditBottomSheet.postValue(true)
                return
            }
            createOrEditListApiCallJob?.cancel()
            createOrEditListApiCallJob = viewModelScope.launch(Dispatchers.IO) {
                createOrEditApiCallInProgress.postValue(true)
                val resource = myListSyncProductUseCaseImpl.renameCustomList(listId, listName)
                createOrEditApiCallInProgress.postValue(false)
                when (resource.status) {
                    Status.SUCCESS -> {
                        shoppingListDataModel?.listName = listName
                        ShoppingListUtils.setActiveShoppingListInfoInPreferences(
                            shoppingListDataModel
                        )
                        hideCreateOrEditBottomSheet.postValue(true)
                        onListRenamedEvent.postValue(shoppingListDataModel)
                    }
                    else -> createOrEditApiErrorMessages.postValue(resource.message)
                }
            }
        } else {
            createOrEditApiCallInProgress.postValue(false)
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    /**
     * Deletes a custom list by id. The progress dialog is dismissed before the result is read;
     * failure posts the server message, or "myListDeleteListError" when there is none, and success
     * posts onListDeletedEvent.
     */
    fun deleteList(listId: String) {
        if (Utils.isNetworkAvailable()) {
            viewModelScope.launch(Dispatchers.IO) {
                val resource = myListSyncProductUseCaseImpl.deleteCustomList(listId)
                dismissMyListProgressDialog()
                when (resource.status) {
                    Status.SUCCESS -> onListDeletedEvent.postValue(true)
                    else -> {
                        val message = resource.message
                        errorMessageLiveData.postValue(message ?: "myListDeleteListError")
                    }
                }
            }
        } else {
            dismissMyListProgressDialog()
            Utils.showNetworkNotAvailableError()
        }
    }

    /**
     * Builds the overview card from stored entries. The database fallback calls it only with a
     * non-empty list, so it marks the list as not empty; the zero-count branch covers an empty
     * input.
     */
    private suspend fun ShoppingListViewModel.updateShoppingListUI(listSyncGetAllList: List<ShoppingListEntryData>) {
        updateUncheckedItemCount()
        isShoppingListDataEmpty.value = false

        shoppingListDataFromXAPI.value =
            if (listSyncGetAllList.isNotEmpty()) {
                getShoppingListData(listSyncGetAllList)
            } else {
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

    /**
     * The preview keeps, in order, up to five entries of item type "PRD" that have both an image
     * URL and a name, while the count covers all entries. Example: 8 entries of which 6 qualify
     * give the first 5 of those 6 as image and name pairs and itemsCount 8. A null list gives the
     * zero-count card.
     */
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

    /**
     * One card per list, in response order. The list with listType "primary" gets the fixed
     * shopping list title and isListCard false; every other list uses its own name, or empty, and
     * is a list card. Each card previews up to five "PRD" items that have an image and a name, and
     * itemsCount falls back to 0 when absent.
     */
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
                // Example: cards A, B, C, D become A, D, C, B; with a single card nothing moves.
                if (gridItems.size > 1) {
                    // Keep the first card in place and reverse the order of the remaining cards.
                    gridItems.subList(1, gridItems.size).reverse()
                }
            }
        } else {
            // A null or empty response still gives one zero-count shopping list card, so the grid
            // is never empty.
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

    /**
     * Counts rows in the sync database whose checked flag is false, for the active list when
     * custom lists v1 is on or for all rows otherwise. Example: 10 rows with 4 checked store 6.
     * listSuggestionsDataLoaded is posted after every count.
     */
    private suspend fun updateUncheckedItemCount() {
        doInIo {
            val listId =
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    shoppingListDataModel?.listId
                } else {
                    null
                }
            val myListItems = myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB(listId)
            val count = myListItems.filterNot { it.checked }.count()
            totalUncheckedBPNAndFFTCount = count
            listSuggestionsDataLoaded.postValue(true)
        }
    }


    /**
     * Does nothing offline or when the user is logged out. With isListSuggestionAPICall the quick
     * list loads first and the suggestions follow 200 ms later; otherwise isForListShortcut picks
     * the quick list alone or the suggestions alone. Example: (false, false) loads only the
     * suggestions.
     */
    fun fetchQuickAddData(isForListShortcut: Boolean, isListSuggestionAPICall: Boolean) {
        if (Utils.isNetworkAvailable() && UserSession.getInstance().isLoggedIn(Settings.GetSingltone().appContext)) {
            viewModelScope.launch(Dispatchers.IO) {
                if (isListSuggestionAPICall) {
                    fetchQuickListDataFromNewApi()
                    delay(200)
                    fetchListSuggestionsDataNewApi()
                } else {
                    if(isForListShortcut) {
                        fetchQuickAddData()
                    } else {
                        fetchListSuggestionsDataNewApi()
                    }
                }
            }

        }
    }

    /**
     * The quick-add products (quick list starter) of the list; on a list's details page
     * ([isFromListDetails]) the list suggestions follow.
     */
    fun fetchQuickAddData(isFromListDetails: Boolean = false) {
        // Same guards as the two-flag overload; the suggestions load 200 ms after the quick list
        // only for a list's details page.
        if (Utils.isNetworkAvailable() && UserSession.getInstance().isLoggedIn(Settings.GetSingltone().appContext)) {
            viewModelScope.launch(Dispatchers.IO) {
                fetchQuickListDataFromNewApi()
                if (isFromListDetails) {
                    delay(200)
                    fetchListSuggestionsDataNewApi()
                }
            }
        }
    }


    /**
     * Requests the quick list starter placement, scoped to the active list when custom lists v1 is
     * on. On a success with products, each qty is reset to 0, the full list is kept in
     * quickAddSuggestionsList and only the eligible subset is posted. The banner shows even if
     * that subset is empty, until updateQuickListSuggestions recomputes it. Any other outcome
     * hides the banner and posts an empty list.
     */
    private suspend fun fetchQuickListDataFromNewApi() {
        val quickReorderResultsData: DataWrapper<*> =
            myListPersonalizationUseCase.callPersonalizationProductAPI(
                PersonalizationPlacement.UMA_QUICK_LIST_STARTER.value,
                true,
                if (MyListFeatureFlagUtils.isCustomListV1Enabled) shoppingListDataModel?.listId else null
            ) as DataWrapper<*>
        if (quickReorderResultsData != null && quickReorderResultsData.status == DataWrapper.STATUS.SUCCESS) {
            val resultsList = quickReorderResultsData.data as List<ProductModel>?
            if (resultsList?.isNotEmpty() == true) {
                showQuickBasketBanner = true
                resultsList.forEach {
                    it.qty = 0
                }
                quickAddSuggestionsList = resultsList.toMutableList()
                val eligibleProductList =
                    myListPersonalizationUseCase.getEligibleQuickListSuggestions(resultsList)
                _quickAddLiveData.postValue(eligibleProductList)
            } else {
                showQuickBasketBanner = false
                _quickAddLiveData.postValue(emptyList())
            }
        } else {
            showQuickBasketBanner = false
            _quickAddLiveData.postValue(emptyList())
        }

    }

    /**
     * Same request pattern for the list suggestions placement: quantities are zeroed and only
     * eligible products are posted. A non-empty success also recounts unchecked items, which in
     * turn posts listSuggestionsDataLoaded; a failure or no data posts an empty list.
     */
    private suspend fun fetchListSuggestionsDataNewApi() {
        val listSuggestionResultsData: DataWrapper<*> =
            myListPersonalizationUseCase.callPersonalizationProductAPI(
                PersonalizationPlacement.UMA_LIST_SUGGESTIONS.value,
                true,
                if (MyListFeatureFlagUtils.isCustomListV1Enabled) shoppingListDataModel?.listId else null
            ) as DataWrapper<*>
        if (listSuggestionResultsData != null && listSuggestionResultsData.status == DataWrapper.STATUS.SUCCESS) {
            val resultsList = listSuggestionResultsData.data as List<ProductModel>?
            if (resultsList?.isNotEmpty() == true) {
                resultsList.forEach {
                    it.qty = 0
                }
                val eligibleProductList =
                    myListPersonalizationUseCase.getEligibleQuickListSuggestions(resultsList)
                _listSuggestionsLiveData.postValue(eligibleProductList)
                updateUncheckedItemCount()
            } else {
                _listSuggestionsLiveData.postValue(emptyList())
            }
        } else {
            _listSuggestionsLiveData.postValue(emptyList())
        }

    }

    /**
     * Takes the first five products before filtering, so items without an image or a name are
     * dropped rather than replaced. Example: 7 products where the second lacks an image give 4
     * image pairs and listSize 7.
     */
    fun getQuickListContextualCardData(productList: List<ProductModel>) {
        val imageList = productList.take(5) // take first 5 items
            .filter {
                !it.imageUrl.isNullOrBlank() &&
                        !it.name.isNullOrBlank()
            }
            .map { product ->
                Pair(
                    product.imageUrl ?: "",
                    product.name ?: ""
                )
            }

        quickListDataList.value = ContextualCardData(title = BannerUtils.getString(R.string.quick_add_product_list_header),
            listSize = productList.size,
            imageList = imageList)
    }

    /**
     * Maps a picker index to a sort type; any index outside 0 to 2 falls back to CATEGORY.
     */
    fun getSelectedShoppingListSortType(selectedType: Int): MyListTypes {
        return when (selectedType) {
            0 -> MyListTypes.CATEGORY
            1 -> MyListTypes.STORE_AISLES
            2 -> MyListTypes.MOST_RECENT
            else -> MyListTypes.CATEGORY
        }
    }

    /**
     * Tool options come from a string array chosen by the custom lists v1 flag. Each option gets
     * its confirmation text and enabled state from the two helpers below, which compare against
     * the same localized strings.
     */
    fun getMyProductListToolsList(): List<MyListToolUiModel> {
        val optionList = if (MyListFeatureFlagUtils.isCustomListV1Enabled) {
            Settings.GetSingltone().getAppContext().resources.getStringArray(R.array.custom_list_tools_array)
                .filterNotNull()
        } else {
            Settings.GetSingltone().getAppContext().resources.getStringArray(R.array.product_tools_array_list_blank)
                .filterNotNull()
        }

        return optionList.map { option ->
            MyListToolUiModel(
                title = option,
                confirmationHeader = getMyListToolConfirmationDescription(option),
                enable = isMyListToolItemEnabled(option),
            )
        }
    }

    /**
     * Matches on localized titles, so a title that is not one of these strings yields null and the
     * tool has no confirmation text. Delete list reuses the delete-all-items description.
     */
    fun getMyListToolConfirmationDescription(title: String): String? {
        return when (title) {
            BannerUtils.getString(R.string.share_item) -> {
                BannerUtils.getString(R.string.share_item_desc)
            }

            BannerUtils.getString(R.string.uncheck_all_items) -> {
                BannerUtils.getString(R.string.uncheck_all_items_desc)
            }

            BannerUtils.getString(R.string.delete_checked_items) -> {
                BannerUtils.getString(R.string.delete_all_checked_items_desc)
            }

            BannerUtils.getString(R.string.delete_all_items) -> {
                BannerUtils.getString(R.string.delete_all_items_desc)
            }
            BannerUtils.getString(R.string.delete_list) -> {
                BannerUtils.getString(R.string.delete_all_items_desc)
            }

            else -> null
        }
    }

    /**
     * Enabled rules: share needs a section when custom lists v1 is on; uncheck-all and
     * delete-checked need a checked item; delete-all and email need a section; sync is always on;
     * rename and delete list need a secondary list; unknown titles are disabled. Every section
     * check reads myListDataList.
     */
    fun isMyListToolItemEnabled(title: String): Boolean {
        return when (title) {
            BannerUtils.getString(R.string.share_item) -> {
                if(MyListFeatureFlagUtils.isCustomListV1Enabled) {
                    myListDataList.filterIsInstance<MyListUiModel>()
                        .isNotEmpty()
                } else {
                    true
                }
            }

            BannerUtils.getString(R.string.uncheck_all_items),
                BannerUtils.getString(R.string.delete_checked_items) -> {
                isAnyListItemChecked()
            }

            BannerUtils.getString(R.string.delete_all_items) -> {
                myListDataList.filterIsInstance<MyListUiModel>()
                    .isNotEmpty()
            }

            BannerUtils.getString(R.string.sync) -> {
                true
            }
            BannerUtils.getString(R.string.email_list) -> {
                isEmailListEnabled()
            }
            BannerUtils.getString(R.string.rename_list) -> {
                shoppingListDataModel?.isSecondaryList == true
            }
            BannerUtils.getString(R.string.delete_list) -> {
                shoppingListDataModel?.isSecondaryList == true
            }
            else -> {
                false
            }
        }
    }

    /**
     * An item counts as checked when isSelected is 1; only items inside section wrappers are
     * examined.
     */
    private fun isAnyListItemChecked(): Boolean {
        return myListDataList.filterIsInstance<MyListUiModel>()
            .any { myList ->
                myList.itemList.filterIsInstance<MyListBaseUiModel>()
                    .any { it.isSelected == 1 }
            }
    }

    private fun isEmailListEnabled(): Boolean {
        return myListDataList.filterIsInstance<MyListUiModel>().isNotEmpty()
    }

    /**
     * Clearing the flag lets the next initiateMyListProgressDialog post a show again.
     */
    internal fun dismissMyListProgressDialog() {
        isMyListProgressBarLoading = false
        _isMyListProgressBarShown.postValue(ProgressBarData(false))
    }

    /** The list the user is working on now (the one items are added to). */
    fun getCurrentlyAddedList(): ShoppingListDataModel? = shoppingListDataModel

    /**
     * Builds a model from the card's id, secondary flag and title.
     */
    fun getShoppingListDataModel(listData: ContextualCardData): ShoppingListDataModel {
        return ShoppingListDataModel(
            listData.listId,
            listData.isSecondaryList,
            listData.title,
        )
    }

    /**
     * Resets the use case's running-sync flag, syncs the list for the stored store id with
     * forceSync, reloads from the database whatever the result, then reports a failure.
     * errorHandeled is local to the call, so each call posts "Generic Error Action" at most once.
     * isFromEntryScreen also reloads quick-add data, and the tooltip check waits
     * SYNC_MY_LIST_TOOLTIP_DELAY. Offline it skips the server and reloads the stored list.
     */
    fun syncShoppingListFromServer(isChecked: Boolean = false, isFromEntryScreen: Boolean = false) {
        if (Utils.isNetworkAvailable()) {
            var errorHandeled = false
            initiateMyListProgressDialog()
            shoppingListApiCallJob?.cancel()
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
                if (apiResponse?.status == com.dornerel.core.component.data.DataWrapper.STATUS.FAILED) {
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
                checkForToolTip()
            }
        } else {
            dismissMyListProgressDialog()
            fetchListFromDB(isChecked)
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    /**
     * isChecked true skips the progress dialog and keeps updateCheckedUIJob, so toggling a check
     * mark does not flash the dialog. The query uses the active list id when custom lists v1 is
     * on.
     */
    fun fetchListFromDB(isChecked: Boolean = false, listId: String? = null) {
        if (!isChecked) {
            updateCheckedUIJob?.cancel()
            initiateMyListProgressDialog()
        }
        viewModelScope.launch(Dispatchers.IO) {
            val fetchDataFromDB = myListSyncProductUseCaseImpl.fetchAllFromMyListSyncDB(
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) shoppingListDataModel?.listId else null
            )
            when (fetchDataFromDB.status) {
                Status.SUCCESS -> {
                    try {
                        if (MyListFeatureFlagUtils.isListEnhancementsV2Enabled()) {
                            checkOperation = isChecked
                        }
                        // applyFetchedList runs on the main dispatcher because it changes state
                        // the UI observes.
                        viewModelScope.launch(Dispatchers.Main) {
                            applyFetchedList(fetchDataFromDB, this@ShoppingListViewModel)
                        }
                    } catch (e: CancellationException) {
                        dismissMyListProgressDialog()
                    }
                }

                else -> dismissMyListProgressDialog()
            }
            // Posted even when the database read fails, so observers always learn that the reload
            // ended.
            _listSyncUpdated.postValue(true)
        }
    }

    /**
     * The callback runs on the main thread with true only when the use case reports that the limit
     * is not reached, that is, when a new list may be created. At the limit the callback is never
     * called; "CUSTOM_LIST_LIMIT_EXCEED_ERROR" is posted instead, and retryListSyncAPI answers
     * that key by reloading the lists and quick-add data.
     */
    fun isListLimitReached(callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!myListSyncProductUseCaseImpl.isListLimitReached()) {
                withContext(Dispatchers.Main) {
                    callback(true)
                }
            } else {
                errorMessageLiveData.postValue("CUSTOM_LIST_LIMIT_EXCEED_ERROR")
            }
        }
    }

    /**
     * Custom list counterpart of syncShoppingListFromServer with the same order of steps. It does
     * nothing when the active list or its id is missing or empty, and it never reloads quick-add
     * data.
     */
    fun syncCustomListFromServer(isChecked: Boolean = false) {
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
                            listId = shoppingListDataModel?.listId!!
                        )
                        // Reloading the list from the Sync DB.
                        fetchListFromDB(isChecked, shoppingListDataModel?.listId)
                        // Error handling.
                        if (apiResponse?.status == com.dornerel.core.component.data.DataWrapper.STATUS.FAILED) {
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

    /**
     * Looks up offers for each product in turn, passing its UPC, title and BPN, and appends them
     * in product order. The callback runs exactly once: with the collected offers, or with an
     * empty list when the input is null.
     */
    internal suspend fun fetchProductOffersV2(
        syncedProductList: List<MyProductListUiModel>?, offersListCallBacK: (List<OfferObject>) -> Unit,
    ) {
        val offersListInfo = mutableListOf<OfferObject>()
        if (syncedProductList == null) {
            offersListCallBacK(offersListInfo)
            return
        }

        for (productList in syncedProductList) {
            val upc = productList.upc
            val productTitle = productList.productTitle
            val bpnId = productList.bpnId
            val offers =
                offersRepository.getOffersByUpcSuspend(upc, false, "", "", productTitle, bpnId)
            offersListInfo.addAll(offers)
        }
        offersListCallBacK(offersListInfo)
    }


    /**
     * Builds the store-aisle view from flat items: out-of-stock first, then aisle sections by
     * title string, then the unknown section, then checked items. The result goes through
     * returnMyListSyncProductData with isFromAisle true, where getParsedList reorders aisle titles
     * by number, so "Aisle 10" ends up after "Aisle 2".
     */
    internal fun fetchProductListStoreAisleDataV2(syncListData: List<BaseUiModel>?) {
        val setUnKnownAisleMyListData = mutableListOf<BaseUiModel>()
        val checkedItems = mutableListOf<BaseUiModel>()
        val outOffStockItems = mutableListOf<BaseUiModel>()
        val aisleData = mutableListOf<MyListUiModel>()
        addItemsToRespectiveSectionForAisleSort(
            syncListData, aisleData, outOffStockItems, checkedItems, setUnKnownAisleMyListData
        )

        val mAisleMyList = mutableListOf<BaseUiModel>()
        /*Check for section*/
        if (outOffStockItems.isNotEmpty()) {
            mAisleMyList.add(MyListUiModel("ITEM_OUT_OF_STOCK", true, outOffStockItems))
        }
        val sortedAisleData = aisleData.sortedBy { it.sectionTitle }
        mAisleMyList.addAll(sortedAisleData)
        if (setUnKnownAisleMyListData.isNotEmpty()) {
            mAisleMyList.add(
                MyListUiModel(
                    "Unknown, Ask for Help",true,
                    setUnKnownAisleMyListData
                )
            )
        }
        if (checkedItems.isNotEmpty()) {
            mAisleMyList.add(MyListUiModel("Checked", true, checkedItems))
        }
        returnMyListSyncProductData(
            Resource.success(
                MyListDataModel(
                    filterPillsUiModel = MyListFilterPillsUiModel(),
                    uiModelList = mAisleMyList
                )
            ),
            false, isFromAisle = true
        )
    }

    /**
     * Puts each item into one bucket, tested in this order: out of stock, checked (isSelected 1),
     * a known aisle grouped by exact aisleLocation, else unknown. Example: a checked product in
     * Aisle 3 goes to checked, not to Aisle 3. Every element must be a MyListBaseUiModel, because
     * the checked test casts it.
     */
    private fun addItemsToRespectiveSectionForAisleSort(
        syncListData: List<BaseUiModel>?,
        aisleData: MutableList<MyListUiModel>,
        outOffStockItems: MutableList<BaseUiModel>,
        checkedItems: MutableList<BaseUiModel>,
        setUnKnownAisleMyListData: MutableList<BaseUiModel>

        ) {
        syncListData?.forEach { data ->
            if (data is MyProductListUiModel && (data).isItemOutOfStock) {
                outOffStockItems.add(data)
            } else if ((data as MyListBaseUiModel).isSelected == 1) {
                checkedItems.add(data)
            } else if (data is MyProductListUiModel && data.aisleLocation != "Unknown, Ask for Help") {
                val mListUIModel = aisleData.find { it.sectionTitle == data.aisleLocation }
                if (mListUIModel?.itemList != null) {
                    mListUIModel.itemList?.add(data)
                } else {
                    val mAisletListUIModel = MyListUiModel(
                        data.aisleLocation,true,
                        mutableListOf(data)
                    )
                    aisleData.add(mAisletListUIModel)
                }
            } else {
                setUnKnownAisleMyListData.add(data)
            }
        }
    }

    /**
     * Publishes a list result. Most-recent data is shown as given; other sort types go through
     * getParsedListV2 first. Either way expanded states are carried over before myListDataList is
     * replaced and the list is posted. A success without data changes nothing but still notifies
     * the binding.
     */
    internal fun returnMyListSyncProductData(
        myListResource: Resource<MyListDataModel>, isFromMostRecent: Boolean, isFromAisle: Boolean = false,
    ) {
        if (myListResource.status == Status.SUCCESS) {
            myListResource.data?.let {
                if (isFromMostRecent) {
                    updateExpandedState(it.uiModelList)
                    myListDataList.clear()
                    myListDataList.addAll(it.uiModelList)
                    _myProductListLiveData.postValue(myListDataList)
                } else {
                   val parsedMyList = getParsedListV2(it.uiModelList,isFromAisle)
                    updateExpandedState(parsedMyList)
                    myListDataList.clear()
                    myListDataList.addAll(parsedMyList)
                    _myProductListLiveData.postValue(myListDataList)
                }
                dismissMyListProgressDialog()
            }
        } else if (myListResource.status == Status.ERROR) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG, Util.formatLog(
                    "MyListResponse", myListResource.errorCode, myListResource.message
                ), true
            )
            // Uses setValue, so the error path must run on the main thread; the success path posts
            // instead.
            errorMessageLiveData.value = myListResource.message ?: ""

        }
        // Data binding id of the list data
        notifyPropertyChanged(917)
    }

    private fun checkForToolTip() {
        checkToolTip.postValue(true)
    }

    /**
     * Skipped on the first load, when there is nothing to copy from. Example: Dairy is collapsed
     * in category view; after switching to aisles and back it comes back collapsed, because the
     * category map saved it by title on the switch away. Titles missing from the saved map keep
     * the value the new data has.
     */
    private fun updateExpandedState(newDataList: List<BaseUiModel>) {
        if (myListDataList.isEmpty()) return
        val newDataItems = newDataList.filterIsInstance<MyListUiModel>()
        if (previousMyListType == selectedMyListType) {
            // Same list type: carry over the expanded state of matching sections.
            newDataItems.forEach { wrapper ->
                val matchingWrapper =
                    myListDataList.filterIsInstance<MyListUiModel>()
                        .firstOrNull { it.sectionTitle == wrapper.sectionTitle }
                matchingWrapper?.let {
                    wrapper.isExpanded = it.isExpanded
                }
            }
        } else {
            /* 1. Retrieve the expanded state map of the previous list type or create an empty one
               2. Store the expanded state of each current section under its section title
               3. Retrieve the expanded state map of the selected list type or create an empty one
            */
            val previousExpandedMap = expandedStateMap[previousMyListType] ?: HashMap()
            // The previous type's map is created once and cleared on each later save, so titles
            // that disappeared do not linger.
            if (!expandedStateMap.containsKey(previousMyListType)) {
                expandedStateMap[previousMyListType] = previousExpandedMap
            } else {
                previousExpandedMap.clear()
            }
            myListDataList.filterIsInstance<MyListUiModel>().forEach { item ->
                previousExpandedMap[item.sectionTitle.orEmpty()] = item.isExpanded
            }
            val selectedExpandedMap = expandedStateMap[selectedMyListType] ?: HashMap()
            if (!expandedStateMap.containsKey(selectedMyListType)) {
                expandedStateMap[selectedMyListType] = selectedExpandedMap
            }
            newDataItems.forEach { wrapper ->
                selectedExpandedMap[wrapper.sectionTitle.orEmpty()]?.let { wrapper.isExpanded = it }
            }
        }
        // From here on both types match, so later reloads of the same sort type take the copy
        // path.
        previousMyListType = selectedMyListType
    }

    /**
     * The shape is decided by the first element alone: flat items go to
     * getParsedListFromUnformattedProductList and section wrappers to getParsedList, with an
     * unchecked cast. An empty list returns empty.
     */
    private fun getParsedListV2(newProductList: List<BaseUiModel>,isFromAisle:Boolean=false): List<BaseUiModel> {
        return if (newProductList.isEmpty()) {
            emptyList()
        } else if (newProductList.first() is MyListBaseUiModel) {
            getParsedListFromUnformattedProductList(newProductList as List<MyListBaseUiModel>)
        } else {
            getParsedList(newProductList as List<MyListUiModel>,isFromAisle)
        }
    }

    /**
     * Final order: out of stock, special offers (outside aisle view), the default category
     * section, the remaining sections, checked. Outside aisle view the remaining sections are
     * sorted alphabetically by title.
     */
    private fun getParsedList(dataList: List<MyListUiModel>, isAisle: Boolean): List<BaseUiModel> {

        val parsedList = mutableListOf<BaseUiModel>()
        val newDataList = mutableListOf<MyListUiModel>()
        val defaultSectionList =
            dataList.filter { it.sectionTitle == ShoppingListDataMapper.defaultCategory() }
        newDataList.addAll(dataList.filter {
            it.sectionTitle != "Checked" && it.sectionTitle != ShoppingListDataMapper.defaultCategory() &&
                    it.sectionTitle != "ITEM_OUT_OF_STOCK"
        })

        /*sort list*/
        val sortedList = newDataList.sortedBy { it.sectionTitle }.toMutableList()

        if (isAisle) {
            // Aisle view: titles containing "Aisle" sorted by number, then other titles
            // alphabetically, then Ask Associate and unknown. Example: Aisle 10, Bakery, Aisle 2,
            // Ask Associate become Aisle 2, Aisle 10, Bakery, Ask Associate. Section titles must
            // not be null here because of the non-null assertions.
            val aisleSection = dataList.filter {
                it.sectionTitle!!.contains("Aisle")
            }
            val unknownSection = dataList.filter {
                it.sectionTitle != "Unknown, Ask for Help"
                        && !it.sectionTitle!!.contains("Aisle")
                        && it.sectionTitle != "Checked"
                        && it.sectionTitle != "Ask Associate"
                        && it.sectionTitle != "ITEM_OUT_OF_STOCK"
            }.sortedBy { it.sectionTitle }
            val askAssociate = dataList.filter {
                it.sectionTitle == "Ask Associate" || it.sectionTitle == "Unknown, Ask for Help"
            }.sortedBy { it.sectionTitle }

            // Orders aisle sections by their aisle number
            val sortedData = object : Comparator<MyListUiModel> {
                override fun compare(first: MyListUiModel, second: MyListUiModel): Int {
                    // Digits are joined before parsing, so "Aisle 12B" gives 12, "Aisle 1-3" gives
                    // 13 and a title without digits gives 0.
                    val firstNumber = first.sectionTitle?.filter { it.isDigit() }?.toIntOrNull() ?: 0
                    val secondNumber = second.sectionTitle?.filter { it.isDigit() }?.toIntOrNull() ?: 0
                    return firstNumber.compareTo(secondNumber)
                }
            }
            val sortedAisles = aisleSection.sortedWith(sortedData)
            sortedList.clear()
            sortedList.addAll(sortedAisles)
            sortedList.addAll(unknownSection)
            sortedList.addAll(askAssociate)
        }

        /* 1. Retrieve the checked and out of stock sections.
        2. Move the special offers section ahead of the default category section (not in aisle view).
        3. Combine all sections and add them to the parsed list.*/
        val checkedSection = dataList.filter { it.sectionTitle == "Checked" }
        val outOfStockSection = dataList.filter { it.sectionTitle == "ITEM_OUT_OF_STOCK" }


        // The lookup ignores case and returns -1 when there is no such section; nothing is moved
        // then.
        val specialOffersList = sortedList.getIndexForSection("Special Offers")
        val specialOffersSection = if (specialOffersList >= 0 && specialOffersList < sortedList.size && !isAisle) {
            listOf(sortedList.removeAt(specialOffersList))
        } else {
            emptyList()
        }
        parsedList.addAll(outOfStockSection + specialOffersSection + defaultSectionList + sortedList + checkedSection)
        return parsedList
    }

    /**
     * Posts a show only when none is pending, so nested callers do not stack dialogs;
     * dismissMyListProgressDialog re-arms it.
     */
    private fun initiateMyListProgressDialog() {
        if (!isMyListProgressBarLoading) {
            isMyListProgressBarLoading = true
            _isMyListProgressBarShown.postValue(
                ProgressBarData(
                    true,
                    Settings.GetSingltone().appContext
                        .getString(com.dornerel.mcommerce.android.R.string.progress_dialog_label)
                )
            )
        }
    }

    /**
     * Returns the first index whose title matches ignoring case, or -1.
     */
    private fun List<MyListUiModel>.getIndexForSection(sectionTitle: String): Int {
        forEachIndexed { index, myListUiModel ->
            if (myListUiModel.sectionTitle?.lowercase() == sectionTitle.lowercase()) {
                return index
            }
        }
        return -1
    }

    /**
     * Attaches offers to products by exact match between offer.fromProductTitle and productTitle,
     * writing them into the existing item objects. Flat lists keep every element; for sectioned
     * lists each product inside a section gets its matches, which may be an empty list.
     */
    internal fun parseOffersIntoMyProductsList(
        listData: List<BaseUiModel>?,
        offers: List<OfferObject>
    ): List<BaseUiModel> {
        val updatedList: MutableList<BaseUiModel> = mutableListOf()
        // Returns the input as is when either input is empty, or an empty list when listData is
        // null.
        if (listData.isNullOrEmpty() || offers.isNullOrEmpty()) return listData ?: updatedList

        if (listData.first() is MyListBaseUiModel) {//isUnFormattedList
            listData.forEach {
                if (it is MyProductListUiModel) {
                    val matchingOffers = offers.filter { offer ->
                        offer.fromProductTitle == (it as MyProductListUiModel).productTitle
                    }

                    val myProductListUiModel = it
                    myProductListUiModel.offers = matchingOffers
                    updatedList.add(myProductListUiModel)
                } else {
                    updatedList.add(it)
                }
            }
        } else {
            listData.forEach { myListUiModel ->
                if (myListUiModel is MyListUiModel && offers.isNullOrEmpty().not()) {
                    myListUiModel.itemList.forEachIndexed { index, uiModel ->
                        if (uiModel is MyProductListUiModel) {
                            val matchingOffers = offers.filter { offer ->
                                offer.fromProductTitle == (uiModel as MyProductListUiModel).productTitle
                            }
                            (myListUiModel.itemList[index] as MyProductListUiModel).offers =
                                matchingOffers
                        }
                    }
                    updatedList.add(myListUiModel)
                }
            }
        }
        return updatedList
    }

    /**
     * Groups flat items into sections. Each item lands in the first matching bucket: out of stock,
     * checked, "Misc items", special offers (title compared ignoring case), else a section named
     * after its own title. Output order: out of stock, special offers, misc, other sections
     * alphabetically, checked. Example: a checked misc item goes to Checked.
     */
    private fun getParsedListFromUnformattedProductList(dataList: List<MyListBaseUiModel>): List<BaseUiModel> {
        val uiList: MutableList<BaseUiModel> = mutableListOf()
        var myListUiModel: MyListUiModel? = null
        val specialOffers: MutableList<MyListUiModel> = mutableListOf()
        var specialItems: MyListUiModel? = null
        var checkedItems: MyListUiModel? = null
        var miscItems: MyListUiModel? = null

        dataList.forEach { item ->
            when {
                item is MyProductListUiModel && item.isItemOutOfStock -> {
                    if (myListUiModel.isNull()) {
                        myListUiModel = MyListUiModel(
                            "ITEM_OUT_OF_STOCK",
                            true,
                            mutableListOf(item)
                        )
                    } else {
                        myListUiModel?.itemList?.add(item)
                    }
                }
                (item.isSelected == 1) -> {
                    if (checkedItems.isNull()) {
                        checkedItems =
                            MyListUiModel(
                                "Checked",
                                true,
                                mutableListOf(item)
                            )
                    } else {
                        checkedItems?.itemList?.add(item)
                    }
                }
                (item.sectionTitle == "Misc items") -> {
                    if (miscItems.isNull()) {
                        miscItems =
                            MyListUiModel(
                                "Misc items",
                                true,
                                mutableListOf(item)
                            )
                    } else {
                        miscItems?.itemList?.add(item)
                    }
                }
                (item.sectionTitle?.lowercase(Locale.ROOT) ==
                        "Special Offers"
                    .lowercase(Locale.ROOT)) -> {
                    if (specialItems.isNull()) {
                        specialItems =
                            MyListUiModel(
                                "Special Offers",
                                true,
                                mutableListOf(item)
                            )
                    } else {
                        specialItems?.itemList?.add(item)
                    }
                }
                else -> {
                    specialOffers.find { it.sectionTitle == item.sectionTitle }?.apply {
                        this.itemList.add(item)
                    } ?: kotlin.run {
                        specialOffers.add(
                            MyListUiModel(
                                item.sectionTitle,
                                true,
                                mutableListOf(item)
                            )
                        )
                    }
                }
            }
        }

        myListUiModel?.let { uiList.add(it) }

        specialItems?.let { uiList.add(it) }

        miscItems?.let { uiList.add(it) }

        if (specialOffers.isNullOrEmpty().not()) {
            uiList.addAll(specialOffers.sortedBy { it.sectionTitle })
        }

        checkedItems?.let { uiList.add(it) }

        return uiList
    }

    /**
     * Re-marks the stored quick-add suggestions against the sync database. A product counts as
     * added when its id equals some row's bpn, and as checked when that row is checked; rows
     * without a bpn are keyed by an empty string. It returns early when no suggestions are stored,
     * and the banner and live data then reflect only the eligible subset.
     */
    fun updateQuickListSuggestions() {
        doInIo {
            if (quickAddSuggestionsList.isNullOrEmpty()) {
                return@doInIo
            }

            // Items already in the synced list, keyed by bpn
            val usersPreAddedToMyListMap =
                myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB(
                    if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                        shoppingListDataModel?.listId
                    } else {
                        null
                    }
                ).associateBy { it.bpn.orEmpty() }

            // map is used only to update each product in place.
            quickAddSuggestionsList.map { productModel ->
                productModel.isAddedToProductList =
                    usersPreAddedToMyListMap.containsKey(productModel.id)
                productModel.isItemCheckedInList =
                    usersPreAddedToMyListMap[productModel.id]?.checked ?: false
            }

            val eligibleQuickListSuggestions: List<ProductModel> =
                myListPersonalizationUseCase.getEligibleQuickListSuggestions(quickAddSuggestionsList)

            showQuickBasketBanner = eligibleQuickListSuggestions.isNotEmpty()

            _quickAddLiveData.postValue(eligibleQuickListSuggestions)
        }
    }

    /**
     * Flattens the out-of-stock products from all sections of the displayed list.
     */
    private fun getAllOutOfStockItems(): List<MyListBaseUiModel> {
        val models: List<MyListBaseUiModel> =
            myListDataList.filterIsInstance<MyListUiModel>().map { models ->
                models.itemList.filterIsInstance<MyListBaseUiModel>()
                    .filter { it is MyProductListUiModel && it.isItemOutOfStock }
            }.flatten()

        return models
    }

    /**
     * Acts only after the share tool set shareProductList; it posts the email content from the
     * current sections and hides the spinner.
     */
    fun emailProductList() {
        if (shareProductList) {
            emailMyListLiveData.postValue(
                shoppingListUseCase.getProductListEmailContent(
                    myListDataList.filterIsInstance<MyListUiModel>()
                )
            )
            shareProductList = false
            _progressSpinnerStatus.postValue(false)
        }
    }

    /**
     * Routes view taps. When opened from the product list with custom lists v1 on, the active list
     * is stored first. Delete taps on cards go to deleteSelectedListItem; the out-of-stock cancel
     * removes all such products; tool models either share at once or open a confirmation dialog;
     * the small banner reports the ad click and opens its link. A tapped AutoCompleteItem is also
     * clipped.
     */
    override fun onClick(view: View, dataModel: BaseUiModel?) {
        if (isFromProduct && MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            ShoppingListUtils.setActiveShoppingListInfoInPreferences(shoppingListDataModel)
        }
        when {
            (view.id == R.id.tv_remove_deal_item ||
                    view.id == R.id.tv_remove_my_list_item_card) && dataModel is MyListBaseUiModel -> {
                deleteSelectedListItem(listOf(dataModel))
            }
            view.id == R.id.ivCancelOutOfStock -> {
                // The same map is refilled for each item, so one products-removed event is sent
                // per out-of-stock item, carrying that item's id.
                val map: HashMap<DataKeys, String> = HashMap()
                ShoppingListAnalyticsHelper.trackActionShoppingList(
                    "my-items|remove-all-oos",
                    HashMap()
                )
                // The list is stored for the "myListSyncOOSDeleteError" retry before the delete
                // starts.
                dataModelListForRetry = getAllOutOfStockItems()
                deleteSelectedMyListSyncItemV2(getAllOutOfStockItems())
                getAllOutOfStockItems().forEach { item ->
                    map[DataKeys.PRODUCT_ID] = item.id.orEmpty()

                    ShoppingListAnalyticsHelper.trackActionShoppingList("my-items|products-removed", map)
                }
            }
            view.id == R.id.btn_uncheck_all_from_list -> unCheckAllClickEvent.call()
            dataModel is MyListToolUiModel -> {
                when (dataModel.title) {
                    BannerUtils.getString(R.string.share_item) -> {
                        _progressSpinnerStatus.postValue(true)
                        shareProductList = true
                        emailProductList()
                        dismissListToolDialog.postValue(true)
                    }

                    BannerUtils.getString(R.string.sync),
                    BannerUtils.getString(R.string.uncheck_all_items),
                    BannerUtils.getString(R.string.delete_checked_items),
                    BannerUtils.getString(R.string.delete_all_items),
                    BannerUtils.getString(R.string.rename_list),
                    BannerUtils.getString(R.string.delete_list),
                    BannerUtils.getString(R.string.email_list),
                        -> {
                        dismissListToolDialog.postValue(true)
                        showListToolDialog.postValue(dataModel)
                    }
                }
            }
            view.id == R.id.cv_small_banner -> {
                val aemZoneModel = dataModel as? AEMZoneUiModel
                aemZoneModel?.let {
                    it.googleAdObject?.performClick("")
                    handleCommonCTALinkTypeClick(it)
                }
            }
        }

        // Offers
        if (dataModel is AutoCompleteItem) {
            // The item's category is found by index among the names and the id at that index is
            // used, so both arrays must stay aligned and contain the category; indexOf gives -1
            // for a missing one.
            val categoryIds: Array<String> = getCategoryIds()
            val categories: Array<String> = getCategories()

            clipOffer(dataModel, categoryIds[categories.indexOf(dataModel.category)])
        }
    }

    /**
     * Enables the view map button only when the store supports map links and at least one
     * unchecked item has aisle info that can be plotted; otherwise the state is cleared.
     */
    fun setViewMapButtonState(baseUiModels: List<BaseUiModel>) {
        // Only section wrappers count; their items are gathered into one list.
        val uiModel = baseUiModels.filterIsInstance<MyListUiModel>()
        val itemList = mutableListOf<MyListBaseUiModel>()
        uiModel.forEach {
            itemList.addAll(it.itemList.filterIsInstance<MyListBaseUiModel>())
        }
        if (itemList.isNotEmpty()) {
            // Stops at the first unchecked item: if the store state, the store map-link setting
            // and the plot flag all hold, the state becomes whether any unchecked item has
            // plottable aisle info. When every item is checked or a condition fails, the state
            // ends as null.
            itemList.forEach {
                if (it.isSelected == 0) {
                    if (userPreferences.ismState &&
                        Utils.isStoreLinkAndMapEnabled(userPreferences.storeId) &&
                        UtilFeatureFlagRetriever.isOmniPlotListOnMap()
                    ) {
                        var plotOnMap = false
                        if (itemList.isNotEmpty()) {
                            plotOnMap = itemList.any { it ->
                                it.isSelected == 0
                                        && isAisleInfoValidForPlotting(it.aisleInfo)
                            }
                        }
                        viewMapButtonState = plotOnMap
                        return
                    }
                }
            }
        }
        viewMapButtonState = null
    }
    /**
     * Valid when the aisle info has valid coordinates or contains one of the departments listed in
     * the resource array.
     */
    private fun isAisleInfoValidForPlotting(aisleInfo: AisleInfo?): Boolean {
        val deptArray = Settings.GetSingltone().appContext?.resources?.getStringArray(
            R.array.valid_store_departments_for_aisle_maplink
        )
        return aisleInfo != null &&
                (aisleInfo.isValidCoordinates() ||
                        deptArray?.let { aisleInfo.containsValidDepartments(it) } == true)
    }

    /**
     * This method is used to remove product list on click of close icon button.
     */
    fun removeMyListSyncProductCard(dataModel: Any, id: String?) {
        // Kept for the "myListSyncDeleteError" retry; the cast requires a MyListBaseUiModel.
        dataModelForRetry = dataModel as MyListBaseUiModel
        deleteSelectedMyListSyncItem(listOfNotNull(dataModelForRetry))
    }

    /**
     * Shows the progress dialog and deletes the given items in the background.
     */
    private fun deleteSelectedMyListSyncItem(dataModel: List<MyListBaseUiModel>) {
        initiateMyListProgressDialog()
        viewModelScope.launch(Dispatchers.IO) {
            // Deletes through the v2 path as a partial delete.
            removeProductCard(dataModel, false)
        }
    }

    /**
     * Sets the sort layout visibility, the list-to-cart button state and the item count
     * shown in the shopping list header.
     */
    fun setSaveToCartButtonVisibility(listData: List<BaseUiModel>?) {
        // Example: sections Dairy with 2 items and Checked with 3 give a count of 2; the button is
        // enabled if any counted item is an in-stock, unchecked actual product. A null or empty
        // list hides the sort layout.
        viewModelScope.launch(Dispatchers.IO) {
            showSortlayout = listData?.isNotEmpty() ?: false
            var count = 0
            enableListToCartButton = false
            listData?.filterIsInstance<MyListUiModel>()?.forEach { productListUiModel ->
                if (productListUiModel.sectionTitle != "Checked") {
                    count += productListUiModel.itemList.size
                    if (productListUiModel.itemList.isNotEmpty() && enableListToCartButton.not()) {
                        productListUiModel.itemList.forEach { item ->
                            if (item is MyProductListUiModel) {
                                if (item.itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue && !item.isItemOutOfStock
                                    && (item.isSelected != 1)
                                ) {
                                    enableListToCartButton = true
                                }
                            }
                        }
                    }
                }
            }

            val itemCount = if (count == 0) {
                Settings.GetSingltone().appContext.resources.getQuantityString(
                    R.plurals.my_products_list_item_count,
                    count,
                    count
                )
            } else if (count > 0) {
                Settings.GetSingltone().appContext.resources.getQuantityString(
                    R.plurals.my_products_list_item_count,
                    count,
                    count
                )
            } else {
                BannerUtils.getString(R.string.emptyString)
            }
            shoppingListItemCountText = itemCount
            updateListHeader.postValue(true)
        }
    }

    /**
     * Routes card actions by tag. The tapped position is stored on the item for focusNextItem.
     * Check toggles flip the state: a card at 1 sends 0 and vice versa, and haptics fire only when
     * checking. From the product list the change goes to the sync database with analytics;
     * otherwise it goes through the deals updateCheckedStatus.
     */
    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        if (isFromProduct && MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            // Store active shopping list info in preferences
            ShoppingListUtils.setActiveShoppingListInfoInPreferences(shoppingListDataModel)
        }
        val model = dataModel as? MyListBaseUiModel
        model?.position = pos
        when (tag) {
            "MY_LIST_ITEM_CARD_CLICKED" -> {
                selectedItemUiModel = dataModel as MyListItemUiModel
                screenNavigationLiveData.value =
                    ScreenNavigation(
                        3010,
                        Bundle().apply {
                            putParcelable("data_model", dataModel as Parcelable)
                        })
            }

            "MY_LIST_CARD_DELETE_CLICKED" -> {
                if (dataModel is MyListBaseUiModel) {
                    (dataModel as MyListBaseUiModel).isUpdated = false
                }
                selectedItem = dataModel as MyListBaseUiModel
                // Free-form text items are deleted as sync rows with swipe analytics; other items
                // go through the public removeProductCard, which also removes the id from the
                // synced list.
                if (selectedItem?.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
                    trackSwipeToDelete(dataModel as MyListBaseUiModel)
                    removeMyListSyncProductCard(dataModel, (dataModel as MyListBaseUiModel).id)
                } else {
                    removeProductCard(dataModel, (dataModel as MyListBaseUiModel).id)
                }
                // Deals also lose their annotation by offer id.
                if (dataModel is MyListDealsUiModel) {
                    FlippUtils.removeAnnotationFromItem((dataModel as MyListDealsUiModel).offerId)
                } else if (dataModel is MyListDealsWithEligibleItemsUiModel) {
                    FlippUtils.removeAnnotationFromItem((dataModel as MyListDealsWithEligibleItemsUiModel).offerId)
                }

                if (isFromProduct) {
                    removeClickEvent.value = selectedItem?.title
                }
                else if (MyListFeatureFlagUtils.isClippedDealsEnabled() && model != null) {
                    removeClickEvent.value = selectedItem?.title
                }
            }

            "MY_PRODUCT_LIST_CARD_DELETE_CLICKED" -> {
                // Product list delete: analytics, the deleted-id record, then the sync delete;
                // here the title is always posted.
                model?.isUpdated = false
                trackSwipeToDelete(model)
                selectedItem = dataModel as MyListBaseUiModel
                updateItemDeletedFromList((dataModel as MyListBaseUiModel).id)
                removeMyListSyncProductCard(dataModel, (dataModel as MyListBaseUiModel).id)
                removeClickEvent.value = selectedItem?.title
            }

            "MY_LIST_CARD_UPDATE_CLICKED" -> {
                if (isFromProduct) {
                    (dataModel as MyListBaseUiModel).isUpdated = true
                    val isSelected =
                        (dataModel as MyListBaseUiModel).isSelected==1
                    if (!isSelected) {
                        enableHapticFeedBack()
                    }
                    trackCheckUncheckAction(dataModel as MyListBaseUiModel, !isSelected)

                    // Notify observers about the newly checked item
                    if(MyListFeatureFlagUtils.isListEnhancementsV2Enabled() && !isSelected){
                        checkedItemEvent.postValue(CheckedItemDetail(pos, dataModel as MyListBaseUiModel))
                    }
                    updateCheckedStatusInMyListSyncDB(listOf(dataModel as MyListBaseUiModel), if (isSelected) 0 else 1)
                }
                else {
                    (dataModel as MyListBaseUiModel).isUpdated = true
                    val isSelected =
                        (dataModel as MyListBaseUiModel).isSelected ==1
                    if (!isSelected) {
                        enableHapticFeedBack()
                    }
                    // Notify observers about the newly checked item
                    if(MyListFeatureFlagUtils.isListEnhancementsV2Enabled() && !isSelected){
                        checkedItemEvent.postValue(CheckedItemDetail(pos, dataModel as MyListBaseUiModel))
                    }


                    updateCheckedStatus(listOf(dataModel as MyListBaseUiModel), if (isSelected) 0 else 1)
                }
            }
            "MY_PRODUCT_LIST_CARD_UPDATE_CLICKED" -> {
                if (isFromProduct) {
                    (dataModel as MyListBaseUiModel).isUpdated = true
                    val isSelected =
                        (dataModel as MyListBaseUiModel).isSelected ==1
                    if (!isSelected) {
                        enableHapticFeedBack()
                    }
                    trackCheckUncheckAction(dataModel as MyListBaseUiModel, !isSelected)
                    // Notify observers about the newly checked item
                    if(MyListFeatureFlagUtils.isListEnhancementsV2Enabled() && !isSelected){
                        checkedItemEvent.postValue(CheckedItemDetail(pos, dataModel as MyListBaseUiModel))
                    }
                    updateCheckedStatusInMyListSyncDB(listOf(dataModel as MyListBaseUiModel), if (isSelected) 0 else 1)
                }
                else {
                    (dataModel as MyListBaseUiModel).isUpdated = true
                    val isSelected =
                        (dataModel as MyListBaseUiModel).isSelected==1
                    if (!isSelected) {
                        enableHapticFeedBack()
                    }
                    // Notify observers about the newly checked item
                    if(MyListFeatureFlagUtils.isListEnhancementsV2Enabled() && !isSelected){
                        checkedItemEvent.postValue(CheckedItemDetail(pos, dataModel as MyListBaseUiModel))
                    }

                    updateCheckedStatus(listOf(dataModel as MyListBaseUiModel), if (isSelected) 0 else 1)
                }
            }

            "MEMBER_QR_CODE_BANNER" -> {
                when (dataModel) {
                    is DealsMemberCodeUIModel -> {
                        screenNavigationLiveData.value = ScreenNavigation(4018)
                    }
                }
            }

            "OFFER_CARD_DETAILS" -> {
                if (dataModel is MyListDealsUiModel || dataModel is MyListDealsWithEligibleItemsUiModel) {
                    val offerType = (dataModel as MyListBaseUiModel).itemType
                    // Grocery rewards open the reward details and weekly specials the offer
                    // details; any other type opens the deal details, with eligible-items deals
                    // converted to the plain deal model.
                    if (offerType == com.obdaria.listservices.Constants.OfferType.GROCERY_REWARDS.stringValue) {
                        val offerId = if (dataModel is MyListDealsUiModel) {
                            (dataModel as MyListDealsUiModel).offerId
                        } else if (dataModel is MyListDealsWithEligibleItemsUiModel) {
                            (dataModel as MyListDealsWithEligibleItemsUiModel).offerId
                        } else {
                            ""
                        }
                        navigateToRewardDetailsScreen(offerId)
                    } else if (offerType == com.obdaria.listservices.Constants.OfferType.WEEKLY_SPECIALS.stringValue) {
                        navigateToOfferDetails(dataModel as BaseUiModel)
                    }
                    else {
                        val dealsUiModel = if (dataModel is MyListDealsWithEligibleItemsUiModel) {
                            dataModel.mapToMyListDealsUiModel()
                        } else {
                            dataModel as MyListDealsUiModel
                        }
                        screenNavigationLiveData.value = ScreenNavigation(
                            3002,
                            Bundle().apply {
                                putParcelable("data_model", dealsUiModel as Parcelable)
                            }
                        )

                    }
                }
            }

            "MY_PRODUCT_LIST_VIEW_SIMILAR_CLICKED" -> {
                (dataModel as? MyListBaseUiModel)?.let {
                    viewSimilarLiveData.value = it.id
                }
            }

            "MY_LIST_ITEM_DETAILS_CLICKED" -> {
                screenNavigationLiveData.value =
                    ScreenNavigation(
                        3062,
                        Bundle().apply {
                            putParcelable(
                                "data_model",
                                dataModel as MyProductListUiModel as Parcelable
                            )
                        })
            }

            "MY_LIST_FREE_FORM_ITEM_SWAP_CLICKED" -> {
                selectedItemUiModel = dataModel as MyListItemUiModel
                // A "-1" id does not navigate.
                if (selectedItemUiModel?.id != "-1") {
                    screenNavigationLiveData.value =
                        ScreenNavigation(
                            3088,
                            Bundle().apply {
                                putParcelable(
                                    "data_model",
                                    dataModel as Parcelable
                                )
                            })
                }
            }

        }
    }

    // Method to get all items from myListDataList
    private fun getAllMyListItems(): List<MyListBaseUiModel> {
        // Items inside section wrappers, followed by any top-level items.
        return myListDataList.filterIsInstance<MyListUiModel>().flatMap {
            it.itemList.filterIsInstance<MyListBaseUiModel>()
        } + myListDataList.filterIsInstance<MyListBaseUiModel>()
    }

    // Method to get all item ids from myListDataList
    fun getAllMyListItemsBpnId(): List<String?> {
        // Ids of all displayed items, skipping null or empty ones.
        return getAllMyListItems().filter { !it.id.isNullOrEmpty() }.map { it.id }
    }

    // remove item from myList
    internal fun removeItemFromMyList(dataModel: MyListBaseUiModel) {
        // Mapping local enum to MyListViewModel.MyListTypes
        val myListType = when (selectedMyListType) {
            // Maps the local sort enum onto MyListViewModel's one, name for name, for the use
            // case.
            MyListTypes.CATEGORY -> MyListViewModel.MyListTypes.CATEGORY
            MyListTypes.STORE_AISLES -> MyListViewModel.MyListTypes.STORE_AISLES
            MyListTypes.MOST_RECENT -> MyListViewModel.MyListTypes.MOST_RECENT
        }
        val updatedList= shoppingListUseCase.deleteItemFromTheMyList(dataModel,myListDataList, myListType)

        if (isFromProduct) {
            _myProductListLiveData.postValue(updatedList)
        } else {
            _shoppingListMyDealsLiveData.postValue(updatedList)
        }
    }

    // update item deleted from list hook
    fun updateItemDeletedFromList(id: String?){
        // Records an id at most once, and only while the product adapter ANR flag is on.
        if (id != null && !deletedItemList.contains(id) && UtilFeatureFlagRetriever.isProductAdapterANRFixEnabled()){
            deletedItemList.add(id)
        }
    }

    // focus on next available item
    fun focusNextItem(recyclerView: RecyclerView?){
        // Moves accessibility focus after a check change. After an uncheck (state 0) it moves
        // ahead by 1, or by 2 when the item was the only one in its section, capped at the last
        // adapter position. Example: position 4, sole item, 10 rows: focus goes to 6. Otherwise it
        // focuses the view at the position, or the next one when that view is not a
        // slide-to-reveal layout.
        val myList= myProductListLiveData.value?.filterIsInstance<MyListUiModel>()
        val position= selectedItem?.position
        if (position != null && myList != null){
            val otherItemInCategory = if (myList.firstOrNull { it.itemList.any { uiModel -> (uiModel is MyListBaseUiModel && uiModel.id == selectedItem?.id) } }?.itemList?.size == 1) 2 else 1
            val nextItem= if (selectedItemState == 0) {
                // We fetching the item layout based on number of items in category by adding checking the next non-checked card or by appending 2
                val nextPosition = recyclerView?.adapter?.let { minOf(position + otherItemInCategory, it.itemCount - 1) } ?: 0
                recyclerView?.layoutManager?.findViewByPosition(nextPosition)
            } else {
                var itemView = recyclerView?.layoutManager?.findViewByPosition(position)
                if (itemView !is UMASlideToRevealLayout){
                    itemView = recyclerView?.layoutManager?.findViewByPosition(position + 1)
                }
                itemView
            }
            nextItem?.let {
                it.requestFocus()
                it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }

    // This method will handle haptic feedback
     private fun enableHapticFeedBack(){
        // Vibrates only when the device setting allows it.
        if (Utils.isVibrationAndHapticEnabled()){
            Utils.performHapticFeedback()
        }
    }

    // Method to update checked status of items in MySync DB
    // Calls v1 API
    private fun updateCheckedStatusInMyListSyncDB(dataModel: List<MyListBaseUiModel>, status: Int?){
        // With list enhancements v2 on, no progress dialog is shown for a toggle. The items and
        // status are stored for the update retry, the previous status job is cancelled, and the
        // first item becomes selectedItem, so the list must not be empty.
        try {
            if (!MyListFeatureFlagUtils.isListEnhancementsV2Enabled()){
                initiateMyListProgressDialog()
            }
            dataModelListForRetry = dataModel
            statusForRetry = status
            updateStatusApiJob?.cancel()
            selectedItem = dataModel[0]
            selectedItemState = status
            updateStatusApiJob = viewModelScope.launch {
                updateMyListSyncItemCheckedStatus(dataModel, status)
            }
        } catch (exception: CancellationException){
            dismissMyListProgressDialog()
            LogAdapter.error(TAG, Util.formatLog("MyListResponse updateChecked job cancelled", null, exception.message), true)
        }
    }

    // Runs the v1 checked status update on the IO dispatcher
    private fun updateMyListSyncItemCheckedStatus(dataModel: List<MyListBaseUiModel>, status: Int?){
        // Hands the work to updateMyListSyncItemCheckedStatusSuspend on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            updateMyListSyncItemCheckedStatusSuspend(this@ShoppingListViewModel, dataModel, status)
        }
    }

    // Method to get all checked items in the myList proeduct list
    private fun getAllCheckedItems(): List<MyListBaseUiModel> {
        // Checked items inside section wrappers; top-level items are not included.
        return myListDataList.filterIsInstance<MyListUiModel>().flatMap {
            it.itemList.filterIsInstance<MyListBaseUiModel>().filter { item -> item.isSelected == 1 } }
    }

    // Runs the v2 checked status update on the IO dispatcher
    private fun updateMyListSyncItemCheckedStatusV2(dataModel: List<MyListBaseUiModel>, status: Int?){
        viewModelScope.launch(Dispatchers.IO) {
            // Hands the work to updateMyListSyncItemCheckedStatusV2Suspend on the IO dispatcher.
            updateMyListSyncItemCheckedStatusV2Suspend(this@ShoppingListViewModel, dataModel, status)
        }
    }

    // Method to update checked status of items in MySync DB v2
    // Calls v2 API
    private fun updateCheckedStatusInMyListSyncDBV2(dataModel: List<MyListBaseUiModel>, status: Int?){
        // Same bookkeeping as the v1 variant, but the progress dialog is always shown.
        try {
            initiateMyListProgressDialog()
            dataModelListForRetry = dataModel
            statusForRetry = status
            updateStatusApiJob?.cancel()
            selectedItem = dataModel[0]
            selectedItemState = status
            updateStatusApiJob = viewModelScope.launch {
                updateMyListSyncItemCheckedStatusV2(dataModel, status)
            }
        } catch (exception: CancellationException){
            dismissMyListProgressDialog()
            LogAdapter.error(TAG, Util.formatLog("MyListResponse updateChecked job cancelled", null, exception.message), true)
        }
    }

    // Method to uncheck all items in MySync DB v2
    private fun uncheckAllListSyncItemsV2(title: String){
        // Sends status 0 for every checked item in one request, and no request when none are
        // checked. The uncheck-all analytics fire only for the CTA key, whose trailing space is
        // part of the match.
        val list = getAllCheckedItems()
        if (list.isNotEmpty()){
            updateCheckedStatusInMyListSyncDBV2(list, 0)
        }
        if (title == "list-tools|cta-uncheck-all-items "){
            setUncheckAllTrackAction(list)
        }
    }

    // Method to uncheck all items in MyDeals
    fun uncheckAllDeals(){
        // Unchecks all checked deals through the deals update path; no request is made when none
        // are checked.
        val list = getAllCheckedItems()
        if (list.isNotEmpty()){
            updateCheckedStatus(list, 0)
        }
    }

    // method to update custom list uncheck all ui
    private fun customListUncheckAll(title: String){
        // Unchecks through the custom list API; for the CTA key the analytics report the items
        // still checked in myListDataList at this moment.
        updateCustomListUncheckAllItems()
        if (title == "list-tools|cta-uncheck-all-items "){
            setUncheckAllTrackAction(getAllCheckedItems())
        }
    }

    // method to update delete checked items ui
    private fun removeProductCard(itemsList: List<MyListBaseUiModel>, isDeleteAll: Boolean){
        // Deletes only when the list is not empty, passing isDeleteAll on to the v2 handler.
        if (!isMyListProgressBarLoading){
            _isMyListProgressBarShown.postValue(ProgressBarData(true, Settings.GetSingltone().getAppContext().getString(com.dornerel.mcommerce.android.R.string.progress_dialog_label))) }

        if (itemsList.isNotEmpty()) {
            deleteSelectedMyListSyncItemV2(
                dataModel = itemsList,
                isDeleteAll
            )
        }
    }

    // Method to delete selected myListSync item
    // calls v2 API
    private fun deleteSelectedMyListSyncItemV2(dataModel: List<MyListBaseUiModel>, isDeleteAll: Boolean = false) {
        // Shows the dialog and runs handleDeleteSelectedMyListSyncItemV2 on IO.
        initiateMyListProgressDialog()
            viewModelScope.launch(Dispatchers.IO) {
                handleDeleteSelectedMyListSyncItemV2(isDeleteAll, dataModel)
            }
    }

    fun performMyProductListToolItemAction(title: String) {

        // Titles are compared with the localized tool strings, plus two raw keys: "Checked" from
        // the checked section and the uncheck CTA key. Uncheck paths pick the custom list or sync
        // API by the v1 flag; delete paths store the items for retry first, except the custom list
        // delete-all, which works from the list id.
        when(title) {

            BannerUtils.getString(R.string.uncheck_all_items) -> {
                ShoppingListAnalyticsHelper.trackActionShoppingList("list-tools|uncheck-all-items ", hashMapOf())
                if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
                    customListUncheckAll(title)
                }else {
                    uncheckAllListSyncItemsV2(title)
                }
            }

            "Checked" -> {
                ShoppingListAnalyticsHelper.trackActionShoppingList("list-tools|uncheck-all-items ", hashMapOf())
                if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
                    customListUncheckAll(title)
                }else {
                    uncheckAllListSyncItemsV2(title)
                }
            }

            "list-tools|cta-uncheck-all-items " -> {
                if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
                    customListUncheckAll(title)
                }else {
                    uncheckAllListSyncItemsV2(title)
                }
            }

            BannerUtils.getString(R.string.delete_checked_items) -> {
                ShoppingListAnalyticsHelper.trackActionShoppingList("list-tools|delete-checked-items", hashMapOf())
                dataModelListForRetry = getAllCheckedItems()
                if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
                    deleteCustomListCheckedItems(dataModelListForRetry.orEmpty())
                }else removeProductCard(dataModelListForRetry.orEmpty(), false)
            }

            BannerUtils.getString(R.string.delete_all_items), BannerUtils.getString(R.string.delete_this_list) -> {
                ShoppingListAnalyticsHelper.trackActionShoppingList("list-tools|delete-all-items", hashMapOf())
                if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
                    deleteCustomListAllItems()
                }else {
                    dataModelListForRetry = getAllMyListItems()
                    removeProductCard(dataModelListForRetry.orEmpty(), true)
                }
            }
        }
    }

    fun performMyListToolItemAction(title: String) {

        when(title) {
            // Removes every displayed deal through the deals delete path without posting its
            // per-item error message.
            BannerUtils.getString(R.string.delete_all_my_deals) -> deleteSelectedListItem(getAllMyListItems(), true)
        }
    }

    fun getPlottableItemsData(baseUiModels: List<BaseUiModel>?): Pair<Boolean, List<PlottableProductInfo>>? {
        // Returns null for null input. The flag is true when some products lack plottable aisle
        // info; the list holds unchecked products with valid aisle info and a non-blank title, id,
        // image and quantity. Example: 5 products, 3 with valid aisle info of which 1 is checked,
        // give totalItemCount 3, flag true and up to 2 entries.
        return baseUiModels?.filterIsInstance<MyListUiModel>()?.flatMap { it.itemList.filterIsInstance<MyListBaseUiModel>() }
            ?.let { allItems ->
                allItems.filterIsInstance<MyProductListUiModel>().let {
                    // Counts every item with valid aisle info, selected or not
                    var totalItemCount = 0
                    val plottableList =
                        it.filter { item ->
                            if (isAisleInfoValidForPlotting(item.aisleInfo)) {
                                totalItemCount++
                                item.isSelected == 0
                            } else {
                                false
                            }
                        }.mapNotNull { item ->
                            val title = item.productTitle ?: ""
                            val imageUrl = item.productImageUrl ?: ""
                            val quantity = item.productQuantity?.toString() ?: ""
                            val id = item.id ?: ""
                            if (title.isNotBlank() && id.isNotBlank() && imageUrl.isNotBlank() && quantity.isNotBlank()) {
                                PlottableProductInfo(title, id, imageUrl, quantity, requireNotNull(item.aisleInfo), item.itemId ?: "", item.isItemOutOfStock)
                            } else {
                                null
                            }
                        }
                    Pair(totalItemCount < allItems.size, plottableList)
                }
            }

    }

    fun getQuickAddBundle(): Bundle {
        // Bundles copies of the posted quick-add products made with copy(), leaving out those
        // marked out of stock; null entries are kept.
        return bundleOf("data_model" to getCopyOfQuickAddData().filter { it?.isItemOutOfStock != true })
    }

    fun getCopyOfQuickAddData(): List<ProductModel?> = quickAddLiveData.value?.map { it?.copy() } ?: listOf()

    /**
     * Re-runs the failed list operation identified by [action],
     * otherwise syncs the whole list from the server again.
     */
    fun retryListSyncAPI(action: String?) {

        // Keys are the error actions posted elsewhere in this class, such as
        // "myListSyncGetAllErrorMultiList" from the all-list loaders. Unknown or null keys resync
        // the active list, as a custom list or the whole list depending on the v1 flag.
        when (action) {

            "myListSyncUpdateError" ->
                updateCheckedStatusInMyListSyncDB(dataModelListForRetry.orEmpty(), statusForRetry)

            "myListSyncCreateError" ->
                syncShoppingListFromServer()

            "myListSyncDeleteError" ->
                deleteSelectedMyListSyncItem(listOfNotNull(dataModelForRetry))

            "mylistDeleteAllCheckedItemsError" ->
                deleteCustomListCheckedItems(dataModelListForRetry.orEmpty())

            "CUSTOM_LIST_LIMIT_EXCEED_ERROR" ->{
                getCustomListV2GetAllListAPI()
                fetchQuickAddData()
            }

            "mylistDeleteAllError" ->
                deleteCustomListAllItems()

            "myListSyncOOSDeleteError" ->
                deleteSelectedMyListSyncItemV2(dataModelListForRetry.orEmpty())

            "myListSyncGetAllError" ->
                syncShoppingListFromServer()

            "myListSyncGetAllErrorMultiList" ->{
                getAllListFromXAPI()
                fetchQuickAddData()
            }

            else ->
                if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
                    syncCustomListFromServer()
                }else syncShoppingListFromServer()
        }

    }

    fun getProductTitle(): String? {
        // Falls back to an empty string when no single item is kept for retry.
        return dataModelForRetry?.title ?: ""
    }

    // ---------------------------------------------------------------------------
    // My List API communication
    // ---------------------------------------------------------------------------

    /**
     * Syncs the clipped deals data with the server and refreshes the selected clipped deals tab.
     * Without network the tab is refreshed from the current data and a network error is shown.
     */
    fun fetchClippedDealsData(shouldFetchCachedData: Boolean = false, forceRefresh: Boolean = false, shouldFetchStoreAisleApi: Boolean = false, isChecked: Boolean? = false) {
        // Ignored entirely while a sync is running, offline branch included. checkOperation
        // records whether this sync follows a check, treating null as false.
        if (!isSyncMyListDataRunning) {
            if (Utils.isNetworkAvailable()) {
                initiateMyListProgressDialog()
                isSyncMyListDataRunning = true
                try {
                    syncMyListJob?.cancel()
                    checkOperation = isChecked ?: false
                    syncMyListJob = viewModelScope.launch {
                        // The running flag clears as soon as the sync returns, before the tab
                        // refresh. The tab is rebuilt only when shouldFetchCachedData is set; a
                        // failed sync hides the dialog and posts the clipped-deals or generic key
                        // depending on the clipped deals flag.
                        val response = shoppingListUseCase.syncMyListDataWithServerV2(forceRefresh, shouldFetchStoreAisleApi)
                        isSyncMyListDataRunning = false
                        if (shouldFetchCachedData) refreshClippedDealsTab(forceRefresh)
                        if (response?.status == com.dornerel.core.component.data.DataWrapper.STATUS.FAILED) {
                            dismissMyListProgressDialog()
                            LogAdapter.error(TAG, "Sync " + response?.errorCode + " " + response?.message)
                            if (MyListFeatureFlagUtils.isClippedDealsEnabled())
                                errorMessageLiveData.value = "clippedDealsError"
                            else
                                errorMessageLiveData.value = "myListSyncGetAllError"
                        }
                    }
                } catch (e: CancellationException) {
                    dismissMyListProgressDialog()
                    LogAdapter.error(
                        TAG, Util.formatLog(
                            "MyListResponse syncList job cancelled", ex = e.message
                        ), true
                    )
                }
            } else {
                refreshClippedDealsTab(forceRefresh)
                Utils.showMyListNetworkNotAvailableError()
            }
        }
    }

    /** Reloads the list's clipped deals: syncs them with the server, then rebuilds the tab. */
    fun fetchListItems(shouldFetchCachedData: Boolean, forceRefresh: Boolean) =
        fetchClippedDealsData(shouldFetchCachedData = shouldFetchCachedData, forceRefresh = forceRefresh)

    fun refreshClippedDealsTab(forceRefresh: Boolean = false) {
        // Picks the loader for the current sort type; only category and aisle receive
        // forceRefresh.
        when (selectedMyListType) {
            MyListTypes.CATEGORY -> fetchCategoryForClippedDeals(forceRefresh)
            MyListTypes.STORE_AISLES -> fetchStoreAisleForClippedDeals(forceRefresh)
            MyListTypes.MOST_RECENT -> fetchMostRecentForClippedDeals()
            else -> {}
        }
    }

    fun getSelectedMyListType(): MyListTypes {
        return this.selectedMyListType
    }

    fun getFilterCheckList(): List<Int>? {
        return filterCheckList
    }

    fun clearFilterList() {
        filterCheckList = null
    }

    fun setCheckedFilterQuery(checkedList: List<Int>) {
        filterCheckList = checkedList
    }


    fun fetchClippedDeals(forceRefresh: Boolean) {
        // Same dispatch as refreshClippedDealsTab.
        when (selectedMyListType) {
            MyListTypes.CATEGORY -> fetchCategoryForClippedDeals(forceRefresh)
            MyListTypes.MOST_RECENT -> fetchMostRecentForClippedDeals()
            MyListTypes.STORE_AISLES -> fetchStoreAisleForClippedDeals(forceRefresh)
        }
    }

    fun fetchCategoryForClippedDeals(forceRefresh: Boolean = false) {
        try {
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch {
                // The sort type is checked before the read and again after it, so a result for a
                // type the user has since left is dropped; the job then cancels itself.
                if (getSelectedMyListType() == MyListTypes.CATEGORY) {
                    val response = shoppingListUseCase.fetchDealsBySortTypeFromDBForShoppingList(getFilterCheckList(), MyListTypes.CATEGORY)
                    if (getSelectedMyListType() == MyListTypes.CATEGORY) {
                        returnMyListData(response)
                        shoppingListApiCallJob?.cancel()
                    }
                }
            }
        } catch (ex: Exception) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG,
                Util.formatLog("ADDITIONALTAG shoppingList job cancelled", errorMsg = ex.message),
                true
            )
        }

    }

    fun fetchStoreAisleForClippedDeals(forceRefresh: Boolean = false) {

        try {
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch {

                if (getSelectedMyListType() == MyListTypes.STORE_AISLES) {
                    // A null response is dropped; otherwise the same double check of the sort type
                    // applies.
                    val response = shoppingListUseCase.fetchStoreAisleForClippedDeals(getFilterCheckList())

                    response?.let {
                        LogAdapter.debug(TAG, "STORE_AISLES API Response: ${it.data} ${it.message}")

                        if (getSelectedMyListType() == MyListTypes.STORE_AISLES) {
                            returnMyListData(response)
                        }
                    }
                }

            }
        } catch (ex: Exception) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG,
                Util.formatLog("ADDITIONALTAG shoppingList job cancelled", errorMsg = ex.message),
                true
            )
        }
    }

    private fun fetchMostRecentForClippedDeals() {

        try {
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch {

                if (getSelectedMyListType() == MyListTypes.MOST_RECENT) {
                    val mostRecentResponse =
                        shoppingListUseCase.fetchDealsBySortTypeFromDBForShoppingList(
                            getFilterCheckList(),
                            MyListTypes.MOST_RECENT
                        )

                    LogAdapter.debug(TAG, "Most recent data and message: ${mostRecentResponse.data} ${mostRecentResponse.message}")
                    if (getSelectedMyListType() == MyListTypes.MOST_RECENT) {
                        returnMyListData(mostRecentResponse)
                    }
                }
            }
        } catch (ex: CancellationException) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG,
                Util.formatLog("ADDITIONALTAG shoppingList job cancelled", errorMsg = ex.message),
                true
            )
        }

    }

    /**
     * Dismisses the dialog first. On success the filter pill header becomes the first element of
     * myListDataList, followed by the sections; with clipped deals on, lists starting with a
     * margin model or with a section whose first item is a deal go through
     * applyEligibleItemsToDeals. A null uiModelList becomes empty, errors post the message, and
     * the user clipped-coupon flag is cleared in every case.
     */
    fun returnMyListData(response: Resource<out MyListDataModel>?) {
        dismissMyListProgressDialog()
        if (Status.SUCCESS == response?.status) {
            response.data?.let {
                val myListDataModel = it
                myListDataModel.apply {
                    if (uiModelList.isNullOrEmpty()) {
                        uiModelList = listOf()
                    }

                    updateExpandedState(myListDataModel.uiModelList)
                    myListDataList.clear()
                    // The cast requires headerFilterPillUiModel to be a BaseUiModel.
                    myListDataList.add(myListDataModel.headerFilterPillUiModel as BaseUiModel)

                    if (MyListFeatureFlagUtils.isClippedDealsEnabled() && myListDataModel.uiModelList.isNotEmpty()) {
                        if (MyListFeatureFlagUtils.isClippedDealsEnabled() && (myListDataModel.uiModelList.first() is MyListMarginUiModel)) {
                            myListDataList.addAll(applyEligibleItemsToDeals(myListDataModel.uiModelList))
                        } else if (MyListFeatureFlagUtils.isClippedDealsEnabled() && ((myListDataModel.uiModelList.first() is MyListUiModel) && ((myListDataModel.uiModelList.first() as MyListUiModel).itemList.first() is MyListDealsUiModel))) {
                            myListDataList.addAll(
                                applyEligibleItemsToDeals(
                                    myListDataModel.uiModelList
                                )
                            )
                        } else if (MyListFeatureFlagUtils.isClippedDealsEnabled() && ((myListDataModel.uiModelList.first() as MyListUiModel).itemList.first() is MyListDealsWithEligibleItemsUiModel)) {
                            myListDataList.addAll(
                                applyEligibleItemsToDeals(
                                    myListDataModel.uiModelList
                                )
                            )
                        } else {
                            myListDataList.addAll(myListDataModel.uiModelList)
                        }
                    } else {
                        myListDataList.addAll(myListDataModel.uiModelList)
                    }
                    _shoppingListMyDealsLiveData.value = myListDataList
                }
            }
        } else if (response?.status == Status.ERROR) {
            LogAdapter.error(TAG, Util.formatLog(msg = "MyListResponse", errorCode = response.errorCode, errorMsg = response.message), true)
            errorMessageLiveData.value = response.message ?: ""
        }
        UserUtils.setUserClippedCoupon(Settings.GetSingltone().appContext, false)
    }


    /**
     * Margin-first lists copy each eligible-items deal with its UPCs from the offers database.
     * Sectioned lists update deals in place and count carousel positions, one per section and one
     * more per eligible-items deal. Example: section A holding a deal without UPCs, then section B
     * holding a deal with UPCs, count A=1, its deal=2, B=3, B's deal=4, so in category sort
     * position 4 is stored and only that deal is marked first eligible.
     */
    private fun applyEligibleItemsToDeals(
        itemList: List<BaseUiModel>,
        offersDBManager: OffersDBManager = OffersDBManager()
    ): List<BaseUiModel> {
        var carouselPosition = 0
        var isFirstDealEligible = false
        val newList: MutableList<BaseUiModel> = mutableListOf()
        if (itemList.first() is MyListMarginUiModel) {
            for (item in itemList) {
                if (item is MyListDealsWithEligibleItemsUiModel) {
                    val upcList = item.getUpcs(offersDBManager)
                    val finalItem = item.copy(upcs = upcList)
                    newList.add(finalItem)
                } else {
                    newList.add(item)
                }
            }
        } else {
            for (item in itemList) {
                if (item is MyListUiModel) {
                    carouselPosition++
                    for ((posIndex, carouselData) in item.itemList.withIndex()) {
                        if (carouselData is MyListDealsWithEligibleItemsUiModel) {
                            carouselPosition++
                            val upcList = carouselData.getUpcs(offersDBManager)
                            if (upcList.isNullOrEmpty()) {
                                item.itemList[posIndex] = carouselData
                            } else {
                                //set carousel position if carousel has at least one upc
                                if (selectedMyListType == MyListTypes.CATEGORY && !isFirstDealEligible) {
                                    item.itemList[posIndex] = carouselData.copy(
                                        upcs = upcList,
                                        firstEligibleItemHavingDeals = true
                                    )
                                    firstDealHavingEligibleItemPosition = carouselPosition
                                    isFirstDealEligible = true
                                } else {
                                    item.itemList[posIndex] = carouselData.copy(upcs = upcList)
                                }
                            }
                        }

                    }
                    newList.add(item)
                } else {
                    newList.add(item)
                }
            }
        }

        return newList
    }

    fun shoppingListEmptyView(scrollTopList: MutableList<List<Pair<Int, Int>>?>?): Boolean {
        // True when the element after the header pill is a margin model.
        if (myListDataList.size > 1) {
            if (myListDataList[1] is MyListMarginUiModel) {
                return true
            }
        }
        return false
    }


    /***
     * Posts an empty product list for the first deal having eligible items so its loading view shows
     */
    fun displayEligibleItemLoadingView() {
        // Uses the position stored by applyEligibleItemsToDeals, which is -1 when none was found.
        _eligibleProducts.value = Pair(firstDealHavingEligibleItemPosition, ArrayList())
    }

    fun resetErrorFlags() {
        shoppingListUseCase.setErrorFlag(false)
    }

    fun handleErrorAction(action: String?) {
        // The three eligible-item keys repeat the last catalog request; the deals, no-data and
        // generic keys resync with cached data, force refresh and the aisle API; the update and
        // delete keys retry the stored selectedItem. Unknown keys do nothing.
        when (action) {
            "clippedDealsFirstOfferError" -> catalogUPCApiCall(
                currentEligibleItemUPCs,
                currentEligibleItemPosition
            )

            "clippedDealsEligibleItemsError" -> catalogUPCApiCall(
                currentEligibleItemUPCs,
                currentEligibleItemPosition
            )

            "clippedDealsError" -> fetchClippedDealsData(true, true, true)

            "clippedDealsNoEligibleItems" -> catalogUPCApiCall(
                currentEligibleItemUPCs,
                currentEligibleItemPosition
            )

            "No data", "Generic Error Action" -> fetchClippedDealsData(true, true, true)

            "mylistUpdateError" -> {
                selectedItem?.let { updateCheckedStatus(listOf(it), selectedItemState) }
            }

            "mylistDeleteError" -> {
                selectedItem?.let { deleteSelectedListItem(listOf(it)) }
            }
        }
    }

    fun isErrorNotFromListSyncApi(it: String?): Boolean {
        // True for null and for any key other than these six list sync error keys.
        return !(it?.equals("myListSyncCreateError") == true ||
            it?.equals("myListSyncDeleteError") == true ||
            it?.equals("myListSyncGetAllError") == true ||
            it?.equals("myListSyncAddError") == true ||
            it?.equals("myListSyncUpdateError") == true ||
            it?.equals("myListSyncOOSDeleteError") == true)
    }

    private fun deleteSelectedListItem(
        dataModel: List<MyListBaseUiModel>,
        isFromDeleteAllDeals: Boolean = false
    ) {
        viewModelScope.launch {
            // Collects the delete status on the main dispatcher while the database work runs on
            // IO. On an error the first item is kept as selectedItem for the "mylistDeleteError"
            // retry, and the message is posted unless all deals are being deleted.
            shoppingListUseCase.updateMyListItemDeleteStatusInDB(dataModel)?.flowOn(Dispatchers.IO)?.collect { resource ->
                if (resource.status == Status.ERROR) {
                    // Keep the item so the delete can be retried from the error action
                    selectedItem = dataModel.firstOrNull()
                    if (!isFromDeleteAllDeals) {
                        errorMessageLiveData.value = "mylistDeleteError"
                    }
                }
            }
                }
            }

    internal fun getClippedDealsCount(clippedDeals: List<ShoppingListEntity>?) {
            // Counts entities whose itemType is not 0 and publishes the count; a null list leaves
            // the previous count.
            clippedDeals?.let {
            clipCount = it.count {
                clipStatus -> clipStatus.itemType != 0
                }
            _clippedDealsCountLiveData.value = clipCount
            }
        }

        private fun updateCheckedStatus(dataModel: List<MyListBaseUiModel>, status: Int?) {
            // Deals counterpart of the status update: shows the dialog, cancels the previous
            // status job and keeps the first item and the status for handleErrorAction, so the
            // list must not be empty.
            try {
                initiateMyListProgressDialog()
                updateStatusApiJob?.cancel()
                selectedItem = dataModel[0]
                selectedItemState = status
                updateStatusApiJob = viewModelScope.launch { updateDealItemCheckedStatus(dataModel, status) }
            } catch (ex: CancellationException) {
                dismissMyListProgressDialog()
                LogAdapter.error(
                    TAG,
                    Util.formatLog("MyListResponse updateChecked job cancelled", null, ex.message),
                    true
                )
            }
        }
        fun catalogUPCApiCall(upcs: List<String>, position: Int) {
            // Posts an empty product list for the position first, the loading state, and stores
            // the input for retries. On success products are parsed; parsed products are posted
            // for the position, none parsed posts "clippedDealsNoEligibleItems", and a response
            // without products posts "clippedDealsFirstOfferError" with the first error code kept
            // in errorId. A network error posts the same first-offer key.
            _eligibleProducts.value = Pair(position, arrayListOf())
            currentEligibleItemUPCs = upcs
            currentEligibleItemPosition = position
            val upcList = ArrayList<String>()
            upcList.addAll(upcs)
            (NetworkFactory.getCatalogFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject?> {
                override fun onSuccess(response: CatalogProductResponseObject?) {
                    response?.let { responseObj ->
                        val productParser = ProductParser()
                        // The migration flag picks between mapping the new response documents and
                        // reading the old products field.
                        val products: List<CatalogProduct?>? = if (isFilterProductsApiMigrationEnabled) productParser.parseAndMapNewDataToProduct(responseObj.response?.docs) else responseObj.products
                        productParser.apply {
                            if (!products.isNullOrEmpty()) {
                                val items = ArrayList<ProductObject?>()
                                products.forEach { item ->
                                    item?.let { catalogProduct ->
                                        parseCatalogProduct(catalogProduct, false)?.let { productObject ->
                                            items.add(productObject)
                                        }
                                    }
                                }
                               if(items.isNotEmpty()) {
                                _eligibleProducts.value =  Pair(position, ArrayList(items.filterNotNull()))
                               } else {
                                    errorMessageLiveData.value = "clippedDealsNoEligibleItems"
                               }
                            } else {
                                val errorList = responseObj.productErrors
                                errorId = errorList?.firstOrNull()?.code?.toString()
                                errorMessageLiveData.value = "clippedDealsFirstOfferError"
                                if (!errorList.isNullOrEmpty()) {
                                    val errorCode = errorList[0]?.code
                                    val errorMsg = errorList[0]?.message
                                    LogAdapter.verbose("", "Error: ProductCatalog, Code:$errorCode Message: $errorMsg", true)
                                }
                            }
                        }
                    }
                }

                override fun onError(error: NetworkError) {
                    errorId = error.errorCode
                    LogAdapter.error(TAG, Util.formatLog("$ADDITIONAL_CATALOG_API_TAG  ${error.errorCode} ", null, error.errorString), true)
                    errorMessageLiveData.value = "clippedDealsFirstOfferError"
                }
            }) as CatalogNetworkFactory).fetchBPNOrUPCProductsList(upcList, UserPreferences(Settings.GetSingltone().appContext).storeId.orEmpty(), "UPC").startNwConnection()}

    fun setFirstEligibleItemExpandedStateToFalse(data: List<BaseUiModel>): List<BaseUiModel> {
        // Copies only the first eligible-items deal with expanded false; every other element,
        // later eligible deals included, is passed through unchanged.
        val filteredList = mutableListOf<BaseUiModel>()
        var isFirstEligibleItem = true
        data.forEach { listItem ->
            if (listItem is MyListDealsWithEligibleItemsUiModel && isFirstEligibleItem) {
                filteredList.add(
                    listItem.copy(expanded = false)
                )
                isFirstEligibleItem = false
            } else {
                filteredList.add(listItem)
            }
        }

        return filteredList
    }


    override fun onClick(dataModel: BaseUiModel) {
        // An eligible-items deal with at least one UPC loads its eligible products. Tapping a
        // section header that is now collapsed posts hasHeaderCollapsed and reports the collapse
        // once per title; the action lowercases the title and drops spaces, so "Frozen Foods"
        // gives "list-tools|collapse-frozenfoods".
        if (isFromProduct && MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            ShoppingListUtils.run {
                setActiveShoppingListInfoInPreferences(shoppingListDataModel)
            }
        }
        when (dataModel) {
            is MyListDealsWithEligibleItemsUiModel -> {
                dataModel.upcs?.let { upcList -> if (upcList.size > 0) catalogUPCApiCall(upcList, dataModel.position)}
            }
            is MyListDealsUiModel -> {
            (dataModel as? MyListDealsWithEligibleItemsUiModel)?.upcs?.let { upcList -> if (upcList.size > 0) catalogUPCApiCall(upcList, (dataModel as MyListDealsUiModel).position)}
            }
        }
        if (dataModel is MyListUiModel && !dataModel.isExpanded) {
                hasHeaderCollapsed.postValue(true)
                dataModel.sectionTitle?.let { title ->
                    if (title !in trackActionListForHeaders) {
                        val headerTitle = title.lowercase().replace(" ", "")
                        val actionName = "list-tools|collapse-%s".format(headerTitle)
                        ShoppingListAnalyticsHelper.trackActionShoppingList(actionName, hashMapOf())
                        trackActionListForHeaders.add(title)
                    }
                }
        }
    }

    /**
     * Handles each clip status emitted by the use case flow. A failure posts the limit or generic
     * clip message. A success marks the list as changed, reports the clip or redemption with
     * reward and offer details, logs the success event when the item is clipped, hides the spinner
     * and reloads the clipped deals.
     */
    internal class ClipOfferCollector(private val viewModel: ShoppingListViewModel) :
        FlowCollector<DataWrapper<BaseUiModel>> {
        override suspend fun emit(value: DataWrapper<BaseUiModel>) {
            when (value.status) {
                // A loading placeholder (no status yet) leaves the spinner as clipOffer set it.
                // Only FAILED and SUCCESS turn it off.
                null -> Unit
                DataWrapper.STATUS.FAILED -> {
                    if (value.errorCode == Constants.CLIPPING_LIMIT_EXCEEDED_CODE) {
                        viewModel.errorMessageLiveData.value =
                            Settings.GetSingltone().appContext.getString(R.string.pharmacy_clipping_limit_title)
                    } else {
                        viewModel.errorMessageLiveData.value =
                            Settings.GetSingltone().appContext.getString(R.string.pharmacy_clipping_failed)
                    }
                    viewModel.get_progressSpinnerStatus().value = false
                }

                DataWrapper.STATUS.SUCCESS -> {
                    viewModel._listSyncUpdated.value = true
                    var deal = ""
                    var rewardType = value.data?.getRewardType()
                    // Non-letters become underscores, so "Buy 1 Get 1" becomes "Buy___Get__".
                    var offerType = value.data?.offerType?.replace("[^A-Za-z]".toRegex(), "_")
                    if (value.data is MyListDealsUiModel) {
                        // For deals, the virtual coupon type applies when getDealsClipStatus holds
                        // and dealRewardType equals "doller"; otherwise getRewardType decides. The
                        // offer type then comes from dealRewardType.
                        rewardType =
                            if (getDealsClipStatus(value.data) && (value.data as MyListDealsUiModel).dealRewardType == "doller") {
                                Constants.VIRTUAL_COUPON
                            } else {
                                getRewardType(value.data)
                            }
                        offerType = (value.data as MyListDealsUiModel).dealRewardType.replace(
                            "[^A-Za-z]".toRegex(),
                            "_"
                        )
                    }

                    // Deals use their scope type, rewards their header text only when forecolor is
                    // empty, and anything else the entityDesc of a MyListRewardsItemsUiModel.
                    if (value.data is MyListDealsUiModel) {
                        deal = (value.data as MyListDealsUiModel).dealScopeType.orEmpty()
                    } else if (value.data is RewardsItemUiData) {
                        if ((value.data as RewardsItemUiData).forecolor.isNullOrEmpty()) {
                            deal = (value.data as RewardsItemUiData).headerText.toString()
                        }
                    } else {
                        deal = (value.data as MyListRewardsItemsUiModel?)?.entityDesc.toString()
                    }

                    val applicationType =
                        if (value.data?.getRewardType()?.equals(Constants.PRODUCT) == true) {
                            Constants.PRODUCT_SOURCE
                        } else {
                            Constants.APP_SOURCE
                        }

                    // A reward whose clip button is hidden is reported as redeemed; everything
                    // else as clipped.
                    if (value.data is RewardsItemUiData && value.data?.clipButtonVisiblity == false) {
                        viewModel.analyticsHelper.myListOfferClip(
                            eventDetailsMyListAction = Constants.REDEEMED,
                            rewardId = value.data?.getRewardId() ?: "",
                            rewardsType = rewardType,
                            offerType = offerType,
                            offerDetail = deal,
                            applicationApp = applicationType,
                            gbraId = (value.data as RewardsItemUiData).gbraId ?: "",
                            offerId = (value.data as RewardsItemUiData).offerId ?: ""
                        )
                    } else {
                        viewModel.analyticsHelper.myListOfferClip(
                            eventDetailsMyListAction = Constants.CLIPPED,
                            rewardId = value.data?.getRewardId() ?: "",
                            rewardsType = rewardType,
                            offerType = offerType,
                            offerDetail = deal,
                            applicationApp = applicationType,
                            gbraId = (value.data as? RewardsItemUiData)?.gbraId ?: "",
                            offerId = (value.data as? RewardsItemUiData)?.offerId ?: ""
                        )
                    }

                    var eventCategory = R.string.pharmacy_click_name_clipped
                    if (value.data?.itemClipped == true) {
                        eventCategory = R.string.pharmacy_clip_reward_success_message
                        viewModel.analyticsHelper.logEvent(
                            eventCategory = Settings.GetSingltone().appContext.getString(eventCategory),
                            successErrorStatus = true
                        )
                    }
                    viewModel.get_progressSpinnerStatus().value = false
                    // Reloads with cached data and force refresh.
                    viewModel.fetchListItems(true, true)
                }
            }
        }
    }

    fun clipOffer(item: AutoCompleteItem, categoryId: String) {
        // The spinner goes on before collecting; the clip runs upstream on IO while
        // ClipOfferCollector handles each status in this coroutine.
        viewModelScope.launch {
            get_progressSpinnerStatus().value = true
            shoppingListUseCase.clipOfferToDB(item, categoryId)
                .flowOn(Dispatchers.IO)
                .collect(ClipOfferCollector(this@ShoppingListViewModel))
        }
    }

    /**
     * Common used cases to handle delete item
     *
     * @param dataModel list item to delete
     * @param id id of the item removed from the synced list
     */
    fun removeProductCard(dataModel: Any, id: String?) {
        // Deals are deleted through the deals path; anything else must be a MyListBaseUiModel and
        // is kept for retry before the sync delete. In both cases the id is then removed from the
        // synced list, scoped to the active list id when custom lists v1 is on, so id must not be
        // null. A failed removal hides the dialog; _listSyncUpdated is posted either way.
        when (dataModel) {
            is MyListDealsWithEligibleItemsUiModel, is MyListDealsUiModel -> {
                deleteSelectedListItem(
                    listOf(dataModel) as List<MyListBaseUiModel>
                )
            }

            else -> {
                dataModel as MyListBaseUiModel
                dataModelForRetry = dataModel
                deleteSelectedMyListSyncItem(listOf(dataModel))
            }
        }

        doInIo {
            initiateMyListProgressDialog()
            val itemList = listOf(id!!)
            val shoppingListId =
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) ShoppingListUtils.activeShoppingListId else null
            val updateResponse =
                myListSyncProductRepositoryImpl.deleteBPNToMyListSync(
                    itemList,
                    false,
                    shoppingListId
                )
            if (updateResponse.status == com.dornerel.core.component.data.DataWrapper.STATUS.FAILED) {
                dismissMyListProgressDialog()
            }
            _listSyncUpdated.postValue(true)
        }
    }

    private fun navigateToRewardDetailsScreen(rewardId: String?) {
        var rewardsItemUiData: BaseUiModel? = null
        // Uses the first cached redeemed reward for the id when there is one; otherwise
        // callFetchRewardsApi loads the rewards first. A null id skips the cache and goes straight
        // to the fetch.
        viewModelScope.launch {
            // Uses the cached redeemed reward when present, otherwise loads the rewards first
            rewardsItemUiData = rewardId?.let {
                myGroceryRewardsUseCase.getCachedRedeemedRewardWithId(it)?.dataList?.firstOrNull()
            }
            val cachedReward = rewardsItemUiData
            if (cachedReward != null) {
                callScreenNavigation(cachedReward)
            } else {
                callFetchRewardsApi(rewardId)
            }
        }
    }

    /* it loads the rewards and opens the reward details page for the cached redeemed reward with the given id */
    private suspend fun callFetchRewardsApi(rewardId: String?) {
        // After a successful fetch the cache is read again for the id and the first reward opens
        // its details; a success without data only hides the dialog. A failure posts
        // "myListDetailNavError", and offline shows the network error.
        if (Utils.isNetworkAvailable()) {
            initiateMyListProgressDialog()
            val rewardsResponse =
                myGroceryRewardsUseCase.fetchMyGroceryRewardsV2(true)
            when (rewardsResponse.status) {
                com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS -> {
                    if ((rewardsResponse.data as MyGroceryRewardsAndDealsUiModel?) == null) {
                        dismissMyListProgressDialog()
                        return
                    }
                    val redeemedRewardsUiModel = rewardId?.let {
                        myGroceryRewardsUseCase.getCachedRedeemedRewardWithId(it) as RedeemedHistoryUiModel?
                    }
                    val rewardsItemUiData = redeemedRewardsUiModel?.dataList?.first()
                    rewardsItemUiData?.let { callScreenNavigation(it) }
                    dismissMyListProgressDialog()
                }
                else -> {
                    LogAdapter.debug(TAG, "ErrorCallFetchRewards", true)
                    errorMessageLiveData.value = "myListDetailNavError"
                    dismissMyListProgressDialog()
                }
            }
        } else {
            dismissMyListProgressDialog()
            Utils.showMyListNetworkNotAvailableError()
        }
    }


    /* it will provide Screen Navigation action based on BaseUiModel */
    private fun callScreenNavigation(rewardsItemUiData: BaseUiModel) {
        // Marks the reward as opened from the list offer details flow before passing it on; the
        // argument must be a RewardsItemUiData.
        val data = rewardsItemUiData as RewardsItemUiData
        data.myListOfferDetailsFlow = true
        screenNavigationLiveData.value = ScreenNavigation(
            actionId = R.id.rewardDetailFragment,
            bundle = Bundle().apply { putParcelable("data_model", data as Parcelable) })
    }

    private fun navigateToOfferDetails(dataModel: BaseUiModel) {
        // Passes a plain deal model, converting an eligible-items deal first.
        screenNavigationLiveData.value = ScreenNavigation(
            actionId = 3002,
            bundle = Bundle().apply {
                putParcelable(
                    "data_model",
                    if (dataModel is MyListDealsUiModel) {
                        dataModel
                    } else {
                        (dataModel as MyListDealsWithEligibleItemsUiModel).mapToMyListDealsUiModel()
                    }
                )
            }
        )
    }

    fun fetchAdsFromGoogleAdManagerSDK() {
        // Clears the previous ad so the banner hides until a new one arrives. The fetch runs
        // through doInIo and replaces any earlier job; only a success with data maps the ad and
        // enables ads, so a failure leaves the value null.
        googleAdResponseReceived.value = null
        val adUnitId =
            Settings.GetSingltone().appContext.getString(com.dornerel.pharmacy.R.string.appmidb1)
        try {
            gamAdsJob?.cancel()
            gamAdsJob = doInIo {
                val nativeCustomFormatAdDataWrapper =
                    googleAdsUseCase.fetchAdsFromGoogleAdManagerSDK(
                        screenName = "mylist",
                        adUnitId = adUnitId,
                        apiName = "carouselSmallBanner"
                    )
                if (nativeCustomFormatAdDataWrapper.status == Status.SUCCESS &&
                    nativeCustomFormatAdDataWrapper.data != null
                ) {
                    handleGAMResponse(nativeCustomFormatAdDataWrapper)
                    setGoogleAdEnabled(true)
                }
            }
        } catch (exception: CancellationException) {
            exception.reportError()
        }

    }

    fun handleGAMResponse(googleAdResponse: Resource<NativeCustomFormatAd>) {
        // Maps the native ad onto a zone model that carries the ad unit id, registers it for
        // sponsored tracking and then publishes it.
        googleAdResponse.data?.let { googleAdResponse ->
            val pharmacyAdResponse =
                AEMZoneDataMapper().copyGoogleAdResponseToUiModel(
                    googleAdResponse,
                    AEMZoneUiModel(
                        adUnitId = Settings.GetSingltone().appContext
                            .getString(com.dornerel.pharmacy.R.string.appmidb1)
                    )
                )
            setGoogleAdsSponsoredTrackMap(settingZones = listOf(pharmacyAdResponse))
            googleAdResponseReceived.value = pharmacyAdResponse
        }
    }

    private fun handleCommonCTALinkTypeClick(dataModel: AEMZoneUiModel) {
        // Builds a deeplink navigation for a banner tap. "aisles" links without a landing title
        // get a default title. pushsection holds the link query for "appscreen" links (case
        // ignored) and the link type otherwise. The title is lowercased and stripped of everything
        // but letters, digits and hyphens, so "Fresh  Deals 50%" becomes "freshdeals50".
        val navigateToNextScreen = this.navigateToNextScreen
        val bundle = Bundle()
        if (dataModel.ctaLinkType.equals("aisles")) {
            // if ctaLandingPgTitle not set, then add a custom title
            if (dataModel.ctaLandingPgTitle.isNullOrEmpty()) {
                dataModel.ctaLandingPgTitle =
                    Settings.GetSingltone().appContext.getString(R.string.shop_by_aisle_title)
            }
        }
        bundle.putString(
            "pushsection",
            if (dataModel.ctaLinkType.equals("appscreen", true)) {
                dataModel.ctaLink?.query ?: ""
            } else {
                dataModel.ctaLinkType ?: ""
            }
        )

        val googleBannerTitle = dataModel.title?.replaceMultipleWhiteSpaces()
            ?.lowercase()
            ?.removeSpecialCharWithSpace()

        bundle.putParcelable("productModel", dataModel)
        bundle.putString("aemZoneAnalytics", dataModel.aemZoneAnalytics)
        bundle.putString("google_banner_title", googleBannerTitle)
        bundle.putParcelable("aem_landing_page_data", dataModel)
        bundle.putString(
            "selectedStoreId", UserPreferences(
                Settings.GetSingltone().appContext
            ).storeId
        )
        bundle.putString("aemZoneAnalyticsValue", dataModel.aemZoneAnalytics)
        bundle.putString("data_model", dataModel.ctaLink?.query)
        bundle.putString("tab_name", "uma_add_all_coupons")

        val navData = "cta:lp-my-list|linkclick|${googleBannerTitle}"
        bundle.putString("NAV_DATA", navData)

        // Sets a global flag marking that this navigation starts from the shopping list; nothing
        // here resets it.
        Constants.IS_FROM_SHOPPING_LIST = true

        val referralMap: HashMap<String?, String> =
            hashMapOf(
                "sf.nav" to navData,
                "sf.mediaplacement" to "small-banner#sponsored#[ROW]#[SLOT]",
                "sf.action" to "screenLoad"
            )
        // The referral map is stored before the navigation is posted.
        AdobeAnalytics.setDeeplinkAnalyticsMap(referralMap)
        navigateToNextScreen.postValue(
            ScreenNavigation(
                R.id.navigate_using_deeplink_map,
                bundle
            )
        )
    }

    fun checkGoogleAdViewImpression() {
        // Reports the impression only once per placement, with the current banner's ad object;
        // nothing happens without an ad.
        googleAdResponseReceived.value?.apply {
            if (isGoogleAdImpressionNotTracked(placement.orEmpty())) {
                trackGoogleAdsImpression(placement.orEmpty(), googleAdObject)
            }
        }
    }

    /**
     * Removes every character other than letters, digits and hyphens, spaces included.
     */
    private fun String.removeSpecialCharWithSpace() = replace("[^a-zA-Z0-9-]".toRegex(), "")

    fun shouldListSuggestionsBeShown(firstTimeListSuggestionsShownDate: String?): Boolean {
        // Null or empty means never shown, so true; otherwise TimeUtil compares the stored value
        // with the current time in milliseconds using minDisplayDays.
        return if (firstTimeListSuggestionsShownDate.isNullOrEmpty()) {
            true
        } else {
            TimeUtil.showListSuggestionSinceLastShown(
                firstTimeListSuggestionsShownDate,
                System.currentTimeMillis().toString(),
                minDisplayDays.toString()
            )
        }
    }

    fun isMinimumListCount(): Boolean {
        // True when fewer items are unchecked than the configured minimum; the count is as fresh
        // as the last updateUncheckedItemCount.
        return (totalUncheckedBPNAndFFTCount < aemPreferences.minListItemCount)
    }

    fun getStickyBannerMemberUIModel(isListEmpty: Boolean = true): DealsMemberCodeUIModel {
        // The title shows the hyphen-formatted number when there is one, else the QR code title;
        // the collapsed title wraps the phone title filled with the unformatted number. The banner
        // is expanded only when the store state flag is set and the list is not empty.
        val phoneNumberUsedInStore = this.phoneNumberUsedInStore
        val isPhoneNumberLinkedToObdariaAccount = phoneNumberUsedInStore.isNotNullOrEmpty()
        val phoneNumberFormatted = DealsMemberCodeUIModel().getHyphenFormatPhoneNumber(
            phoneNumberUsedInStore,
        )
        val bannerTitle = if (phoneNumberFormatted.isNotNullOrEmpty()) {
            String.format(
                Settings.GetSingltone().appContext.getString(R.string.deals_member_banner_phone_title),
                phoneNumberFormatted
            )
        } else {
            Settings.GetSingltone().appContext.getString(R.string.deals_member_banner_qr_code_title)
        }
        val bannerSubTitle = String.format(
            Settings.GetSingltone().appContext.getString(R.string.deals_member_banner_phone_title),
            phoneNumberUsedInStore
        )

        val isExpanded = userPreferences.ismState && !isListEmpty

        val bannerCollapsedTitle = String.format(
            Settings.GetSingltone().appContext.getString(R.string.product_detail_collapsed),
            bannerSubTitle
        )

        return DealsMemberCodeUIModel(
            isExpanded = isExpanded,
            isLinkedToPhoneNumber = isPhoneNumberLinkedToObdariaAccount,
            phoneNumberFormatted = phoneNumberFormatted,
            bannerTitle = bannerTitle,
            bannerCollapsedTitle = bannerCollapsedTitle
        )
    }

    private fun trackCheckUncheckAction(myListBaseUiModel: MyListBaseUiModel?, isChecked: Boolean = false) {
        // Products add their id to the products field; free-form items are marked as such. Each id
        // and action pair is reported once until clearTrackActions, so checking the same item
        // twice sends one event.
        val dataMap = HashMap<DataKeys, Any>()
        val id = myListBaseUiModel?.id
        if (myListBaseUiModel is MyProductListUiModel) {
            dataMap[DataKeys.USER_MESSAGES] = "my-items|product"
            dataMap[DataKeys.PRODUCTS] = ";$id;;;;"
        }
        if (myListBaseUiModel is MyListItemUiModel) {
            dataMap[DataKeys.USER_MESSAGES] = "my-items|free-form-text"
        }
        if (id != null) {
            if (isChecked) {
                if (!isAnalyticsTriggeredForIds(id, "list-tools|checked_item")) {
                    addActionTriggeredToList(id, "list-tools|checked_item")
                    ShoppingListAnalyticsHelper.trackActionShoppingList(
                        "list-tools|checked_item",
                        dataMap,
                        AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE
                    )
                }
            } else {
                if (!isAnalyticsTriggeredForIds(id, "list-tools|unchecked_item")) {
                    addActionTriggeredToList(id, "list-tools|unchecked_item")
                    ShoppingListAnalyticsHelper.trackActionShoppingList(
                        "list-tools|unchecked_item",
                        dataMap,
                        AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE
                    )
                }
            }
        }
    }

    private fun trackSwipeToDelete(myListBaseUiModel: MyListBaseUiModel?) {
        // Without an id nothing is sent; the swipe delete is reported once per id.
        val dataMap = HashMap<DataKeys, Any>()
        val id = myListBaseUiModel?.id ?: return
        if (!isAnalyticsTriggeredForIds(id, "remove_item_from_list_swipe")) {
            dataMap[DataKeys.PRODUCTS] = ";$id;;;;"
            if (myListBaseUiModel is MyListItemUiModel) {
                dataMap[DataKeys.USER_MESSAGES] = "my-items|free-form-text"
            } else if (myListBaseUiModel is MyProductListUiModel) {
                dataMap[DataKeys.USER_MESSAGES] = "my-items|product"
            }

            addActionTriggeredToList(id, "remove_item_from_list_swipe")
            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "remove_item_from_list_swipe",
                dataMap,
                AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE
            )
        }
    }

    fun isAnalyticsTriggeredForIds(id: String, actionType: String): Boolean {
        // An unknown id gives false.
        return trackActionListPerIds[id]?.contains(actionType) ?: emptyList<String>().contains(
            actionType
        )
    }

    fun addActionTriggeredToList(id: String, actionType: String) {
        // Appends the action to the id's list, creating the list on first use.
        if (trackActionListPerIds.containsKey(id)) {
            trackActionListPerIds[id]?.add(actionType)
        } else {
            trackActionListPerIds[id] = mutableListOf(actionType)
        }
    }

    internal fun clearTrackActions() {
        // Lets every id and the track state fire again.
        trackActionListPerIds.clear()
        isTrackStateTriggered = false
    }

    fun trackStateOnApplyingSort() {
        // The nav value joins the non-null page subsections with colons, so subsections a and b
        // give "cta:a:b|button|apply"; the selection names the current sort type.
        val dataMap = HashMap<DataKeys, Any>()
        dataMap[DataKeys.NAV] = java.lang.String.format(
            "cta:%s|button|apply", listOfNotNull(
                AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE.adobeName?.subsection1,
                AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE.adobeName?.subsection2,
                AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE.adobeName?.subsection3,
                AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE.adobeName?.subsection4
            ).joinToString(":")
        )
        dataMap[DataKeys.SHOPPING_LIST_SORT_SELECTION] = when (selectedMyListType) {
            MyListTypes.CATEGORY -> "category"
            MyListTypes.STORE_AISLES -> "store-aisle"
            MyListTypes.MOST_RECENT -> "most-recent"
        }
        ShoppingListAnalyticsHelper.trackStateShoppingList(
            AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE, dataMap
        )
    }

    fun triggerTrackStateAnalytics() {
        // Posts once; later calls are ignored until clearTrackActions.
        if (!isTrackStateTriggered) {
            triggerTrackStateAnalytics.postValue(true)
            isTrackStateTriggered = true
        }
    }

    fun errorTrackAction(
        errorActionName: String,
        errorId: String?,
        errorFeature: String?,
        errorMessage: String?
    ) {
        // Only non-null values are added to the map.
        val dataMap = HashMap<DataKeys, Any>().apply {
            errorFeature?.let { put(DataKeys.ERROR_FEATURE, it) }
            errorMessage?.let { put(DataKeys.ERROR_MESSAGE, it) }
            errorId?.let { put(DataKeys.ERROR_ID, it) }
        }
        ShoppingListAnalyticsHelper.trackActionShoppingList(
            errorActionName,
            dataMap
        )
    }

    private fun setUncheckAllTrackAction(checkedList: List<MyListBaseUiModel>) {
        // Sends the uncheck-all event through the top-level function of the same name in this
        // package, inside doInIo.
        val dataMap: HashMap<DataKeys, Any> = HashMap()
        doInIo { com.gg.uma.feature.shoppinglist.viewmodel.setUncheckAllTrackAction(checkedList, dataMap) }
    }

    fun getDealsItemTypeForAnalytics(myListBaseUiModel: MyListBaseUiModel): String {
        // Checked in this order; an item type matching none gives an empty string.
        return when {
            shoppingListUseCase.isClippedDeals(myListBaseUiModel.itemType) -> "clipped-deals"
            shoppingListUseCase.isWeeklyAds(myListBaseUiModel.itemType) -> "weekly-ad"
            shoppingListUseCase.isRewards(myListBaseUiModel.itemType) -> "grocery-rewards"
            else -> ""
        }
    }

  /** Calls the API to create a new custom list named [listName]. */
  fun createNewList(listName: String) {
    if (Utils.isNetworkAvailable()) {
      createOrEditListApiCallJob?.cancel()
      createOrEditListApiCallJob =
          viewModelScope.launch(Dispatchers.IO) {
            createOrEditApiCallInProgress.postValue(true)
            val result = myListSyncProductUseCaseImpl.createNewCustomList(listName)
            createOrEditApiCallInProgress.postValue(false)
            // Only a success whose response has a list id announces the new list, marked
            // secondary; a failure posts the server message.
            if (result.status == Status.SUCCESS) {
              val listCreationResponse = result.data as MyListSyncCreateListResponse?
              listCreationResponse?.response?.let {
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
        // The async block is awaited at once, so the steps run in sequence. Success runs
        // deleteAllItemsOnMain on the main dispatcher; failure hides the dialog and posts
        // "mylistDeleteAllError". Nothing happens without an active list id.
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
          _listSyncUpdated.postValue(true)
        } else {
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
        // Success resyncs the custom list from the server; failure posts
        // "mylistDeleteAllCheckedItemsError", whose retry calls this again with the stored items.
        val asyncJob = async { deleteCheckedItemsStatus(this@ShoppingListViewModel, it) }
        val statusResponse = asyncJob.await()

        if (statusResponse.status == Status.SUCCESS) {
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
      // On success the list held in selectedChangeList, when set, becomes the active list before
      // onItemMovedEvent fires; failure hides the dialog and posts "mylistMoveItemsError".
      val asyncJob = async {
        moveItemStatus(bpnId, this@ShoppingListViewModel, srcListId, dtnListId, itemId)
      }
      val statusResponse = asyncJob.await()

      if (statusResponse.status == Status.SUCCESS) {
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
    // Stores the status for retry and cancels the previous status job before launching. Success
    // resyncs the custom list; failure hides the dialog and posts the server message or the
    // delete-checked key.
    listId?.let { it ->
      try {
        initiateMyListProgressDialog()
        statusForRetry = status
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

    /**
     * Position and item posted by checkedItemEvent.
     */
    data class CheckedItemDetail(
        val position: Int,
        val item: MyListBaseUiModel
    )

    private fun updateDealItemCheckedStatus(
        dataModel: List<MyListBaseUiModel>,
        status: Int?
    ) {
        viewModelScope.launch {
            // Ids are parsed as Long, with 0 for a missing or non-numeric id. On success the first
            // item takes the new status and the deals resync with cached data, recording a check
            // when status is 1; otherwise a plain resync runs.
            val idList = dataModel.map { it.id?.toLongOrNull() ?: 0L }.toList()
            val response = shoppingListUseCase.updateCheckedStatus(idList, status)
            if (response != null && response.status == Status.SUCCESS) {
                dataModel[0].isSelected = status
                fetchClippedDealsData(true, isChecked = status == 1)

                doInIo { }
            } else {
                fetchClippedDealsData()
            }
        }
    }

    /**
     * Exposes the position stored by applyEligibleItemsToDeals.
     */
    fun firstDealHavingEligibleItemPosition() = firstDealHavingEligibleItemPosition
    val showOfferClippedSnackbar: SingleLiveEvent<Void>
        get() = _showOfferClippedSnackbar
}
