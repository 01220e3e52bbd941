/*
 * Runs the wine shop search screen. A query can come from the search box, a suggestion tap or a
 * wine-category deep link. Each one is sent, with paging, sort, filter and inventory parameters,
 * either through searchProduct or through the BloomReach product repository. Results come back
 * through LiveData as products, a result count, an empty state, spinner and keypad signals, and
 * single-fire errors. Search state lives in shared mutable fields: searchQuery, searchStartIndex,
 * sortData, filterData, inventoryAvailableParam, mFilterList and lastFilterSearch. Each entry
 * point resets or keeps these before requesting, so the order of those writes decides whether
 * filters survive. Filter panels are flat FilterObject lists built from response facets or
 * deep-link values; onFilterSelection turns the selected items back into a query string and reruns
 * the search, and a successful search with hits updates analytics, recent searches and
 * suggestions.
 */
package com.gg.uma.feature.wineshop.viewmodel

import android.text.TextUtils
import android.view.View

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.search.datamapper.SearchCarouselDataMapper
import com.gg.uma.feature.wineshop.handler.HandleWineShopFetchZone
import com.gg.uma.feature.wineshop.model.WineFilterDataType
import com.gg.uma.feature.wineshop.model.WineFilterHelper
import com.gg.uma.feature.wineshop.uimodel.Facet
import com.gg.uma.feature.wineshop.uimodel.Fields
import com.gg.uma.feature.wineshop.uimodel.MiscInfo
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchResponse
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchSuggestionUiModel
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCase
import com.gg.uma.util.FulfillmentType
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.Brand
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName
import com.dornerel.mcommerce.android.model.searchentities.Diet
import com.dornerel.mcommerce.android.model.searchentities.DietaryRestriction
import com.dornerel.mcommerce.android.model.searchentities.FacetCounts
import com.dornerel.mcommerce.android.model.searchentities.Nutrition
import com.dornerel.mcommerce.android.model.searchentities.NutritionContent
import com.dornerel.mcommerce.android.model.searchentities.PriceRange
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.model.searchentities.WineRegion
import com.dornerel.mcommerce.android.model.searchentities.WineVarietal
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import com.dornerel.unifiedanalytics.model.Event
import com.dornerel.unifiedanalytics.model.Page
import com.dornerel.unifiedanalytics.model.UAEContextData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The search, filter and suggestion methods below all read and write one shared set of mutable
 * fields rather than passing search state between them.
 */
