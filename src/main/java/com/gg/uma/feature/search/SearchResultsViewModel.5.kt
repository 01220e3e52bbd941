package com.gg.uma.feature.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.uimodel.DealsHubUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchResultsViewModel(
    private val searchDealsUseCase: SearchDealsUseCase, private val getDealsUseCase: GetDealsUseCase,
    private val dealsHubAddUpdateOfferRequestsMap: DealsHubAddUpdateOfferRequestsMap,
    private val dealsHubCarouselDaoConsumer: DealsHubCarouselDaoConsumer,
    public val carouselDataProvider: CarouselDataProvider,
    private val appFeatureProperties: AppFeatureProperties
) : DealsViewModel(searchDealsUseCase, getDealsUseCase, dealsHubAddUpdateOfferRequestsMap, dealsHubCarouselDaoConsumer, carouselDataProvider) {

    companion object {
        const val DEALS = "Deals"
    }

    enum class AnalyticsSearchType {
        DefaultDeals,
        DefaultProducts,
        TabsToggle
    }

    private var searchJob: Job? = null
    val dealsSearchDataList = mutableListOf<BaseUiModel>()

    private val _searchDealsLiveData = MutableLiveData<RecyclerDataWrapper>()
    private val _searchDealsCountLiveData = MutableLiveData<Int>()
    private val _progressDealsSpinnerStatus = MutableLiveData<Boolean>()
    private val _refineNavigation = MutableLiveData<Boolean>()
    private val _emptyDealsSearchResultsLiveData = MutableLiveData<Boolean>()
    private var argMap = HashMap<DataKeys, Any>()
    private var tabToggleToBeShown = false
    private var isDealsSearchExperienceEnabled = false
    private var isProductListSearch = false
    var dealHubSearchNextPageToken: String? = null
    var isFetchNewDealsSuccess = false

    lateinit var callDefaultAnalytics: AnalyticsSearchType

    fun refineClickNavigation() {
        // The navigation event is posted before analytics, so the refine screen opens whichever
        // report is chosen.
        _refineNavigation.postValue(true)

        // Analytics takes one of three paths: list-search refine, product sort/filter when no tab
        // toggle is shown, or a refine action when tabs are shown.
        if (isListUpdatedAddAnItem() && isProductListSearch) {
            argMap[DataKeys.ACTION] = "screenLoad"
            argMap[DataKeys.NAV] =
                "cta:my-items:search-results|icon|sort-and-filter"
            AnalyticsReporter.trackState(AnalyticsScreen.LIST_SEARCH_RESULTS_REFINE, argMap)
        } else {
            if (!tabToggleToBeShown) {
                argMap[DataKeys.NAV] =
                    "cta:search:results:products|cta|filter-and-sort"
                argMap[DataKeys.SUBSECTION2] = "sort-filter"
                if (isDynamicFacetsEnabled())
                    argMap[DataKeys.IMPRESSIONS] = "dfcts"
                AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_SORT_FILTER, argMap)
            } else {
                AdobeAnalytics.trackAction("search-results:products|refine", HashMap())
            }

        }
    }

    /**
     * Sorts deals newest startDate first. Ties go by offerPgm in the order "pd", "WS", "cc", and
     * any other or null program sorts after these through Int.MAX_VALUE.
     */
    private fun sortComparator(): Comparator<DealUiModel> {
        val tagPriority = hashMapOf("pd" to 0, "WS" to 1, "cc" to 2)
        val tagOrder = { first: DealUiModel, second: DealUiModel ->
            (tagPriority[first.offerPgm] ?: Int.MAX_VALUE).compareTo(tagPriority[second.offerPgm] ?: Int.MAX_VALUE)
        }

        return compareByDescending<DealUiModel> { it.startDate }.thenComparing(tagOrder)
    }

    override fun searchLocalDeals(query: String) {
        // Cancels the previous search so an older result can't land after, and overwrite, a newer
        // one.
        searchJob?.cancel()
        _progressDealsSpinnerStatus.value = true
        searchJob = viewModelScope.launch {
            val allDealsUiModel = withContext(Dispatchers.IO) {
                searchLocalDealsBaseUiModel(this@SearchResultsViewModel)
            }
            _progressDealsSpinnerStatus.value = false
            dealsSearchDataList.clear()
            // Replaces the list instead of appending, because a local search always returns the
            // full result set.
            dealsSearchDataList.addAll((allDealsUiModel as AllDealsUiModel).data.sortedWith(sortComparator()))
            checkAndUpdateIfEmptyResults()
            _searchDealsCountLiveData.value = dealsSearchDataList.size
            _searchDealsLiveData.value = RecyclerDataWrapper(dealsSearchDataList)

            selectedDynamicFilterTileDataForAnalytics = emptyFilterUIModel()
            // callDefaultAnalytics is lateinit, so it is checked first to avoid
            // UninitializedPropertyAccessException when no default type was set.
            if (this@SearchResultsViewModel::callDefaultAnalytics.isInitialized &&
                callDefaultAnalytics == AnalyticsSearchType.DefaultDeals
            ) {
                trackAnalytics(
                    "deals", 0,
                    getAnalyticsType(),
                    FilterSortDialogFragment.CHANGED_METHOD.NONE,
                    getSearchQuery(), dealsSearchDataList.size
                )
                // Switching to TabsToggle makes the default deals report fire only once, not on
                // every later search.
                callDefaultAnalytics = AnalyticsSearchType.TabsToggle
            }
        }
    }


    override fun searchDealsFromNewXapi(query: String, isPaginationRequired: Boolean) {
        searchJob?.cancel()
        _progressDealsSpinnerStatus.value = true
        setSearchItemListState(ProductListState.LOADING)
        // A pagination call keeps the earlier pages and appends to them. A fresh search starts
        // empty. Each page is sorted on its own, not merged with earlier pages.
        if (!isPaginationRequired) {
            dealsSearchDataList.clear()
        }
        searchJob = viewModelScope.launch {
            val resource = withContext(Dispatchers.IO) {
                searchDealsBaseUiModel(this@SearchResultsViewModel, query)
            }
            _progressDealsSpinnerStatus.value = false
            val data = resource.data
            if (resource.status == Status.SUCCESS && data != null && data is DealsHubUiModel) {
                if (data.data.isNotEmpty()) {
                    dealsSearchDataList.addAll(data.data.sortedWith(sortComparator()))
                    _searchDealsCountLiveData.value = dealsSearchDataList.size
                } else {
                    _searchDealsCountLiveData.value = 0
                }
                // A missing token becomes "", which stops fetchNextPageDealsData from asking for
                // another page.
                val nextPageToken = data.miscInfo?.nextPageToken ?: ""
                dealHubSearchNextPageToken = nextPageToken
                // This flag tells refreshDealsData whether a full search must be run again.
                isFetchNewDealsSuccess = true

            } else {
                resource.message?.let {
                    getErrorMessageLiveData().postValue(it)
                }
                _searchDealsCountLiveData.value = 0
                isFetchNewDealsSuccess = false
            }
            setSearchItemListState(ProductListState.IDLE)
            _emptyDealsSearchResultsLiveData.value = true
            _searchDealsLiveData.value =
                RecyclerDataWrapper(dealsSearchDataList)
            handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.DEALS)
            selectedDynamicFilterTileDataForAnalytics = emptyFilterUIModel()
            if (this@SearchResultsViewModel::callDefaultAnalytics.isInitialized &&
                callDefaultAnalytics == AnalyticsSearchType.DefaultDeals
            ) {
                trackAnalytics(
                    "deals", 0,
                    getAnalyticsType(),
                    FilterSortDialogFragment.CHANGED_METHOD.NONE,
                    getSearchQuery(), dealsSearchDataList.size
                )
                callDefaultAnalytics = AnalyticsSearchType.TabsToggle
            }
        }
    }

    fun fetchNextPageDealsData(searchQuery: String) {
        // An empty or null token means the last page was already loaded.
        if (dealHubSearchNextPageToken.isNotNullOrEmpty()) {
            searchDealsFromNewXapi(searchQuery, true)
        }
    }


    fun refreshDealsDataInNewFlow() {
        searchJob?.cancel()
        _progressDealsSpinnerStatus.value = true
        setSearchItemListState(ProductListState.LOADING)
        searchJob = viewModelScope.launch {
            val uiDealsList = dealsSearchDataList
            // Every entry in dealsSearchDataList must be a DealUiModel, or this cast throws.
            val dealsIdList = uiDealsList.map { it as DealUiModel }
                .map { it.id }
            val refreshDeals = withContext(Dispatchers.IO) {
                refreshDealsUiModels(this@SearchResultsViewModel, dealsIdList)
            }

            // An empty refresh result leaves the current list and its LiveData unchanged.
            if (refreshDeals.isNotEmpty()) {
                dealsSearchDataList.clear()
                dealsSearchDataList.addAll(refreshDeals.sortedWith(sortComparator()))
                _searchDealsLiveData.value =
                    RecyclerDataWrapper(dealsSearchDataList)
            }
            _progressDealsSpinnerStatus.value = false
            setSearchItemListState(ProductListState.IDLE)
        }
    }

    fun refreshDealsData(forceRefresh: Boolean = false) {
        // Does nothing unless the data is stale or forceRefresh is set.
        if (shouldRefreshData() || forceRefresh) {
            if (isDealsSearchExperienceEnabled) {
                // If the last full search failed, it is run again from the first page.
                if (!isFetchNewDealsSuccess) {
                    searchDealsFromNewXapi(getSearchQuery(), false)
                }
                if (shouldRefreshData()) {
                    refreshDealsDataInNewFlow()
                }
                handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.DEALS)
            } else {
                fetchAllDealsData(forceRefresh)
            }
        }
    }

}
