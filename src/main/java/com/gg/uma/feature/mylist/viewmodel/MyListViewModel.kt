package com.gg.uma.feature.mylist.viewmodel

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.ui.DealsFragment
import com.gg.uma.feature.mylist.adapter.MyListViewPagerAdapter
import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.PurchaseHistoryRepository
import com.gg.uma.feature.mylist.shopcard.datamapper.AndroidShopCardDataMapper
import com.gg.uma.feature.mylist.usecase.MyListPersonalizationUseCase
import com.gg.uma.feature.mylist.usecase.MyListSwapProductUseCase
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.usecase.PurchaseHistoryUseCase
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.feature.personalization.buyitagain.landing.ui.BuyItAgainFragment
import com.gg.uma.feature.personalization.buyitagain.landing.ui.DynamicBuyItAgainFragment
import com.gg.uma.feature.personalization.buyitagain.usecase.PersonalizationUseCase
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.gg.uma.feature.shoppinglist.ui.ShoppingListEntryFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.wallet.usecase.MyGroceryRewardsUseCase
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCase
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//################ Page Performance Analytics LOG ID #######################
private val MYLIST_YOUR_USUALS = "umaListYourUsuals"
private val ADDITIONAL_CATALOG_API_TAG = "ProductCatalog"
const val PARAM_DATE_PAST_3_MONTHS = -3
const val CHECKED_CATEGORY_TITLE = "Checked"
private val GROUP_BY: String = "group-by"
/**
 * Expands to "group-by:category".
 */
private val GROUP_BY_CATEGORIES: String = "$GROUP_BY:category"
private val GROUP_BY_AISLE: String = "$GROUP_BY:aisles"
private val LIST_FILTER: String = "list-filter"
/**
 * Format template: format("x") gives "list-tools|collapse-x".
 */
private val HEADER_COLLAPSE_ACTION = "list-tools|collapse-%s"
private val FREE_FORM_ITEM = "fft-%s"
/**
 * Takes two arguments, for example ("a", "b") gives "list-tools|a-b-checked-item".
 */
private val FREE_FORM_ITEM_CHECK_ACTION = "list-tools|%s-%s-checked-item"
private val SHOWONLYITEMS: String = "show-only:items"
private val SHOWONLYDEALS: String = "show-only:deals"
private val SHOWONLY: String = "show-only"

/**
 * Top-level, so it outlives any single view model instance.
 */
private var trackActionListPerIds = HashMap<String, List<String>>()

/**
 * The My Items screen and its tabs: the pages of the screen, the user's lists kept in line with the
 * list service, the "buy it again" purchase history (departments, sorted pages of products) and
 * adding a typed item to the list.
 */
