package com.gg.uma.feature.search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.mylist.model.RecentViewedItemUiModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.gg.uma.feature.search.ui.SearchResultsFragment
import com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.gg.uma.room.search.RecentSearchEntity
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.model.PopularPickItemRowModel
import com.dornerel.coreui.customviews.pillCarouselView.PillCarouselView
import com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselData
import com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselUiModel
import com.dornerel.coreui.customviews.pillCarouselView.model.PillRowModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.R
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.util.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the search entry screen and its search bar (shared by the search container, the entry
 * screen, the results screens and the list-swap search): the typed query, the recent searches kept
 * in the local database, the recently viewed products with their list quantities, and which
 * results tab is selected. A search is saved as a recent search and opens the results screen
 * (or, in the list-swap search, hands the query to that screen).
 */
class SearchEntryViewModel(
    context: Context,
    isEnhanceListSearchEnabled: Boolean = false
) : BaseViewModel() {

    private val appContext: Context = context.applicationContext ?: context
    private val dataBase by lazy { RoomDataBaseProvider.getInstance(appContext).albertsonDataBase }
    private val recentlyViewRepository by lazy { RecentlyViewProductRepositoryImpl(dataBase.provideRecentlyViewProductDao()) }
    private val myListSyncRepository by lazy { MyListSyncProductRepositoryImpl() }

    // ---- the query ----------------------------------------------------------------------------

    /** The text in the search bar. */
    @set:JvmName("assignSearchQuery")
    var searchQuery: String = ""

    fun setSearchQuery(query: String?) {
        searchQuery = query.orEmpty()
        refreshAutoSuggestions()
    }

    fun clearSearch() {
        setSearchQuery("")
        _handleKeypad.value = OPEN_KEYPAD
    }

    /** Whether the search bar has the focus (the layout switches its icons on it). */
    var searchTextFocus: Boolean = false
        private set

    fun onSearchTextFocusChange(hasFocus: Boolean, isFromUser: Boolean) {
        searchTextFocus = hasFocus
        notifyChange()
    }

    /** The keyboard's search action: searches the typed query. True when the action was handled. */
    fun onEditActionClicked(isSearchAction: Boolean): Boolean {
        if (!isSearchAction) return false
        _onEditorActionDone.value = searchQuery
        if (searchQuery.isNotBlank()) searchProductsOrDeals(SearchSuggestionUiModel(searchQuery), false)
        return true
    }

    // ---- screen flags -------------------------------------------------------------------------

    var isEnhanceListSearch: Boolean = isEnhanceListSearchEnabled
    var isNavigatedFromDealsTab: Boolean = false
    var havePurchaseHistroyData: Boolean = false
    var itemPosition: Int = 0
    var autoSuggestExp: Constants.CategoryAndBrandInAutoSuggest? = null
        private set

    fun setAutoSuggestExp(value: Constants.CategoryAndBrandInAutoSuggest?) {
        autoSuggestExp = value
    }

    /** False when a search from a product list searches products only. */
    @set:JvmName("assignShouldSearchDeals")
    var shouldSearchDeals: Boolean = true

    fun setShouldSearchDeals(value: Boolean) {
        shouldSearchDeals = value
    }

    @set:JvmName("assignShowPopularPicksRecentlyViewed")
    var showPopularPicksRecentlyViewed: Boolean = true

    fun setShowPopularPicksRecentlyViewed(value: Boolean) {
        showPopularPicksRecentlyViewed = value
    }

    /** The enhanced list search shows "your usuals" (buy it again) instead of the launch pad. */
    val showYourUsualsBuyItAgainLayout: Boolean
        get() = isEnhanceListSearch && !shouldSearchDeals

    @set:JvmName("assignMyListProductSwapSearch")
    var isMyListProductSwapSearch: Boolean = false

    fun setMyListProductSwapSearch(value: Boolean) {
        isMyListProductSwapSearch = value
    }

    @set:JvmName("assignSearchIconToBeShown")
    var isSearchIconToBeShown: Boolean = true

    fun setSearchIconToBeShown(value: Boolean) {
        isSearchIconToBeShown = value
        notifyChange()
    }

    /** True while the results screen is shown above the entry screen. */
    @set:JvmName("assignSearchResultScreen")
    var searchResultScreen: Boolean = false

    fun setSearchResultScreen(value: Boolean) {
        searchResultScreen = value
        notifyChange()
    }

    @set:JvmName("assignShowShimmerView")
    var showShimmerView: Boolean = false

    fun setShowShimmerView(value: Boolean) {
        showShimmerView = value
        notifyPropertyChanged(BR.showShimmerView)
    }

    var showShimmerAndPlaceholderImage: Boolean = true
        private set

    fun setToShowShimmerAndPlaceholderImage(value: Boolean) {
        showShimmerAndPlaceholderImage = value
    }

    /** The results tab shown, or null before the results screen chose one. */
    @set:JvmName("assignSelectedTab")
    var selectedTab: SearchResultViewPagerAdapter.SearchPage? = null

    fun setSelectedTab(page: SearchResultViewPagerAdapter.SearchPage?) {
        selectedTab = page
    }

    private val _isEnhanceListSearchToBeShown = MutableLiveData<Boolean?>(isEnhanceListSearchEnabled)

    @get:JvmName("enhanceListSearchToBeShownLiveData")
    val isEnhanceListSearchToBeShown: LiveData<Boolean?>
        get() = _isEnhanceListSearchToBeShown

    fun isEnhanceListSearchToBeShown(): LiveData<Boolean?> = _isEnhanceListSearchToBeShown

    /** The cart icon shows in the bar unless the enhanced list search replaces it. */
    fun updateCartIconVisibility() {
        _isEnhanceListSearchToBeShown.value = isEnhanceListSearch
    }

    // ---- events for the screens ---------------------------------------------------------------

    /** What the screen does with the keyboard: [OPEN_KEYPAD] (0) or [CLOSE_KEYPAD] (2). */
    private val _handleKeypad = SingleLiveEvent<Int>()

    @get:JvmName("handleKeypadLiveData")
    val handleKeypad: LiveData<Int>
        get() = _handleKeypad

    fun getHandleKeypad(): LiveData<Int> = _handleKeypad

    private val _launchScan = SingleLiveEvent<Boolean>()
    fun getLaunchScanLiveData(): LiveData<Boolean> = _launchScan

    fun launchScanFromAnywhere() {
        _launchScan.value = true
    }

    private val _onEditorActionDone = SingleLiveEvent<String>()
    fun getOnEditorActionDoneLiveData(): LiveData<String> = _onEditorActionDone

    private val _trackSearchLanding = MutableLiveData<Boolean>(true)
    fun getTrackSearchLanding(): LiveData<Boolean> = _trackSearchLanding

    private val _onBackNavigationForKeywordRedirect = SingleLiveEvent<Boolean>()
    fun getOnBackNavigationForKeywordRedirect(): LiveData<Boolean> = _onBackNavigationForKeywordRedirect

    /** A keyword redirect left the results screen: the container goes back to the entry screen. */
    fun onSearchKeywordNavigation() {
        _onBackNavigationForKeywordRedirect.value = true
    }

    private val _isToShowAddToListToast = SingleLiveEvent<View?>()

    @get:JvmName("toShowAddToListToastLiveData")
    val isToShowAddToListToast: MutableLiveData<View?>
        get() = _isToShowAddToListToast

    fun isToShowAddToListToast(): LiveData<View?> = _isToShowAddToListToast

    /** The accessibility focus moves to this suggestion position. */
    val listADAFocus = SingleLiveEvent<Int>()

    /** The list-swap search hands its query to the swap screen instead of opening results. */
    val myListProductSwapSearchQuery = MutableLiveData<String>()

    /** Names the failed list call ("myListSyncAddError", "myListSyncDeleteError", "myListSyncUpdateError"). */
    val errorHandlerForListSyncAPILiveData = SingleLiveEvent<String?>()

    // ---- suggestions (recent searches) --------------------------------------------------------

    private val _searchSuggestionsList = MutableLiveData<ArrayList<BaseUiModel>>()
    val searchSuggestionsList: LiveData<ArrayList<BaseUiModel>> get() = _searchSuggestionsList

    private val _searchAutoSuggestionsList = MutableLiveData<ArrayList<BaseUiModel>>()
    val searchAutoSuggestionsList: LiveData<ArrayList<BaseUiModel>> get() = _searchAutoSuggestionsList

    /** Loads the recent searches, newest first. */
    fun setSuggestionsData() {
        viewModelScope.launch {
            val recent = withContext(Dispatchers.IO) {
                dataBase.provideRecentSearchDao().getAllRecentSearch(RECENT_SEARCH_LIMIT)
            }
            _searchSuggestionsList.value = ArrayList(recent.map { SearchSuggestionUiModel(it.searchKey, isFromRecentSearch = true) })
            refreshAutoSuggestions()
        }
    }

    fun clearRecentSearch() {
        viewModelScope.launch {
            val keys = _searchSuggestionsList.value.orEmpty().mapNotNull { (it as? SearchSuggestionUiModel)?.word }
            withContext(Dispatchers.IO) { keys.forEach { dataBase.provideRecentSearchDao().deleteSearchItem(it) } }
            _searchSuggestionsList.value = ArrayList()
            _searchAutoSuggestionsList.value = ArrayList()
        }
    }

    /** The recent searches that start with the typed query (none while it is shorter than two characters). */
    private fun refreshAutoSuggestions() {
        val query = searchQuery.trim()
        _searchAutoSuggestionsList.value = if (query.length < MIN_AUTO_SUGGEST_LENGTH) ArrayList() else ArrayList(
            _searchSuggestionsList.value.orEmpty().filter {
                (it as? SearchSuggestionUiModel)?.word?.startsWith(query, ignoreCase = true) == true
            }
        )
    }

    /** A suggestion row was tapped: search it. */
    fun performSearch(model: SearchSuggestionUiModel?) {
        model ?: return
        listADAFocus.value = itemPosition
        searchProductsOrDeals(model, false)
    }

    /**
     * Searches [model]'s term: it is kept as the newest recent search, and the results screen opens
     * with the term (the list-swap search gets the term instead).
     */
    fun searchProductsOrDeals(
        model: SearchSuggestionUiModel,
        isFromMyProductSwap: Boolean = false,
        wellNessTagIndex: Int = 0,
        isFromWellnessTagPillClick: Boolean = false,
        isSeasonalSearchClicked: Boolean = false
    ) {
        val term = (model.seeMore?.query ?: model.word ?: model.name).orEmpty().trim()
        if (term.isEmpty()) return
        searchQuery = term
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                dataBase.provideRecentSearchDao().addSearchTerm(
                    RecentSearchEntity(searchKey = term, searchedTime = System.currentTimeMillis().toString())
                )
            }
            if (isMyListProductSwapSearch) {
                myListProductSwapSearchQuery.value = term
                return@launch
            }
            val bundle = Bundle().apply {
                putString("query", term)
                putString(SearchResultsFragment.TYPE_SEARCH_KEYWORD, term)
                putBoolean(SearchResultsFragment.DEALS_TAB_SELECTED, selectedTab == SearchResultViewPagerAdapter.SearchPage.DEALS)
                putInt(SearchResultsFragment.WELLNESS_TAG_INDEX, wellNessTagIndex)
                putBoolean(SearchResultsFragment.WELLNESS_TAG_PILL_CLICK, isFromWellnessTagPillClick)
                putInt(SearchResultsFragment.SELECTED_ITEM_POSITION_KEY, itemPosition)
                putBoolean("SHOP_YOUR_LAST_SEARCH", isFromMyProductSwap)
                putBoolean("isSeasonalSearch", isSeasonalSearchClicked)
                model.seeMore?.let { putParcelable(SearchResultsFragment.TYPE_SEARCH_FILTER, it) }
            }
            searchResultScreen = true
            screenNavigationLiveData.value = ScreenNavigation(R.id.searchresults, bundle)
        }
    }

    /** The analytics impressions of the suggestions shown: their terms joined by "|". */
    fun getImpressions(): String =
        _searchSuggestionsList.value.orEmpty().mapNotNull { (it as? SearchSuggestionUiModel)?.word }.joinToString("|")

    // ---- recently viewed products -------------------------------------------------------------

    private val _recentViewedItemsLiveData = MutableLiveData<RecyclerDataWrapper>()
    val recentViewedItemsLiveData: LiveData<RecyclerDataWrapper> get() = _recentViewedItemsLiveData

    /** Loads the recently viewed products with the quantities they have on the shopping list. */
    fun getRecentlyViewProduct() {
        viewModelScope.launch {
            val items = withContext(Dispatchers.IO) {
                val listRows = myListSyncRepository.getAllMyListSyncData()
                recentlyViewRepository.getRecentlyViewProducts().map { viewed ->
                    val row = listRows.firstOrNull { it.bpn == viewed.bpnId }
                    RecentViewedItemUiModel(
                        bpnId = viewed.bpnId,
                        productTitle = viewed.title,
                        imgUrl = row?.imageUrl,
                        qty = row?.itemQuantity?.toIntOrNull() ?: 0
                    )
                }
            }
            @Suppress("UNCHECKED_CAST")
            _recentViewedItemsLiveData.value = RecyclerDataWrapper(items as List<BaseUiModel>)
        }
    }

    fun getRecentViewedCarousel(
        id: String,
        title: String,
        list: List<RecentViewedItemUiModel>,
        adapterSettings: Carousel.AdapterSettings
    ): Carousel = Carousel(id = id, title = title, list = list, adapterSettings = adapterSettings)

    /** Puts the product on the active shopping list with [qty]. */
    fun addToProductList(bpnId: String, productTitle: String, imgUrl: String, qty: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                myListSyncRepository.addOrUpdateBPNToMyListSync(
                    MyListSyncEntity(
                        bpn = bpnId,
                        name = productTitle,
                        imageUrl = imgUrl,
                        itemQuantity = qty.toString(),
                        itemType = MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue
                    )
                )
            }
            if (result.status != DataWrapper.STATUS.SUCCESS) errorHandlerForListSyncAPILiveData.value = "myListSyncAddError"
            getRecentlyViewProduct()
        }
    }

    fun deleteFromProductList(bpnId: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                myListSyncRepository.deleteBPNToMyListSync(listOf(bpnId), deleteFromAllList = false, shoppingListId = null)
            }
            if (result.status != DataWrapper.STATUS.SUCCESS) errorHandlerForListSyncAPILiveData.value = "myListSyncDeleteError"
            getRecentlyViewProduct()
        }
    }

    /** Changes the list quantity of the product [bpnId] to [qty]. */
    fun updateQuantityIntoDB(bpnId: String, qty: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                val row = myListSyncRepository.getAllMyListSyncData().firstOrNull { it.bpn == bpnId }
                    ?: return@withContext null
                myListSyncRepository.addOrUpdateBPNToMyListSync(row.copy(itemQuantity = qty, isUpdateItem = true))
            }
            if (result != null && result.status != DataWrapper.STATUS.SUCCESS) {
                errorHandlerForListSyncAPILiveData.value = "myListSyncUpdateError"
            }
            getRecentlyViewProduct()
        }
    }

    // ---- popular picks ------------------------------------------------------------------------

    /** The popular pick last put on the list (its name is shown in the "added to list" message). */
    var popularPicksQuery: String = ""
        private set

    /** Puts the popular pick [itemName] on the shopping list as a free-text item. */
    fun updatePopularPickItemToDb(itemName: String?) {
        val name = itemName?.trim().orEmpty()
        if (name.isEmpty()) return
        popularPicksQuery = name
        myListSyncRepository.addOrUpdateBPNToMyListSyncDB(
            MyListSyncEntity(name = name, itemType = MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue)
        )
    }

    /** The popular picks changed (one was put on the list): reload the list quantities shown. */
    fun updatedPopularPicksItem() {
        if (showPopularPicksRecentlyViewed) getRecentlyViewProduct()
    }

    // ---- search pills (recent, trending, seasonal) -------------------------------------------

    private val aemSupportPreferences by lazy { AEMSupportPreferences(appContext) }

    val pillCarouselTitle: String get() = appContext.getString(R.string.recent_searches)
    val pillTrendingTitle: String get() = appContext.getString(R.string.trending_searches)

    /** Trending pills shown beside seasonal pills, and without them. */
    val trendingPillMinLimit: Int = TRENDING_PILL_MIN_LIMIT
    val trendingPillMaxLimit: Int = TRENDING_PILL_MAX_LIMIT

    /**
     * The recent searches of [list] as pill rows, at most [rowCount] rows of
     * [PillCarouselView.PILLS_PER_ROW]; when more are left, the last pill is the "load more" pill
     * ("+" and how many are left).
     */
    fun getRecentlySearchedDataList(list: List<BaseUiModel>?, rowCount: Int): PillCarouselData.RecentPill {
        val terms = list.orEmpty().mapNotNull { (it as? SearchSuggestionUiModel)?.word?.takeIf { word -> word.isNotBlank() } }
        val capacity = rowCount.coerceAtLeast(0) * PillCarouselView.PILLS_PER_ROW
        val pills = if (terms.size <= capacity) {
            terms.map { PillCarouselUiModel(it) }
        } else {
            val shown = (capacity - 1).coerceAtLeast(0)
            terms.take(shown).map { PillCarouselUiModel(it) } +
                PillCarouselUiModel("+${terms.size - shown}", isLoadMorePill = true)
        }
        return PillCarouselData.RecentPill(pills.chunked(PillCarouselView.PILLS_PER_ROW).map { PillRowModel(it) })
    }

    private val _trendingSearchLiveData = MutableLiveData<Pair<PillCarouselData.TrendingPill, Boolean>>()
    /** The trending search pills, and whether there are any to show. */
    val trendingSearchLiveData: LiveData<Pair<PillCarouselData.TrendingPill, Boolean>> get() = _trendingSearchLiveData

    private val _seasonalSearchLiveData = MutableLiveData<Triple<PillCarouselData.SeasonalPill, Boolean, String>>()
    /** The seasonal search pills, whether there are any to show, and their title. */
    val seasonalSearchLiveData: LiveData<Triple<PillCarouselData.SeasonalPill, Boolean, String>> get() = _seasonalSearchLiveData

    /** Shows the trending searches of the launch pad content last fetched. */
    fun fetchTrendingSearchData() {
        val pills = launchPadPills(aemSupportPreferences.aemLaunchPadResponse?.trendingSearches)
        _trendingSearchLiveData.value = Pair(PillCarouselData.TrendingPill(pills), pills.isNotEmpty())
    }

    /** Shows the seasonal searches of the launch pad content last fetched. */
    fun fetchSeasonalSearchData() {
        val launchPad = aemSupportPreferences.aemLaunchPadResponse
        val pills = launchPadPills(launchPad?.seasonalSearches)
        _seasonalSearchLiveData.value =
            Triple(PillCarouselData.SeasonalPill(pills), pills.isNotEmpty(), launchPad?.seasonalSearchTitle.orEmpty())
    }

    private fun launchPadPills(terms: List<String?>?): List<PillCarouselUiModel> =
        terms.orEmpty().mapNotNull { it?.trim()?.takeIf { term -> term.isNotEmpty() } }.map { PillCarouselUiModel(it) }

    /** The popular picks of the app configuration, [POPULAR_PICK_ROWS] rows of buttons. */
    val popularPicksLiveData: LiveData<ArrayList<PopularPickItemRowModel>> by lazy {
        val picks = aemSupportPreferences.popularPicksInfo?.popularPicks.orEmpty()
            .mapNotNull { it?.trim()?.takeIf { pick -> pick.isNotEmpty() } }
        val perRow = ((picks.size + POPULAR_PICK_ROWS - 1) / POPULAR_PICK_ROWS).coerceAtLeast(1)
        MutableLiveData(ArrayList(picks.chunked(perRow).map { PopularPickItemRowModel(it) }))
    }

    class Factory(
        private val context: Context,
        private val isEnhanceListSearchEnabled: Boolean = false
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SearchEntryViewModel::class.java)) {
                return SearchEntryViewModel(context, isEnhanceListSearchEnabled) as T
            }
            throw IllegalArgumentException("Not found the view model:$modelClass")
        }
    }

    companion object {
        private const val RECENT_SEARCH_LIMIT = 10
        private const val MIN_AUTO_SUGGEST_LENGTH = 2
        // From the search entry layout's rule: 3 trending pills beside seasonal pills, else 6.
        private const val TRENDING_PILL_MIN_LIMIT = 3
        private const val TRENDING_PILL_MAX_LIMIT = 6
        /** Rows the popular picks are laid out in (chosen: the tree names no number). */
        private const val POPULAR_PICK_ROWS = 2
        const val OPEN_KEYPAD = 0
        const val CLOSE_KEYPAD = 2
    }
}
