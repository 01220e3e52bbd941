/*
 * Backs the all-coupons deals screen. Construction starts the load, using the V2 fetch when the
 * deals sort A/B flag is on. Filters narrow dealsDataMasterList by deal-type pill or by refine
 * sort and coupon type into the two staging lists. applyFilterChanges then copies the staging
 * lists into the shown lists and LiveData, so a filter step must run before it. Search text goes
 * through setSearchQuery: text runs a cancellable local search that replaces the master list, and
 * empty text refetches. Keypad, focus, empty-result, scroll and analytics events reach the view as
 * LiveData.
 */
package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.ui.RefineCouponsBottomSheetFragment
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DealsAllViewModel(
    val context: Context,
    private val dealsUseCase: DealsUseCase, clipOfferUseCase: ClipOfferUseCase
) : DealsViewModel(dealsUseCase, clipOfferUseCase) {
    /**
     * Holds the running local search. Each new search and each cleared query cancels it, so slower
     * earlier results cannot overwrite later ones.
     */
    private var searchJob: Job? = null

    companion object {
        /**
         * Commands posted to handleKeypad: OPEN after a search reapplies the active filter, FORCE
         * on a tap of the search container, CLOSE on the done action or clearSearchQuery(true).
         */
        const val OPEN_KEYPAD = 0
        const val FORCE_OPEN_KEYPAD = 1
        const val CLOSE_KEYPAD = 2
        /**
         * Kept in the companion object, so every instance shares it and it outlives any single
         * view model.
         */
        var lastVisitedPositionInCarousel = 0
    }

    enum class DealsType {
        ALL_DEALS, EXPIRING_SOON, NEW_DEALS, COUPON_CENTER, ITEMS_YOU_BUY
    }

    /**
     * The refine values last published. applyFilterChanges copies them from sortBy and couponType,
     * so applyFilter alone leaves them unchanged.
     */
    var refineSortBy: String = RefineCouponsBottomSheetFragment.SortBy.NEWEST
    var refineCouponType: String = RefineCouponsBottomSheetFragment.CouponType.ALL

    private var sortBy: String = RefineCouponsBottomSheetFragment.SortBy.NEWEST
    private var couponType: String = RefineCouponsBottomSheetFragment.CouponType.ALL

    /**
     * Staging lists for the next applyFilterChanges. The header list holds exactly one row, the
     * deal count model.
     */
    private val filterDealsList = ArrayList<BaseUiModel>()
    private val filterHeaderDealsList = ArrayList<BaseUiModel>()

    private var _scrollToTop = MutableLiveData(false)
    val scrollToTop: LiveData<Boolean>
        get() = _scrollToTop
    private val _handleKeypad = MutableLiveData<Int>()
    val handleKeypad: LiveData<Int>
        get() = _handleKeypad
    private val _searchFocusLiveData = MutableLiveData<Boolean>()
    val searchFocusLiveData: LiveData<Boolean>
        get() = _searchFocusLiveData
    private val _emptySearchResultsLiveData = MutableLiveData<Boolean>()
    val emptySearchResultsLiveData: LiveData<Boolean>
        get() = _emptySearchResultsLiveData
    private val _fireTrackStateCall = MutableLiveData<PagePath>()
    val fireTrackStateCall: LiveData<PagePath>
        get() = _fireTrackStateCall
    /**
     * One-shot flags: each asks the next applyFilterChanges to scroll to top, and
     * applyFilterChanges resets both.
     */
    private var clearedSearchField = false
    var scrollToTopPosition = false


    val zoneDataItemsList: List<BaseUiModel> = ArrayList()

    /** The page's rows as loaded (the launchpad row rebinds on each). */
    val zoneLiveData: LiveData<RecyclerDataWrapper> get() = dealsLiveData

    /** The launchpad shows BOGO deals in place of FreshPass where FreshPass is not offered. */
    val isReplaceFreshPassOnLaunchPad: Boolean get() = com.gg.uma.api.util.Utils.hideFreshPass()

    /**
     * Reads the published refine value, not the staged sortBy.
     */
    val sortByExpirySelected: Boolean
        get() {
            return refineSortBy == RefineCouponsBottomSheetFragment.SortBy.EXPIRING
        }

    /**
     * A new type refilters from the master list, publishes with scroll to top and posts the page
     * path. The field is assigned first, so getSubsection3 reads the new type. Setting the same
     * type does nothing.
     */
    @Bindable
    var selectedDealsType: DealsType = DealsType.ALL_DEALS
        set(value) {
            if (field != value) {
                field = value
                filterSortAllDealsData(value)
                applyFilterChanges(true)
                _fireTrackStateCall.value =
                    PagePath("shop", "deals", "all-coupons", getSubsection3())
                notifyPropertyChanged(BR.selectedDealsType)
            }
        }

    /**
     * isChallengesVisible is taken from the use case result before NDO offers are hidden. The
     * filtered count is the size of filterDealsList after hiding, not the use case's dealCount
     * row.
     */
    private fun filterSortAllDealsData(selectedDealsType: DealsType) {
        dealsUseCase.filterAllDealsUiData(dealsDataMasterList as List<DealUiModel>, selectedDealsType).let {
            isChallengesVisible = it.data.any { it.isChallenge() }

            filterDealsList.clear()
            filterHeaderDealsList.clear()
            filterDealsList.addAll(isNDOFFEnabledHideNdoOffersInDeals(it.data))
            filterHeaderDealsList.add(it.dealCount)
            _filteredDealsCount.value = filterDealsList.size
        }
    }

    /**
     * Only the fetch and the flags are started here; the rows arrive through the fetch's own
     * LiveData.
     */
    init {
        if (DealsUtils.isDealsSortAbTestEnabled())
            fetchAllDealsDataV2()
        else
            fetchAllDealsData()

        _emptySearchResultsLiveData.value = false
        setTabName("uma_add_all_coupons")
    }

    @Bindable
    override fun getSearchQuery(): String {
        return searchQuery
    }

    var isChallengesVisible: Boolean = false

    /**
     * Unchanged text is ignored. Text starts a local search and asks for scroll to top. Empty text
     * cancels any search, refetches the full list, clears the empty-results state and marks the
     * field as cleared, so the next publish scrolls to top.
     */
    override fun setSearchQuery(value: String) {
        if (value != searchQuery) {
            searchQuery = value
            notifyPropertyChanged(BR.searchQuery)
            if (value.isNotEmpty()) {
                scrollToTopPosition = true
                searchLocalDeals(value)
            }
            else {
                searchJob?.cancel()
                if (DealsUtils.isDealsSortAbTestEnabled())
                    fetchAllDealsDataV2()
                else
                    fetchAllDealsData()
                _emptySearchResultsLiveData.value = false
                clearedSearchField = true
            }
        }
    }

    /**
     * showDealsFilterPills is derived from this value, so both bindings are notified.
     */
    var sortByExpiry = false
        @Bindable get() = field
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.sortByExpiry)
                notifyPropertyChanged(BR.showDealsFilterPills)
            }
        }

    @Bindable
    fun getVisibilityForSortPills(): Boolean {
        return false
    }

    @Bindable
    fun getShowDealsFilterPills(): Boolean {
        return !sortByExpiry
    }

    /**
     * Only stores the choice and stages the result. Nothing is shown until applyFilterChanges
     * runs.
     */
    fun applyFilter(sortBy: String, couponType: String) {
        this.sortBy = sortBy
        this.couponType = couponType

        dealsUseCase.filterDealsUiData(dealsDataMasterList as List<DealUiModel>, sortBy, couponType).let {
            filterDealsList.clear()
            filterHeaderDealsList.clear()
            filterDealsList.addAll(isNDOFFEnabledHideNdoOffersInDeals(it.data))
            filterHeaderDealsList.add(it.dealCount)
            _filteredDealsCount.value = filterDealsList.size
        }
    }

    /**
     * Scroll to top happens if any of the three reasons holds. For example, a refresh after a
     * search cleared with fromRefine false still scrolls once, because clearedSearchField is true.
     */
    fun applyFilterChanges(fromRefine: Boolean = false) {
        refineSortBy = this.sortBy
        refineCouponType = this.couponType

        dealsDataList.clear()
        dealsHeaderList.clear()
        dealsDataList.addAll(filterDealsList)
        dealsHeaderList.addAll(filterHeaderDealsList)

        _dealsLiveData.value = RecyclerDataWrapper(filterDealsList)
        _dealsCountLiveData.value = RecyclerDataWrapper(filterHeaderDealsList)

        _scrollToTop.value = fromRefine || clearedSearchField || scrollToTopPosition
        clearedSearchField = false
        scrollToTopPosition = false
    }

    /**
     * With pills shown (sortByExpiry false) the current deal type filters; otherwise the published
     * refine values do. Either way the result is published and the keypad reopened, so the
     * keyboard stays up during search.
     */
    override fun applyActiveFilter() {
        if (getShowDealsFilterPills()) {
            filterSortAllDealsData(selectedDealsType)
        } else {
            applyFilter(refineSortBy, refineCouponType)
        }
        applyFilterChanges()
        _handleKeypad.value = OPEN_KEYPAD
    }

    /**
     * Refine opens only while the search field is empty. A feature item tagged "Weekly Ad" posts
     * the fixed navigation id.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        super.onClick(dataModel, pos, tag, view)
        when {
            view?.id == R.id.iv_category_details_filter || view?.id == R.id.tv_category_refine -> {
                if (getSearchQuery().isEmpty())
                    screenNavigationLiveData.value =
                        ScreenNavigation(R.id.tv_category_refine)
            }
        }
        if (dataModel is FeatureItemUiModel) {
            when (tag) {
                "Weekly Ad" -> {
                    screenNavigationLiveData.value = ScreenNavigation(3027)
                }
            }
        }
    }

    /**
     * The cancel icon clears text when there is some; on an empty field it starts scanning
     * instead.
     */
    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        when (view.id) {
            R.id.iv_cancel -> {
                if (getSearchQuery().isNotEmpty()) {
                    clearSearchQuery()
                } else {
                    launchScanFromAnywhere()
                }
            }
            R.id.local_search_view_container -> {
                _handleKeypad.value = FORCE_OPEN_KEYPAD
            }
            R.id.disclaimerLabel -> {
                if (dataModel is AEMZoneUiModel) {
                    handleCommonCTALinkTypeClick(dataModel)
                }
            }
        }
    }

    /**
     * Clearing goes through setSearchQuery, so it also cancels the search and refetches.
     */
    fun clearSearchQuery(closeKeypad: Boolean = false) {
        setSearchQuery("")
        if (closeKeypad)
            _handleKeypad.value = CLOSE_KEYPAD
    }

    /**
     * Notifies the binding again even when setSearchQuery skipped an unchanged value.
     */
    fun setLocalSearchQuery(query: String) {
        setSearchQuery(query)
        notifyPropertyChanged(BR.searchQuery)
    }

    fun onFocusChange(hasFocus: Boolean) {
        _searchFocusLiveData.value = hasFocus
    }

    /**
     * Always returns false, so the editor action is reported as not consumed.
     */
    fun onEditActionClicked(isActionDone: Boolean = false): Boolean {
        if (isActionDone) {
            _handleKeypad.value = CLOSE_KEYPAD
        }
        return false
    }


    /**
     * While the sort A/B flag is on, this always refetches, whatever shouldRefreshData returns.
     */
    fun refreshDealsData(forceRefresh: Boolean = false) {
        if (shouldRefreshData() || forceRefresh || DealsUtils.isDealsSortAbTestEnabled()) {
            _emptySearchResultsLiveData.value = false
            if (DealsUtils.isDealsSortAbTestEnabled())
                fetchAllDealsDataV2(forceRefresh)
            else
                fetchAllDealsData(forceRefresh)
        }
    }

    /**
     * The use case runs on IO; list updates resume on viewModelScope's main dispatcher. The master
     * list is replaced by the results, so later pill or refine filters narrow the search results,
     * not the full catalogue.
     */
    override fun searchLocalDeals(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val dealUiDataModel = withContext(Dispatchers.IO) {
                dealsUseCase.searchLocalDeals(query)
            }
            dealsDataList.clear()
            dealsDataMasterList.clear()
            dealsHeaderList.clear()
            // On a null result the lists stay cleared, the final posts show empty lists, and the
            // empty-results flag is left as it was.
            if (dealUiDataModel != null) {
                val allDealsUiModel = dealUiDataModel as AllDealsUiModel
                dealsDataList.addAll(isNDOFFEnabledHideNdoOffersInDeals(allDealsUiModel.data))
                dealsDataMasterList.addAll(isNDOFFEnabledHideNdoOffersInDeals(allDealsUiModel.data))
                dealsHeaderList.add(allDealsUiModel.dealCount)
                _dealsCountMasterLiveData.value = allDealsUiModel.dealCount.text
                _filteredDealsCount.value = dealsDataMasterList.size
                clearedSearchField = false
                applyActiveFilter()
                checkAndUpdateIfEmptyResults()
            }
            // After a non-null result these repost dealsDataList, which applyActiveFilter has
            // already filled with the filtered rows.
            _dealsCountLiveData.value = RecyclerDataWrapper(dealsHeaderList)
            _dealsLiveData.value = RecyclerDataWrapper(dealsDataList)
            _isAPILoading.value = false
            setAllCouponsLoadingState(false)
        }
    }

    /**
     * Only DealUiModel rows count, so a list holding just other row types is reported as empty.
     */
    private fun checkAndUpdateIfEmptyResults() {
        _emptySearchResultsLiveData.value =
            dealsDataList.mapNotNull { it as? DealUiModel }.isEmpty()
    }

    /**
     * ALL_DEALS and ITEMS_YOU_BUY both fall to "all".
     */
    override fun getSubsection3(): String {
        return when (selectedDealsType) {
            DealsType.EXPIRING_SOON -> "expiring-soon"
            DealsType.NEW_DEALS -> "new"
            DealsType.COUPON_CENTER -> "coupon-center"
            else -> "all"
        }
    }
}