class MyListViewModel(
    private val context: Context,
    private val shoppingListUseCase: ShoppingListUseCase,
    private val purchaseHistoryUseCase: PurchaseHistoryUseCase,
    private val personalizationUseCase: PersonalizationUseCase,
    private val googleAdsUseCase: GoogleAdsUseCase,
    private val shopCardDataMapper: AndroidShopCardDataMapper,
    private val myGroceryRewardsUseCase: MyGroceryRewardsUseCase,
    private val userPreferences: UserPreferences,
    private val offerRepository: OfferRepository,
    private val brandPreference: AEMSupportPreferences,
    private val myListSwapProductUseCase: MyListSwapProductUseCase,
    private val myListSyncProductUseCase: MyListSyncProductUseCaseImpl,
    private val myListSyncRepository: MyListSyncProductRepositoryImpl,
    private val myListPersonalizationUseCase: MyListPersonalizationUseCase,
) : BaseViewModel() {

    /** The sort orders of the list screen. */
    enum class MyListTypes { CATEGORY, STORE_AISLES, MOST_RECENT }

    /** Which entries the list shows. */
    enum class PillsShowTypes { ALL, ITEMS, DEALS }

    /** The pages of My Items by tab constant, in tab order (Products, Deals, Buy it again). */
    val myListViewPager: LinkedHashMap<Int, () -> Fragment> = linkedMapOf<Int, () -> Fragment>().apply {
        put(MyListViewPagerAdapter.MY_PRODUCTS) { ShoppingListEntryFragment() }
        if (!MyListFeatureFlagUtils.isListHideClippedDealsEnabled()) {
            put(MyListViewPagerAdapter.MY_LISTS) { DealsFragment() }
        }
        put(MyListViewPagerAdapter.BUY_IT_AGAIN) {
            if (UtilFeatureFlagRetriever.isDynamicBuyItAgainEnabled()) DynamicBuyItAgainFragment() else BuyItAgainFragment()
        }
    }

    var itemSelectionType: PillsShowTypes = PillsShowTypes.ALL
    /** The sort order chosen in the list's sort pills (category first). */
    var selectedMyListType: MyListTypes = MyListTypes.CATEGORY
    /** The label of the refine filters applied to the list; empty while none is applied. */
    val showRefineTextLd = MutableLiveData("")
    var canShowListSuggestionsFromProductList: Boolean = false
    var isTrackChildFragmentAnalytics: Boolean = true
    var yourUsualsViewMetric: Boolean = true
    var adobeHorizontalProductCardValue: Boolean = false
    /** The "buy it again" A/B test value the sort order was chosen from; null until one arrived. */
    var biaV2TestFlag: String? = null

    val showEmptyState = ObservableBoolean(false)
    val progressSpinnerStatus = MutableLiveData<Boolean>()
    val showOfferClippedSnackbar = MutableLiveData<Boolean>()
    val purchaseHistoryItems = MutableLiveData<List<ProductModel>?>()
    val buyItAgainFacetsLiveData = MutableLiveData<List<Dept>?>()
    val refineClickNavigation = MutableLiveData<Boolean>()
    val clippedDealsNavigation = MutableLiveData<Boolean>()
    val clippedDealsCountLiveData = MutableLiveData<Int>()
    val apiAnalyticsLiveData = MutableLiveData<Boolean>()
    /** The showing state of the aggregate tab's "add an item" button, by page. */
    val aggregateTabFabVisible = MutableLiveData<Boolean>()

    /** The products offered to swap a free-form list item for (the swap screen's results). */
    val swapProductsLiveData = MutableLiveData<List<ProductModel>>()
    /** The product picked on the swap screen, with the quantity chosen. */
    val selectedSwapItemLiveData = MutableLiveData<ProductModel?>()
    /** True while a swap search is in flight. */
    val isApiLoading = MutableLiveData<Boolean>()
    /** Set when a swap product is picked: the free-form item it replaces is to be deleted. */
    var isDeleteFFItem: Boolean = false

    /** Product ids removed from the list while a tab was shown. */
    @get:JvmName("deletedItemListValue")
    val deletedItemList: MutableList<String> = mutableListOf()

    fun getDeletedItemList(): MutableList<String> = deletedItemList

    private var departmentId: String? = null
    private var departmentName: String? = null
    private var sortBy: String? = null
    private var nextStart = 0
    private var hasMorePages = true
    private var pageLoading = false
    private val pagedProducts = mutableListOf<ProductModel>()
    private val listSyncErrors = mutableSetOf<String>()

    fun startMyListTimer() = startTimer(MY_LIST_TIMER, TimerType.APPDYNAMICS_NAME_ONLY)

    fun stopMyListTimer() = stopTimer(MY_LIST_TIMER, TimerType.APPDYNAMICS_NAME_ONLY)

    /** The add-an-item button shows on the Products and Buy it again pages. */
    fun checkAndEnableAggregateTabFAB(position: Int) {
        aggregateTabFabVisible.value = position == MyListViewPagerAdapter.MY_PRODUCTS ||
            position == MyListViewPagerAdapter.BUY_IT_AGAIN
    }

    /** Brings the local lists in line with the list service, then refreshes the clipped count. */
    fun getAllListFromXAPI() {
        syncMyListData()
        viewModelScope.launch {
            val result = offerRepository.fetchJ4UOffersV2(userPreferences.storeId, LoginPreferences(context).isLoggedInAsGuest())
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                clippedDealsCountLiveData.value = result.data?.offers.orEmpty().count { it.isClipped }
            }
        }
    }

    /** The quick-add suggestions of the list (personalised products not on the list yet). */
    fun fetchQuickAddData() {
        viewModelScope.launch {
            val result = myListPersonalizationUseCase.callPersonalizationProductAPI(
                PersonalizationPlacement.UMA_QUICK_ADD.value, true, ShoppingListUtils.getActiveShoppingListId()
            )
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                apiAnalyticsLiveData.value = true
            } else {
                result.message?.takeIf { it.isNotBlank() }?.let { errorMessageLiveData.value = it }
            }
        }
    }

    /**
     * Syncs the local list with the list service ([showProgress]: with the spinner). Without
     * [fetchFromServer] only the progress state is settled. [isFromAddToList] reports the end
     * through [showOfferClippedSnackbar].
     */
    fun syncMyListData(showProgress: Boolean = false, fetchFromServer: Boolean = true, isFromAddToList: Boolean = false) {
        if (!fetchFromServer) return
        if (showProgress) progressSpinnerStatus.value = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                MyListSyncHelper.fetchMyListSyncShoppingListData(
                    context, userPreferences.storeId,
                    BuildListRepositoryImpl(RoomDataBaseProvider.getInstance(context).albertsonDataBase)
                )
            }
            if (showProgress) progressSpinnerStatus.value = false
            if (isFromAddToList) showOfferClippedSnackbar.value = true
        }
    }

    /** False for the messages of failed list-service calls (they show as a snackbar, not a dialog). */
    fun isErrorNotFromListSyncApi(message: String?): Boolean = message !in listSyncErrors

    /** Adds the typed [itemName] to the active list; answers the names added. */
    fun plusIconClickToClipOffer(itemName: String): LiveData<Resource<List<String?>>> {
        val result = MutableLiveData<Resource<List<String?>>>()
        viewModelScope.launch {
            val entity = MyListSyncEntity(
                itemType = MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue,
                name = itemName.trim(),
                itemQuantity = "1",
                listId = ShoppingListUtils.getActiveShoppingListId()
            )
            val response = withContext(Dispatchers.IO) { myListSyncRepository.addOrUpdateBPNToMyListSync(entity) }
            if (response.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                result.value = Resource.success(listOf(entity.name))
                showOfferClippedSnackbar.value = true
            } else {
                val message = response.message ?: MyListSyncHelper.getAddErrorMessage(null)
                listSyncErrors.add(message)
                result.value = Resource.error(message, response.errorCode, null, null)
            }
        }
        return result
    }

    /** The store's products matching [query] that a free-form item can be swapped for. */
    fun fetchMyListSwapProductData(query: String?) {
        isApiLoading.value = true
        viewModelScope.launch {
            val result = myListSwapProductUseCase.fetchSwapProducts(userPreferences.storeId.orEmpty(), query.orEmpty())
            isApiLoading.value = false
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                swapProductsLiveData.value = result.data?.products.orEmpty().map {
                    ProductModel(id = it.id, name = it.name, imageUrl = it.imageUrl, price = it.price ?: 0.0)
                }
            } else {
                postError(result.message)
            }
        }
    }

    /**
     * Deletes the list item [itemId] (the swapped-out free-form item) from the active list in the
     * list sync DB and at the list service (else the next sync brings it back).
     */
    fun updateDeletedStatusInMyListSyncDB(itemId: String?) {
        itemId ?: return
        viewModelScope.launch(Dispatchers.IO) {
            myListSyncRepository.deleteBPNToMyListSync(listOf(itemId), false, ShoppingListUtils.getActiveShoppingListId()?.ifBlank { null })
        }
    }

    /** Back to all departments, the default order and the first page. */
    fun setDefaultFilters() {
        departmentId = null
        departmentName = null
        sortBy = null
        resetPages()
    }

    /** The sort order the A/B test value [testFlag] stands for ("b": most recent, else frequency). */
    fun setInitialSortBy(testFlag: String?) {
        sortBy = if (testFlag.equals(TEST_VALUE_B, ignoreCase = true)) SORT_RECENT else SORT_FREQUENCY
    }

    fun setDepartmentName(name: String?) {
        departmentName = name
    }

    /** The departments of the purchase history. */
    fun fetchPurchaseHistoryFacets() {
        progressSpinnerStatus.value = true
        viewModelScope.launch {
            val result = purchaseHistoryUseCase.fetchPurchaseHistoryFacets()
            progressSpinnerStatus.value = false
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                buyItAgainFacetsLiveData.value = result.data
            } else {
                postError(result.message)
            }
        }
    }

    /** The first page of the products of the department chosen (all when none). */
    fun fetchPurchaseHistoryProducts() {
        resetPages()
        fetchNextPage()
    }

    fun fetchPurchaseHistoryProductsWithDept(deptId: String?, deptName: String?) {
        departmentId = deptId
        departmentName = deptName
        fetchPurchaseHistoryProducts()
    }

    /** The next page of the current department, when there is one and none is loading. */
    fun fetchPaginationDataWithDept() {
        if (hasMorePages && !pageLoading) fetchNextPage()
    }

    /** "Your usuals": the first page of the purchase history for the search entry screen. */
    fun fetchP13NProductsMyListItems(showProgress: Boolean) {
        if (showProgress) progressSpinnerStatus.value = true
        fetchPurchaseHistoryProducts()
    }

    /** Puts [product] (changed elsewhere, e.g. its cart quantity) in place of its listed copy. */
    fun updateProduct(product: ProductModel?) {
        product ?: return
        val index = pagedProducts.indexOfFirst { it.id == product.id }
        if (index >= 0) {
            pagedProducts[index] = product
            purchaseHistoryItems.value = pagedProducts.toList()
        }
    }

    fun onRefineClicked() {
        refineClickNavigation.value = true
    }

    /** The "more" image of the sort pills opens the refine sheet too. */
    fun onMoreClick() = onRefineClicked()

    private fun resetPages() {
        nextStart = 0
        hasMorePages = true
        pagedProducts.clear()
    }

    private fun fetchNextPage() {
        pageLoading = true
        progressSpinnerStatus.value = true
        viewModelScope.launch {
            val result = purchaseHistoryUseCase.fetchPurchaseHistoryProducts(departmentId, sortBy, nextStart, PAGE_SIZE)
            pageLoading = false
            progressSpinnerStatus.value = false
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                val page = result.data.orEmpty()
                pagedProducts.addAll(page)
                nextStart += page.size
                hasMorePages = page.size >= PAGE_SIZE
                showEmptyState.set(pagedProducts.isEmpty())
                purchaseHistoryItems.value = pagedProducts.toList()
            } else {
                postError(result.message)
            }
        }
    }

    private fun postError(message: String?) {
        errorMessageLiveData.value = message ?: ""
    }

    companion object {
        private const val MY_LIST_TIMER = "My List View Metric"
        private const val PAGE_SIZE = 30
        private const val TEST_VALUE_B = "b"
        const val SORT_FREQUENCY = "FREQUENCY"
        const val SORT_RECENT = "RECENT"
        /** The department id standing for all departments. */
        const val ALL_DEPARTMENTS = PurchaseHistoryRepository.ALL_DEPARTMENTS
    }
}