class WineShopSearchViewModel(val wineShopLandingUseCase: WineShopLandingUseCase) :
    BaseWalledGardenViewModel(wineShopLandingUseCase), OnClick<Any> {

    /**
     * Only searchBloomReachGRSWineProduct uses it, passing productListLiveData,
     * productsByBloomReachResponse, facetCounts and params, which
     * setBloomReachGRSWineProductListLiveData and getFilterAisleList read afterwards.
     */
    private val repository: ProductListRepository = ProductListRepository()
    /**
     * Status holder for the BloomReach request; setBloomReachGRSWineProductListLiveData treats any
     * status other than SUCCESS, including no value at all, as a failure.
     */
    val productListLiveData: MutableLiveData<DataWrapper<List<ProductModel>>> = MutableLiveData()
    /**
     * Handed to the BloomReach request and read back when its result is published; it starts as an
     * empty instance rather than null.
     */
    var productsByBloomReachResponse: ProductsByBloomReachResponse? = ProductsByBloomReachResponse()
    /**
     * Facet source for getFilterListFromFacetCounts; if it or its facet fields are null every
     * facet section is empty, leaving only the availability option.
     */
    var facetCounts: FacetCounts? = FacetCounts()
    /**
     * Typed as a read-only Map but backed by a LinkedHashMap, so entries keep insertion order; it
     * is passed as it stands to the BloomReach request.
     */
    val params: Map<String, String> = LinkedHashMap()
    /**
     * department, brand and nutrition are sent with the BloomReach request exactly as held here,
     * empty by default.
     */
    var department: String = ""
    var brand: String = ""
    var nutrition: String = ""
    var region: String = ""
    var varietal: String = ""
    var nutritionContent: String = ""
    var diet: String = ""
    var dietaryRestriction: String = ""
    /**
     * Page size for both search paths and the step used by isLastPage, e.g. with searchTotal 40
     * and start 30, 40 - 30 = 10 <= 15, so that page is the last.
     */
    var searchLimit: Int = 15
    /**
     * Current filter panel kept across pages; the wine search path rebuilds it from response
     * facets only while it is empty, and onFilterSelection replaces it with the list the user
     * edited.
     */
    var mFilterList: ArrayList<FilterObject> = arrayListOf()

    // Wine shop search request parameters
    var sortData: String = ""
    /**
     * Filter clause built by onFilterSelection, such as departmentName:("Red") , brand:("X");
     * cleared when a different query starts.
     */
    var filterData: String = ""
    /**
     * Query the current filterData was built for; a search whose query differs from it drops
     * filters, sort and the inventory choice before requesting.
     */
    var lastFilterSearch = ""
    /**
     * Clause that limits results to in-stock items: the fulfillment inventory type with :"1"
     * appended, computed once from the delivery type preferences when the view model is created.
     */
    val shippingInventoryType =
        FulfillmentType.getInventoryType(DeliveryTypePreferences(Settings.GetSingltone().appContext), true) + ":\"1\""
    /**
     * Reset to shippingInventoryType whenever filters are cleared, and set to an empty string by
     * onFilterSelection when the user includes out-of-stock items, which drops the clause from the
     * request.
     */
    var inventoryAvailableParam = shippingInventoryType

    /**
     * Default sort option
     */
    val defaultSortOption = 1

    var dealsChecked: Boolean = false

    // Marks the built filter objects as selected when filters come from a wine category
    private var isSelectedValue: Boolean = false

    /**
     * Single-fire error channel: both search paths post a FAILED wrapper with the common page-load
     * message, so an observer reacts once per failure rather than on every re-subscription.
     */
    private val _apiStatusLiveData = SingleLiveEvent<CoreDataWrapper<Any>>()
    val apiStatusLiveData get() = _apiStatusLiveData

    //region - Status for searching the products
    private val isMigrateWineToGRSEnabled: Boolean by lazy {
        // The lazy value is false, so each check of this flag takes the searchWineProductApiCall
        // path and getFilterData uses the parenthesised form.
        false
    }
    /**
     * Accumulated results: replaced when a response reports offset 0, appended to for any other
     * offset, and emptied by clearSearch.
     */
    private val _searchProductItems = MutableLiveData<List<ProductModel>>(emptyList())
    val searchProductItems: LiveData<List<ProductModel>> = _searchProductItems

    /**
     * Summary text made of the total, the words "results for" and the quoted query, posted on
     * every successful page.
     */
    private val _searchProductsCountLiveData = MutableLiveData<String>()
    val searchProductsCountLiveData: LiveData<String> = _searchProductsCountLiveData

    /**
     * True only when a list is held and it is empty; see checkAndUpdateIfProductsEmptyResults.
     */
    private val _emptyProductsSearchResultsLiveData = MutableLiveData<Boolean>()
    val emptyProductsSearchResultsLiveData: LiveData<Boolean> =
        _emptyProductsSearchResultsLiveData

    /**
     * Set true synchronously when a search starts and posted false when its result is handled,
     * whatever the status.
     */
    private val _progressProductsSpinnerStatus = MutableLiveData<Boolean>()
    val progressProductsSpinnerStatus: LiveData<Boolean> = _progressProductsSpinnerStatus

    /**
     * Receives 1 at the start of each search; no other value is written in this class.
     */
    private val _handleKeypad = MutableLiveData<Int>()
    val handleKeypad: LiveData<Int> get() = _handleKeypad

    /**
     * Carries the user-clicked flag for the first page of each search, so the observer can tell
     * tapped searches from others.
     */
    private val _trackSearchResult = MutableLiveData<Boolean>()
    val trackSearchResult: LiveData<Boolean> get() = _trackSearchResult

    //endregion

    // Latest search term from the user and it will be updated in the onclick of recorded search item or search btn
    @get:Bindable
    var searchQuery: String = ""
        set(value) {
            // Only a real change writes the field, and a new query also resets isActionSearch.
            // Search methods therefore assign searchQuery before setting isActionSearch to true,
            // or the flag would be cleared again.
            if (value != field) {
                field = value
                isActionSearch = false
                notifyPropertyChanged(BR.searchQuery)
            }
        }

    @get:Bindable
    var isActionSearch: Boolean = false
        set(value) {
            // Binding is notified only when the value really changes.
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.actionSearch)
            }
        }

    @get:Bindable
    var searchTextFocus: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.searchTextFocus)
            }
        }

    /**
     * Copies of the last search call's flags, kept because setBloomReachGRSWineProductListLiveData
     * runs later and takes no parameters.
     */
    var trackSearchEventForApiCall: Boolean = false
    var isUserClickedSearchForApiCall: Boolean = false
    /**
     * Reset to false when a search starts and recomputed after each successful page.
     */
    var isLastPage: Boolean = false

    /**
     * Offset sent with the next request. onEditActionClicked, wineSearchPathWayAndGRSApiCall and
     * onFilterSelection set it to 0, and each successful response overwrites it with the start the
     * server reports.
     */
    var searchStartIndex: Int = 0

    /**
     * Total hits from the response, 0 when missing; any value above 0 also saves the query to
     * recent searches.
     */
    var searchTotal: Int = 0

    // Method to handle the search edit action
    fun onEditActionClicked(
        isActionSearch: Boolean = false,
        isUserClickedSearch: Boolean = false
    ): Boolean {
        // Filters, sort, inventory clause and offset are cleared before the check, so they are
        // reset even when nothing is sent. The method returns true only for a search action with a
        // non-empty query; an empty box with the search key returns false and starts no request.
        this.isActionSearch = isActionSearch
        // clean up filter when start a new search
        filterData = ""
        sortData = ""
        mFilterList.clear()
        inventoryAvailableParam = shippingInventoryType
        searchStartIndex = 0
        if (isActionSearch && searchQuery.length > 0) {
            if (isMigrateWineToGRSEnabled) {
                searchBloomReachGRSWineProduct(
                    WineShopSearchSuggestionUiModel(searchTermOriginal = searchQuery),
                    isUserClickedSearch,
                    trackSearchEvent = true
                )
            } else {
                searchWineProductApiCall(
                    WineShopSearchSuggestionUiModel(searchTermOriginal = searchQuery),
                    isUserClickedSearch,
                    trackSearchEvent = true
                )
            }
            return true
        }
        return false
    }

    // Method to handle search text focus change
    fun onSearchTextFocusChange(hasFocus: Boolean = false, pullTrending: Boolean = false) {
        // Trending suggestions load only when requested, focused and with an empty box. The
        // argument !pullTrending is false on this branch, so setSuggestionsData is asked not to
        // add headers.
        searchTextFocus = hasFocus
        if (pullTrending && hasFocus && searchQuery.isEmpty()) {
            setSuggestionsData(!pullTrending)
        }
    }

    /**
     * Wine search path. It resets the paging and tracking flags and clears filters only when the
     * query differs from lastFilterSearch. It then runs searchProduct on the IO dispatcher and
     * publishes the outcome from there with postValue.
     */
    fun searchWineProductApiCall(
        data: WineShopSearchSuggestionUiModel,
        isUserClickedSearch: Boolean = false,
        trackSearchEvent: Boolean = false,
    ) {
        // These writes use value and so must run on the main thread; the updates inside doInIo use
        // postValue instead.
        _progressProductsSpinnerStatus.value = true
        _handleKeypad.value = 1
        // A null term becomes an empty string; this assignment must precede isActionSearch = true
        // because the searchQuery setter resets that flag on change.
        this.searchQuery = data.searchTermOriginal ?: ""
        isLastPage = false
        isActionSearch = true
        trackSearchEventForApiCall = trackSearchEvent
        isUserClickedSearchForApiCall = isUserClickedSearch
        // clean up filter when start a new search
        if (lastFilterSearch != searchQuery) {
            filterData = ""
            sortData = ""
            mFilterList.clear()
            inventoryAvailableParam = shippingInventoryType
        }

        doInIo {
            // The request uses the current offset, page size, sort, filter and inventory clause,
            // with hierarchical filters and the wine shop screen name fixed.
            val result =
                searchProduct(
                    query = searchQuery,
                    pageSize = searchLimit,
                    offset = searchStartIndex,
                    filterHierarchy = true,
                    screenName = HandleWineShopFetchZone.ScreenName.WINESHOP.screenName,
                    sortParam = sortData,
                    filterParam = filterData,
                    inventoryAvailableParam = inventoryAvailableParam
                )

            // A null result is ignored; FAILED posts one error event and any other status does
            // nothing.
            result?.let {
                _progressProductsSpinnerStatus.postValue(false)
                when (it.status) {
                    CoreDataWrapper.STATUS.SUCCESS -> {
                        val searchResult = it.data as WineShopSearchResponse?
                        searchTotal = searchResult?.response?.numFound ?: 0
                        searchStartIndex = searchResult?.response?.start ?: 0
                        _searchProductsCountLiveData.postValue("$searchTotal results for `$searchQuery`")

                        val mProducts = ProductModel.parseProducts(
                            productList = searchResult?.response?.docs ?: emptyList(),
                            isFromSearch = true
                        )
                        // Analytics are sent for every successful page, first or later, using the
                        // offset the server reported.
                        trackServerSideAnalytics(searchResult, mProducts, searchStartIndex)

                        // Offset 0 means a new result set: the list is replaced and the
                        // search-tracking events fire. Any other offset appends and tracks nothing
                        // beyond the page analytics.
                        if (searchStartIndex == 0) {
                            _searchProductItems.postValue(mProducts)
                            _trackSearchResult.postValue(isUserClickedSearch)
                            if (trackSearchEvent) {
                                // When there is no downstream error, success track event is called here.
                                ServerSideTagAgent.trackState(
                                    ServerSideTrackingHelper.generateUAEContextDataForSearchEvent(
                                        context = it.data,
                                        eventId = "wineshopsearch:standard",
                                        subChannel = "wine-shop"
                                    )
                                )
                            }
                        } else {
                            // The current list is copied before appending so a new list object is
                            // posted; when no list is held, an empty list is posted.
                            val products = searchProductItems.value?.toMutableList()
                            products?.also { products ->
                                products.addAll(mProducts)
                            }
                            _searchProductItems.postValue(products ?: emptyList())
                        }
                        // For example, with searchTotal 40, start 15 and limit 15, 25 > 15 means
                        // more pages remain; at start 30, 10 <= 15 ends paging. Zero hits gives 0
                        // <= 15 and also ends paging.
                        isLastPage = searchTotal - searchStartIndex <= searchLimit
                        // The panel is taken from the first response's facets and left alone
                        // afterwards, so paging or rerunning a filtered search keeps the user's
                        // selections.
                        if(mFilterList.isEmpty()){
                            mFilterList = getFilterList(searchResult?.facet)
                        }
                        // The empty-state check is queued to the UI thread after the list update
                        // has been posted.
                        doInUI {
                            checkAndUpdateIfProductsEmptyResults()
                        }
                        // Only searches with hits are saved to recent searches, which then
                        // refreshes the suggestions.
                        if (searchTotal > 0) {
                            addSearchQueryToDB(searchQuery)
                        }
                    }
                    // Only the error is posted; the product list, count and paging fields keep
                    // their previous values.
                    CoreDataWrapper.STATUS.FAILED -> {
                        _apiStatusLiveData.postValue(
                            CoreDataWrapper(
                                data = null,
                                status = CoreDataWrapper.STATUS.FAILED,
                                message = Settings.GetSingltone().appContext.resources.getString(R.string.wineshop_page_load_common_err_msg),
                                errorCode = it.errorCode.toString()
                            )
                        )
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }

    /**
     * Entry point for suggestion taps and pathways. It restarts at offset 0 with no filters, sort
     * or out-of-stock choice before dispatching on the migration flag, so the called method sees a
     * cleared panel whatever lastFilterSearch holds.
     */
    fun wineSearchPathWayAndGRSApiCall(
        data: WineShopSearchSuggestionUiModel,
        isUserClickedSearch: Boolean = false,
        trackSearchEvent: Boolean = false
    ) {
        searchStartIndex = 0
        // clean up filter when start a new search
        filterData = ""
        sortData = ""
        mFilterList.clear()
        inventoryAvailableParam = shippingInventoryType
        if (isMigrateWineToGRSEnabled) {
            searchBloomReachGRSWineProduct(data, isUserClickedSearch, trackSearchEvent)
        } else {
            searchWineProductApiCall(data, isUserClickedSearch, trackSearchEvent)
        }
    }

    /**
     * BloomReach path with the same state resets as searchWineProductApiCall. It hands the shared
     * holders to the repository and reads no result here; publishing is left to
     * setBloomReachGRSWineProductListLiveData.
     */
    fun searchBloomReachGRSWineProduct(
        data: WineShopSearchSuggestionUiModel,
        isUserClickedSearch: Boolean = false,
        trackSearchEvent: Boolean = false
    ) {
        _progressProductsSpinnerStatus.value = true
        trackSearchEventForApiCall = trackSearchEvent
        isUserClickedSearchForApiCall = isUserClickedSearch
        _handleKeypad.value = 1
        this.searchQuery = data.searchTermOriginal ?: ""
        isLastPage = false
        isActionSearch = true
        // clean up filter when start a new search
        if (lastFilterSearch != searchQuery) {
            filterData = ""
            sortData = ""
            mFilterList.clear()
            inventoryAvailableParam = shippingInventoryType
        }

        doInIo {
            // The department id is empty and deals are off; the department, brand and nutrition
            // strings, facetCounts and params are passed as they currently stand.
            repository.getProductsByAisleByBloomReach(
                productListLiveData = productListLiveData,
                productsByBloomReachResponse = productsByBloomReachResponse,
                departmentId = "",
                offset = searchStartIndex,
                limit = searchLimit,
                isDeals = false,
                sortOption = sortData,
                department = department,
                brand = brand,
                nutrition = nutrition,
                facetCounts = facetCounts,
                params = params,
                isFromWineShop = true,
                searchTerm = searchQuery,
                isFromSearch = true,
                screenName = HandleWineShopFetchZone.ScreenName.WINESHOP.screenName,
                inventoryAvailableParam = inventoryAvailableParam,
                filterParam = filterData,
            )

        }
    }

    /**
     * Publishes a BloomReach result from productsByBloomReachResponse and productListLiveData, so
     * it reflects a request only once those hold its outcome. It mirrors the wine path's success
     * handling but does not rebuild mFilterList. A null response holder skips everything,
     * including turning off the spinner.
     */
    fun setBloomReachGRSWineProductListLiveData() {
        productsByBloomReachResponse?.also {
            _progressProductsSpinnerStatus.postValue(false)
            // Any status other than SUCCESS, including no value yet, is reported as a failure with
            // the stored error code.
            when (productListLiveData.value?.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    searchTotal = it.response?.numFound ?: 0
                    searchStartIndex = it.response?.start ?: 0
                    _searchProductsCountLiveData.postValue("$searchTotal results for `$searchQuery`")
                    val mProducts = ProductModel.parseProducts(
                        productList = it.response?.bloomreachProducts ?: emptyList(),
                        isFromSearch = true
                    )
                    trackServerSideAnalyticsWithGRSApiCall(
                        it, mProducts, searchStartIndex
                    )
                    if (searchStartIndex == 0) {
                        _searchProductItems.postValue(mProducts)
                        // Uses the flags saved by searchBloomReachGRSWineProduct, since this
                        // method has no parameters.
                        _trackSearchResult.postValue(isUserClickedSearchForApiCall)
                        if (trackSearchEventForApiCall) {
                            // When there is no downstream error, success track event is called here.
                            ServerSideTagAgent.trackState(
                                ServerSideTrackingHelper.generateUAEContextDataForSearchEvent(
                                    context = it,
                                    eventId = "wineshopsearch:standard",
                                    subChannel = "wine-shop"
                                )
                            )
                        }
                    } else {
                        val products = searchProductItems.value?.toMutableList()
                        products?.also { products ->
                            products.addAll(mProducts)
                        }
                        _searchProductItems.postValue(products ?: emptyList())
                    }
                    // Same last-page rule as the wine path: the remaining hits are compared with
                    // the page size.
                    isLastPage = searchTotal - searchStartIndex <= searchLimit
                    doInUI {
                        checkAndUpdateIfProductsEmptyResults()
                    }
                    if (searchTotal > 0) {
                        addSearchQueryToDB(searchQuery)
                    }
                }
                else -> {
                    _apiStatusLiveData.postValue(
                        CoreDataWrapper(
                            data = null,
                            status = CoreDataWrapper.STATUS.FAILED,
                            message = Settings.GetSingltone().appContext.resources.getString(R.string.wineshop_page_load_common_err_msg),
                            errorCode = productListLiveData.value?.errorCode.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds the panel from facetCounts and copies isSelected from the current mFilterList onto
     * items with the same name and type, so choices survive a facet refresh. Items no longer in
     * the facets are dropped, and the result becomes mFilterList.
     */
    fun getFilterAisleList(): ArrayList<FilterObject> {
        val aisleList = getFilterListFromFacetCounts()
        //Sync the filter option with previous one if they match
        mFilterList.forEach { item ->
            aisleList.forEach { filteredItem ->
                if (filteredItem.name == item.name && filteredItem.type == item.type) {
                    filteredItem.isSelected = item.isSelected
                }
            }
        }
        mFilterList = aisleList
        return mFilterList
    }
    /**
     * Sections are added in a fixed order: availability, departments, price, brand, nutrition,
     * region, varietal. Nutrition content, diet and dietary restriction follow only while the
     * nutrition facet flag is on. A missing facet gives an empty section that adds nothing.
     */
    private fun getFilterListFromFacetCounts(): ArrayList<FilterObject> {
        val filterList: ArrayList<FilterObject> = ArrayList()
        val aisles = facetCounts?.facetFields?.departmentName ?: emptyList()
        val brands = facetCounts?.facetFields?.brand ?: emptyList()
        val nutrition = facetCounts?.facetFields?.nutrition ?: emptyList()
        val wineRegion = facetCounts?.facetFields?.wineRegion ?: emptyList()
        val wineVarietal = facetCounts?.facetFields?.wineVarietal ?: emptyList()
        val price = facetCounts?.facetRanges?.priceRanges ?: emptyList()
        val nutritionContent = facetCounts?.facetFields?.nutritionContent ?: emptyList()
        val diet = facetCounts?.facetFields?.diet ?: emptyList()
        val dietaryRestriction = facetCounts?.facetFields?.dietaryRestriction ?: emptyList()

        addOutOfStockFilterOption(filterList)
        filterList.addAll(getFilterListAisles(aisles))
        filterList.addAll(getFilterListPriceRanges(price))
        filterList.addAll(getFilterListBrands(brands))
        filterList.addAll(getFilterListNutrition(nutrition))
        filterList.addAll(getFilterListWineRegion(wineRegion))
        filterList.addAll(getFilterListWineVarietal(wineVarietal))
        if (UtilFeatureFlagRetriever.isNutritionFacetEnabled()) {
            filterList.addAll(getFilterListNutritionContent(nutritionContent))
            filterList.addAll(getFilterListDiet(diet))
            filterList.addAll(getFilterListDietaryRestriction(dietaryRestriction))
        }

        return filterList
    }

    /**
     * Null or empty input returns an empty list, so no title appears. Otherwise it returns a
     * visible, expanded title followed by one entry per department from addFilterObject, and every
     * object takes isSelectedValue as its selected state.
     */
    private fun getFilterListAisles(aisles: List<DepartmentName>?): ArrayList<FilterObject> {
        val aisleList: ArrayList<FilterObject> = ArrayList()
        if(!aisles.isNullOrEmpty()) {
            val filterObj = FilterObject.FilterObjectBuilder(
                "Departments",
                FilterType.FILTER_TITLE_AISLE,
                isSelectedValue
            ).build()
            filterObj.isVisible = true
            filterObj.isExpanded = true
            aisleList.add(filterObj)
            val aisConvertedFromDeepLink = department.split("|").map { it.trim() }
            // Each facet entry destructures as (count, name), the same order the deep-link code
            // uses when it builds DepartmentName(1, value).
            aisles.forEachIndexed { i, (count, departmentName) ->
                aisleList.addAll(
                    addFilterObject(
                        i, departmentName, count,
                        FilterType.FILTER_SEE_MORE_AILSE, FilterType.FILTER_AISLE_NAME
                    )
                )
            }
        }
        return aisleList
    }

    /**
     * Ranges with an open start of * or without a positive count are skipped, and the visibility
     * index counts only kept ranges. With 7 kept ranges, 5 are visible, a see-more marker is
     * inserted before the sixth, and the last 2 are hidden.
     */
    private fun getFilterListPriceRanges(priceRanges: List<PriceRange>?): ArrayList<FilterObject> {
        val priceList: ArrayList<FilterObject> = ArrayList()
        if(!priceRanges.isNullOrEmpty()) {
            val filterObj = FilterObject.FilterObjectBuilder(
                "Price",
                FilterType.FILTER_TITLE_PRICE,
                isSelectedValue
            ).build()
            filterObj.isVisible = true
            filterObj.isExpanded = true
            priceList.add(filterObj)
            var index = 0
            priceRanges.forEach {
                // count!! is reached only after the null check earlier in the same condition.
                if (it.start?.trim() != "*" && it.count != null && it.count!! > 0) {
                    if (index == 5) {
                        FilterObject.FilterObjectBuilder(
                            null,
                            FilterType.FILTER_SEE_MORE_PRICE,
                            isSelectedValue
                        ).build().also { item ->
                            item.isVisible = true
                            priceList.add(item)
                        }
                    }
                    // Each kept range carries its label, count and start and end bounds;
                    // onFilterSelection later builds the query from the label alone.
                    FilterObject.FilterObjectBuilder(
                        it.label,
                        FilterType.FILTER_PRICE_NAME,
                        isSelectedValue
                    ).count(it.count)
                        .range(it.start, it.end)
                        .build().also { item ->
                            item.isVisible =
                                index < 5
                            priceList.add(item)
                        }
                    index++
                }
            }
        }
        return priceList
    }

    /**
     * Same layout as getFilterListAisles, with the Brand title and the brand see-more and label
     * types.
     */
    private fun getFilterListBrands(brands: List<Brand>?): ArrayList<FilterObject> {
        val brandList: ArrayList<FilterObject> = ArrayList()
        if(!brands.isNullOrEmpty()) {
            val filterObj = FilterObject.FilterObjectBuilder(
                "Brand",
                FilterType.FILTER_TITLE_BRAND,
                isSelectedValue
            ).build()
            filterObj.isVisible = true
            filterObj.isExpanded = true
            brandList.add(filterObj)
            val brandsConvertedFromDeepLink = brand.split("|").map { it.trim() }
            brands.forEachIndexed { i, (count, brandName) ->
                brandList.addAll(
                    addFilterObject(
                        i, brandName, count,
                        FilterType.FILTER_SEE_MORE_BRANDS, FilterType.FILTER_BRAND_NAME,
                    )
                )
            }
        }
        return brandList
    }

    /**
     * Same title-then-items layout, using the nutrition types.
     */
    private fun getFilterListNutrition(nutrition: List<Nutrition>?): ArrayList<FilterObject> {
        val nutritionList: ArrayList<FilterObject> = ArrayList()
        if(!nutrition.isNullOrEmpty()) {
            val filterObj = FilterObject.FilterObjectBuilder(
                "Nutrition",
                FilterType.FILTER_TITLE_NUTRITION,
                isSelectedValue
            ).build()
            filterObj.isVisible = true
            filterObj.isExpanded = true
            nutritionList.add(filterObj)
            nutrition.forEachIndexed { i, (count, nutritionName) ->
                nutritionList.addAll(
                    addFilterObject(
                        i, nutritionName, count,
                        FilterType.FILTER_SEE_MORE_NUTRITION, FilterType.FILTER_NUTRITION_NAME
                    )
                )
            }
        }
        return nutritionList
    }

    /**
     * Same layout for wine regions.
     */
    private fun getFilterListWineRegion(wineRegion: List<WineRegion>?): ArrayList<FilterObject> {
        val wineRegionList: ArrayList<FilterObject> = ArrayList()
        if(!wineRegion.isNullOrEmpty()) {
            val filterObj = FilterObject.FilterObjectBuilder(
                "Region",
                FilterType.FILTER_TITLE_REGION,
                isSelectedValue
            ).build()
            filterObj.isVisible = true
            filterObj.isExpanded = true
            wineRegionList.add(filterObj)
            wineRegion.forEachIndexed { i, (count, regionName) ->
                wineRegionList.addAll(
                    addFilterObject(
                        i, regionName, count,
                        FilterType.FILTER_SEE_MORE_REGION, FilterType.FILTER_REGION_NAME
                    )
                )
            }
        }
        return wineRegionList
    }

    /**
     * Same layout for wine varietals.
     */
    private fun getFilterListWineVarietal(wineVarietal: List<WineVarietal>?): ArrayList<FilterObject> {
        val wineVarietalList: ArrayList<FilterObject> = ArrayList()
        if(!wineVarietal.isNullOrEmpty()) {
            val filterObj = FilterObject.FilterObjectBuilder(
                "Varietal",
                FilterType.FILTER_TITLE_VARIETAL,
                isSelectedValue
            ).build()
            filterObj.isVisible = true
            filterObj.isExpanded = true
            wineVarietalList.add(filterObj)
            wineVarietal.forEachIndexed { i, (count, varietalName) ->
                wineVarietalList.addAll(
                    addFilterObject(
                        i, varietalName, count,
                        FilterType.FILTER_SEE_MORE_VARIETAL, FilterType.FILTER_VARIETAL_NAME
                    )
                )
            }
        }
        return wineVarietalList
    }

    /**
     * Same layout for nutrition content; it is called only while the nutrition facet flag is on.
     */
    private fun getFilterListNutritionContent(nutritionContent: List<NutritionContent>?): ArrayList<FilterObject> {
        val nutritionContentList: ArrayList<FilterObject> = ArrayList()
        if(!nutritionContent.isNull() && !nutritionContent.isNullOrEmpty()) {
            val filterObj = FilterObject.FilterObjectBuilder(
                "Nutrition Content",
                FilterType.FILTER_TITLE_NUTRITION_CONTENT,
                isSelectedValue
            ).build()
            filterObj.isVisible = true
            filterObj.isExpanded = true
            nutritionContentList.add(filterObj)
            nutritionContent.forEachIndexed { i, (count, contentName) ->
                nutritionContentList.addAll(
                    addFilterObject(
                        i, contentName, count,
                        FilterType.FILTER_SEE_MORE_NUTRITION_CONTENT, FilterType.FILTER_NUTRITION_CONTENT_NAME
                    )
                )
            }
        }
        return nutritionContentList
    }

    /**
     * Same layout for diets, also limited to the nutrition facet flag.
     */
    private fun getFilterListDiet(diet: List<Diet>?): ArrayList<FilterObject> {
        val dietList: ArrayList<FilterObject> = ArrayList()
        if(!diet.isNull() && !diet.isNullOrEmpty()) {
            val filterObj = FilterObject.FilterObjectBuilder(
                "Diet",
                FilterType.FILTER_TITLE_DIET,
                isSelectedValue
            ).build()
            filterObj.isVisible = true
            filterObj.isExpanded = true
            dietList.add(filterObj)
            diet.forEachIndexed { i, (count, dietName) ->
                dietList.addAll(
                    addFilterObject(
                        i, dietName, count,
                        FilterType.FILTER_SEE_MORE_DIET, FilterType.FILTER_DIET_NAME
                    )
                )
            }
        }
        return dietList
    }

    /**
     * Same layout for dietary restrictions, also limited to the nutrition facet flag.
     */
    private fun getFilterListDietaryRestriction(dietaryRestriction: List<DietaryRestriction>?): ArrayList<FilterObject> {
        val dietaryRestrictionList: ArrayList<FilterObject> = ArrayList()
        if(!dietaryRestriction.isNull() && !dietaryRestriction.isNullOrEmpty()) {
            val filterObj = FilterObject.FilterObjectBuilder(
                "Dietary Restriction",
                FilterType.FILTER_TITLE_DIET_RESTRICTION,
                isSelectedValue
            ).build()
            filterObj.isVisible = true
            filterObj.isExpanded = true
            dietaryRestrictionList.add(filterObj)
            dietaryRestriction.forEachIndexed { i, (count, restrictionName) ->
                dietaryRestrictionList.addAll(
                    addFilterObject(
                        i, restrictionName, count,
                        FilterType.FILTER_SEE_MORE_DIET_RESTRICTION, FilterType.FILTER_DIET_RESTRICTION_NAME
                    )
                )
            }
        }
        return dietaryRestrictionList
    }

    /**
     * Adds the Out of Stock filter option to the given list
     */
    private fun addOutOfStockFilterOption(filterList: ArrayList<FilterObject>) {
        // Both availability objects are built unselected regardless of isSelectedValue, so a
        // deep-link panel starts with out-of-stock items excluded. The title is expanded and its
        // single option is visible.
        val availableObj = FilterObject.FilterObjectBuilder(
            "Available",
            FilterType.FILTER_TITLE_AVAILABLE,
            false
        ).build()
        availableObj.isVisible = true
        availableObj.isExpanded = true
        filterList.add(availableObj)

        val inStoreObj = FilterObject.FilterObjectBuilder(
            "Include Out of Stock",
            FilterType.FILTER_AVAILABLE_NAME,
            false
        ).build()
        inStoreObj.isVisible = true
        filterList.add(inStoreObj)
    }

    /**
     * Returns one or two objects for the item at index i. At i == 5 a see-more marker of
     * seeMoreType comes first, and the item itself is visible only when i < 5. For example,
     * indices 0 to 6 yield 5 visible items, the marker, then 2 hidden items. Selection comes from
     * isSelectedValue.
     */
    fun addFilterObject(
        i: Int,
        name: String?,
        count: Int?,
        seeMoreType: FilterType,
        labelType: FilterType,
        isSelected: Boolean = false
    ): List<FilterObject> {
        val filterList = ArrayList<FilterObject>()
        if (i == 5)
            FilterObject.FilterObjectBuilder(
                null,
                seeMoreType,
                isSelectedValue
            ).build().also {
                it.isVisible = true
                filterList.add(it)
            }

        FilterObject.FilterObjectBuilder(
            name,
            labelType,
            isSelectedValue
        ).count(count).build().also {
            it.isVisible = i < 5
            filterList.add(it)
        }
        return filterList
    }

    /**
     * Turns deep-link values into a fully selected panel and runs the filtered search.
     * isSelectedValue is true while the sections are built, so every title, item and marker starts
     * selected, and it is set back to false after onFilterSelection returns. Each value gets a
     * count of 1, and a missing key adds no section.
     */
    fun setFilterValueFromWineCategory(deepLinkFilterValues: HashMap<String, String>) {
        val mMainFilterListFromWineCategories: ArrayList<FilterObject> = ArrayList()
        this.isSelectedValue = true
        val aislelist: ArrayList<DepartmentName> = ArrayList()
        // Values are split on | without trimming, so "A|B" yields two departments named A and B.
        deepLinkFilterValues["departmentname"]?.split("|")?.forEach {
            aislelist.add(DepartmentName(1, it))
        }
        val brandList: ArrayList<Brand> = ArrayList()
        deepLinkFilterValues["brand"]?.split("|")?.forEach {
            brandList.add(Brand(1, it))
        }
        val wineVarietal: ArrayList<WineVarietal> = ArrayList()
        deepLinkFilterValues["winevarietal"]?.split("|")?.forEach {
            wineVarietal.add(WineVarietal(1, it))
        }
        val wineRegion: ArrayList<WineRegion> = ArrayList()
        deepLinkFilterValues["wineregion"]?.split("|")?.forEach {
            wineRegion.add(WineRegion(1, it))
        }

        val price: ArrayList<PriceRange> = ArrayList()
        deepLinkFilterValues["price"]?.split("|")?.forEach {
            var priceValues: List<String> = emptyList()
            // "to" is checked before "-", and only a value that splits into exactly two parts,
            // each with a value after its first character, is kept.
            if (it.contains("to")) {
                priceValues = it.split("to")
            } else if (it.contains("-")) {
                priceValues = it.split("-")
            }
            if (priceValues.isNotEmpty() && priceValues.size == 2 && priceValues.all { p -> p.trim().length > 1 }) {
                // For example, "$10 - $20" splits into "$10 " and " $20"; trimming and dropping
                // the first character gives start 10 and end 20. A plain "10" has neither
                // separator and is skipped.
                val start = priceValues[0].trim().substring(1)
                val end = priceValues[1].trim().substring(1)
                price.add(PriceRange(1, start, end))
            }
        }
        // Sections follow the facet order without the nutrition-related ones.
        addOutOfStockFilterOption(mMainFilterListFromWineCategories)
        mMainFilterListFromWineCategories.addAll(getFilterListAisles(aislelist))
        mMainFilterListFromWineCategories.addAll(getFilterListPriceRanges(price))
        mMainFilterListFromWineCategories.addAll(getFilterListBrands(brandList))
        mMainFilterListFromWineCategories.addAll(getFilterListWineRegion(wineRegion))
        mMainFilterListFromWineCategories.addAll(getFilterListWineVarietal(wineVarietal))

        // Auto select the filled filters here
        onFilterSelection(mMainFilterListFromWineCategories)

        // Reset afterwards so panels later built from facets start unselected.
        this.isSelectedValue = false
    }

    /**
     * Server Side Analytics WineShopSearch PageLoad Summary
     * 1. Transform the Wine data to ContextJson
     * 2. WineShopSearch trackState
     * */
    fun trackServerSideAnalytics(
        searchResponse: WineShopSearchResponse?,
        productModelList: List<ProductModel>,
        offset: Int
    ) {
        // A null response sends nothing. The attribution token is stored before the event is
        // built.
        searchResponse?.let {
            val context = it.response
            storeAttributionId(context?.miscInfo)

            val contextData: UAEContextData =
                SearchCarouselDataMapper.transformWineSearchResponseToUaeContextData(
                    it,
                    productModelList,
                    offset,
                    eventId = "wineshopsearch:standard"

                )
            // Event and page are assigned after the mapper returns, so these page-load values are
            // what gets sent.
            contextData.event = Event("pageLoaded", null, "search_results_impressions")
            contextData.page = Page(
                ServerSideTrackingHelper.WINE_SEARCH_RESULTS_PAGE,
                "wine-shop",
                null,
                "search-results",
                null, null, null, null, null, null, null, null,
                "22222222"
            )
            ServerSideTagAgent.trackState(contextData)
        }
    }

    /**
     * Persists the token only when both miscInfo and its token are present; otherwise storage is
     * untouched.
     */
    fun storeAttributionId(miscInfo: MiscInfo?) {
        miscInfo?.attributionToken?.let { id ->
            UAELocalStorage(Settings.GetSingltone().appContext).persistAttributionToken(id)
        }
    }

    /**
     * Server Side Analytics WineShopSearch PageLoad Summary
     * 1. Transform the Wine data to ContextJson
     * 2. WineShopSearch trackState
     * */
    fun trackServerSideAnalyticsWithGRSApiCall(
        searchResponse: ProductsByBloomReachResponse?,
        productModelList: List<ProductModel>,
        offset: Int
    ) {
        // Sends the same page-load event built from the BloomReach response; this path stores no
        // attribution token.
        searchResponse?.let {
            val contextData: UAEContextData =
                SearchCarouselDataMapper.transformWineSearchResponseToUaeContextDataWithGRSApi(
                    it,
                    productModelList,
                    offset,
                    eventId = "wineshopsearch:standard"
                )
            contextData.event = Event("pageLoaded", null, "search_results_impressions")
            contextData.page = Page(
                ServerSideTrackingHelper.WINE_SEARCH_RESULTS_PAGE,
                "wine-shop",
                null,
                "search-results",
                null, null, null, null, null, null, null, null,
                "22222222"
            )
            ServerSideTagAgent.trackState(contextData)
        }
    }

    // Method to clear the searchView
    fun clearSearch() {
        // isActionSearch is cleared on every call. Query, list and spinner are reset only if a
        // query existed, and clearing searchQuery through its setter notifies binding.
        isActionSearch = false
        if (searchQuery.isNotEmpty()) {
            searchQuery = ""
            _searchProductItems.value = emptyList()
            _progressProductsSpinnerStatus.value = false
        }
    }

    /**
     * Updates the empty results state based on the current search products
     */
    internal fun checkAndUpdateIfProductsEmptyResults() {
        // Reads the list currently held: an empty list reports true, and a missing list reports
        // false.
        _emptyProductsSearchResultsLiveData.postValue(_searchProductItems.value?.isEmpty() ?: false)
    }

    //region - Search suggestions implementation
    internal val _searchSuggestionsList = MutableLiveData<List<BaseUiModel>>(emptyList())
    @get:Bindable
    val searchSuggestionsList: LiveData<List<BaseUiModel>> = _searchSuggestionsList
    /**
     * Collects the use case's search-entry flow on the IO dispatcher and posts each emission. An
     * error ends collection without posting, leaving the previous suggestions in place.
     * doAddHeaders is forwarded unchanged.
     */
    fun setSuggestionsData(doAddHeaders: Boolean = true) {
        viewModelScope.launch {
            wineShopLandingUseCase.fetchSearchEntryPageData(doAddHeaders)
                .flowOn(Dispatchers.IO)
                .catch {
                    // Handle processing errors
                }.collect {
                    _searchSuggestionsList.postValue(it)
                }
        }
    }

    /**
     * Looks up whether the query is already stored, then updates or adds it and reloads
     * suggestions without headers; an error in the lookup ends the flow with nothing saved.
     */
    private fun addSearchQueryToDB(searchQuery: String) {
        viewModelScope.launch {
            wineShopLandingUseCase.isRecentSearchDataExist(searchQuery)
                .flowOn(Dispatchers.IO)
                .catch {
                    // Handle processing errors
                }.collect {
                    if (it) {
                        //if data exist already then update the query
                        updateSearchTerm(searchQuery)
                        setSuggestionsData(false)
                    } else {
                        //otherwise add the search term to DB
                        addSearchTerm(searchQuery)
                        setSuggestionsData(false)
                    }
                }
        }
    }

    //add search terms in database
    fun addSearchTerm(searchQuery: String) {
        // Launched in its own coroutine, so the call returns before the write completes.
        viewModelScope.launch {
            wineShopLandingUseCase.addSearchTerm(searchQuery)
        }
    }

    //update search terms in database
    fun updateSearchTerm(searchQuery: String) {
        // Launched in its own coroutine, like addSearchTerm.
        viewModelScope.launch {
            wineShopLandingUseCase.updateSearchTerm(searchQuery)
        }
    }

    /**
     * Flags the final recent item and the final trending item. For example, [R0, R1, T2, T3] flags
     * R1 and T3. If one kind is absent its index is -1 and matches nothing. Items change in place
     * and nothing is posted.
     */
    internal fun updateLastItem() {
        val items = _searchSuggestionsList.value?.filterIsInstance<WineShopSearchSuggestionUiModel>()
        items?.let { list ->
            // Find the last recent search and last trending search indexes
            val lastRecentSearchIndex = list.indexOfLast { it.isRecent }
            val lastTrendingSearchIndex = list.indexOfLast { !it.isRecent }

            // Mark the last items as lastItem
            list.forEachIndexed { index, item ->
                item.isLastItem = (index == lastRecentSearchIndex || index == lastTrendingSearchIndex)
            }
        }
    }

    /**
     * Awaits deleteItem before reloading suggestions with headers, so the reload starts only after
     * the deletion finishes.
     */
    fun deleteSearchItem(data: WineShopSearchSuggestionUiModel) {
        viewModelScope.launch {
            async { deleteItem(data) }.await()
            setSuggestionsData()
        }
    }

    override fun onClick(
        view: View,
        dataModel: Any?
    ) {
        when (view.id) {
        }
    }
    //endregion

    fun getFilterListWithDeals(): ArrayList<FilterObject> {
        // Returns a new list holding only the deals options supplied by WineFilterHelper.
        val productsWithDealsFilter = WineFilterHelper().addProductsWithDealsFilterOption()
        val filterList = arrayListOf<FilterObject>()
        filterList.addAll(productsWithDealsFilter)
        return filterList
    }

    /**
     * Builds the wine path's panel from response facets: availability, then price ranges, then one
     * section per field that has both values and a key. Nutrition-related fields are removed while
     * the nutrition facet flag is off. A key for which getFilterBuilder returns null is skipped
     * together with its values. Items use the helper's addFilterObject with the type's see-more
     * and name types.
     */
    fun getFilterList(facet: Facet?): ArrayList<FilterObject> {
        val wineFilterHelper = WineFilterHelper()
        // Get individual filter lists
        val outOfStockFilterListDef = wineFilterHelper.addOutOfStockFilterOption() // out of stock filter

        val priceFilterList = wineFilterHelper.getPriceFilterList(facet?.ranges) // price ranges filters
        val otherFilterListDef = ArrayList<Fields>()
        facet?.fields?.also { field ->
            otherFilterListDef.addAll(field) // other filters
            // check the feature flag to see if nutrition facets should be included in the initial query
            if (!UtilFeatureFlagRetriever.isNutritionFacetEnabled()) {
                otherFilterListDef.removeAll { item ->
                    item.key == WineFilterDataType.NUTRITION.typeValue ||
                            item.key == WineFilterDataType.NUTRITION_CONTENT.typeValue ||
                            item.key == WineFilterDataType.DIET.typeValue ||
                            item.key == WineFilterDataType.DIETARY_RESTRICTION.typeValue
                }
            }
        }

        // Combine the lists
        val combinedList = ArrayList<FilterObject>()
        combinedList.addAll(outOfStockFilterListDef) // out of stock filter list

        combinedList.addAll(priceFilterList) // price filter list
        otherFilterListDef.forEach { field ->
            if (field.value.isNotEmpty() && field.key.isNotNullOrEmpty()) {
                val type = wineFilterHelper.getFilterType(field.key)
                val filterObject: FilterObject? = wineFilterHelper.getFilterBuilder(type)
                if (filterObject != null) {  // check if it was a valid filter key
                    // add the filter category header with a category see more option
                    combinedList.add(filterObject) // other filter list

                    // add the filter items
                    field.value.forEachIndexed { i, value ->
                        combinedList.addAll(
                            wineFilterHelper.addFilterObject(
                                i, value.name, value.count, type?.seeMore, type?.name
                            )
                        )
                    }
                }
            }
        }

        return combinedList
    }

    /**
     * Handle the selected filter
     */
    fun onFilterSelection(filters: List<FilterObject>?) {
        // Takes the edited list as the new panel, rebuilds filterData and inventoryAvailableParam
        // from it, and starts a first-page search for the current query. filters must be a
        // non-null ArrayList for the cast to succeed.
        mFilterList = filters as ArrayList<FilterObject>
        var queryParams = ""
        filterData = ""
        // Cleared first; if the list has no availability item it stays empty, so out-of-stock
        // items are included.
        inventoryAvailableParam = ""
        val aisleNameFilterList = ArrayList<String>()
        val brandNameFilterList = ArrayList<String>()
        val nutritionFilterList = ArrayList<String>()
        val winevarietalFilterList = ArrayList<String>()
        val wineRegionFilterList = ArrayList<String>()
        val priceFilterList = ArrayList<String>()
        val nutritionContentFilterList = ArrayList<String>()
        val dietFilterList = ArrayList<String>()
        val dietaryRestrictionFilterList = ArrayList<String>()
        // Only selected label items go into the query; the availability item is always read and
        // looks at isSelected itself. Titles and see-more markers fall into the empty else branch.
        filters.forEach { filterObject: FilterObject ->
            if (!filterObject.isSelected && filterObject.type != FilterType.FILTER_AVAILABLE_NAME) return@forEach
            when (filterObject.type) {
                FilterType.FILTER_AISLE_NAME -> {
                    aisleNameFilterList.add(filterObject.name)
                }
                FilterType.FILTER_BRAND_NAME -> {
                    brandNameFilterList.add(filterObject.name)
                }
                FilterType.FILTER_NUTRITION_NAME -> {
                    nutritionFilterList.add(filterObject.name)
                }
                FilterType.FILTER_VARIETAL_NAME -> {
                    winevarietalFilterList.add(filterObject.name)
                }
                FilterType.FILTER_REGION_NAME -> {
                    wineRegionFilterList.add(filterObject.name)
                }
                FilterType.FILTER_PRICE_NAME -> {
                    // Dollar signs are removed and the label upper-cased, so a label "$10 to $20"
                    // becomes "10 TO 20".
                    priceFilterList.add(filterObject.name.replace("$", "").uppercase())
                }
                FilterType.FILTER_NUTRITION_CONTENT_NAME -> {
                    nutritionContentFilterList.add(filterObject.name)
                }
                FilterType.FILTER_DIET_NAME -> {
                    dietFilterList.add(filterObject.name)
                }
                FilterType.FILTER_DIET_RESTRICTION_NAME -> {
                    dietaryRestrictionFilterList.add(filterObject.name)
                }
                // An unselected availability item restores the in-stock clause; a selected one
                // leaves it empty.
                FilterType.FILTER_AVAILABLE_NAME -> {
                    //If its selected for out of stock then exclude inventoryAvailability param from query
                    inventoryAvailableParam =
                        if (filterObject.isSelected) "" else shippingInventoryType
                }

                else -> {}
            }
        }

        // Each section joins its names with " OR " between quotes and getFilterData wraps the
        // result, so Red and White give departmentName:("Red" OR "White"). Later sections are
        // added after a " , " separator.
        if (aisleNameFilterList.isNotEmpty()) {
            val departmentName: String =
                TextUtils.join("\" OR \"", aisleNameFilterList)
            queryParams = "departmentName" + getFilterData(departmentName)
        }
        if (brandNameFilterList.isNotEmpty()) {
            queryParams = ifNotEmptyAppendAND(queryParams)
            val brandName =
                TextUtils.join("\" OR \"", brandNameFilterList)
            queryParams += "brand" + getFilterData(brandName)
        }
        if (nutritionFilterList.isNotEmpty()) {
            queryParams = ifNotEmptyAppendAND(queryParams)
            val nutritionName =
                TextUtils.join("\" OR \"", nutritionFilterList)
            queryParams += "nutrition" + getFilterData(nutritionName)
        }
        if (winevarietalFilterList.isNotEmpty()) {
            queryParams = ifNotEmptyAppendAND(queryParams)
            val winevarietal =
                TextUtils.join("\" OR \"", winevarietalFilterList)
            queryParams += "wineVarietal" + getFilterData(winevarietal)
        }
        if (wineRegionFilterList.isNotEmpty()) {
            queryParams = ifNotEmptyAppendAND(queryParams)
            val wineRegion =
                TextUtils.join("\" OR \"", wineRegionFilterList)
            queryParams += "wineRegion" + getFilterData(wineRegion)
        }
        // Prices form bracketed groups without quoting; two labels give price:[10 TO 20]OR[20 TO
        // 30].
        if (priceFilterList.isNotEmpty()) {
            queryParams = ifNotEmptyAppendAND(queryParams)
            val price =
                TextUtils.join("]OR[", priceFilterList)
            queryParams += "price:[$price]"
        }
        if (nutritionContentFilterList.isNotEmpty()) {
            queryParams = ifNotEmptyAppendAND(queryParams)
            val departmentName: String =
                TextUtils.join("\" OR \"", nutritionContentFilterList)
            queryParams += "nutritionContent" + getFilterData(departmentName)
        }
        if (dietFilterList.isNotEmpty()) {
            queryParams = ifNotEmptyAppendAND(queryParams)
            val brandName =
                TextUtils.join("\" OR \"", dietFilterList)
            queryParams += "diet" + getFilterData(brandName)
        }
        if (dietaryRestrictionFilterList.isNotEmpty()) {
            queryParams = ifNotEmptyAppendAND(queryParams)
            val nutritionName =
                TextUtils.join("\" OR \"", dietaryRestrictionFilterList)
            queryParams += "dietaryRestriction" + getFilterData(nutritionName)
        }
        // Setting lastFilterSearch to the current query makes the search below keep these filters
        // instead of clearing them; the offset returns to the first page.
        filterData = queryParams
        lastFilterSearch = searchQuery
        searchStartIndex = 0

        // The search starts without the user-click or tracking flags, so a filter change sends no
        // search event.
        if (isMigrateWineToGRSEnabled) {
            searchBloomReachGRSWineProduct(
                WineShopSearchSuggestionUiModel(
                    searchTermOriginal = searchQuery
                )
            )
        } else {
            searchWineProductApiCall(
                WineShopSearchSuggestionUiModel(
                    searchTermOriginal = searchQuery
                )
            )
        }
    }

    /**
     * For example, the argument Red" OR "White gives :("Red" OR "White") on the wine path and
     * :"Red" OR "White" on the GRS path.
     */
    private fun getFilterData(arg: String): String {
        return if (isMigrateWineToGRSEnabled) {
            ":\"$arg\""
        } else {
            ":(\"$arg\")"
        }
    }

    /**
     * The separator is added only after an existing clause; an empty string stays empty, so the
     * first section has no leading separator.
     */
    private fun ifNotEmptyAppendAND(queryParams: String): String {
        return if (queryParams.isNotNullOrEmpty()) {
            "$queryParams , "
        } else ""
    }

    /**
     * Index 1 sorts by sales rank and 2 by price, both ascending, and any other index clears
     * sorting; defaultSortOption is 1. Only sortData is stored here, and the next search sends it.
     */
    fun onSortSelectionUpdate(sortIndex: Int) {
        sortData = if (sortIndex == 1) "salesRank asc"
        else if (sortIndex == 2) "price asc"
        else ""
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // No need to implement at this moment
    }
}
