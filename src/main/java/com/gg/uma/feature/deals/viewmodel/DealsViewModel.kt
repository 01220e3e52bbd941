package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.PushSection
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.usecase.AllDealsStartDateDescComparator
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.util.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The common part of the deals screens (deals for you, all deals, categories, games, search's
 * deals tab): the deals of the selected store and their lists (the full list, the list shown and
 * its header), the filters and the search over them, loading and error state, and the deals tabs.
 * Screens post navigation through the base view model's screen navigation.
 */
open class DealsViewModel(
    internal val mDealsUseCase: DealsUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    private val aisleRepository: AisleRepository? = null,
    context: Context? = null,
) : BaseViewModel(), OnClick<Any> {

    /** The deals shown (after search and filters). */
    val dealsDataList: MutableList<BaseUiModel> = mutableListOf()

    /** All deals of the store, before search and filters. */
    val dealsDataMasterList: MutableList<BaseUiModel> = mutableListOf()

    /** The header rows of the list (the deal count). */
    val dealsHeaderList: MutableList<BaseUiModel> = mutableListOf()

    /** The tabs of the deals screen by id (0 for you, 1 all deals, 2 categories, 3 clipped). */
    val dealsViewPagerList: MutableList<Int> = mutableListOf(0, 1, 2, 3)

    /** The store and shopping mode the deals were loaded for. */
    var currentSelectedStoreId: String? = null
    var currentSelectedShoppingMode: String? = null

    /**
     * The deals search text. Screens read and change it through [getSearchQuery] and
     * [setSearchQuery] (open: the all-deals screen searches as the text changes).
     */
    @get:JvmName("searchQueryValue")
    @set:JvmName("searchQueryAssign")
    var searchQuery: String = ""

    open fun getSearchQuery(): String = searchQuery

    open fun setSearchQuery(value: String) {
        searchQuery = value
    }

    @set:JvmName("allCouponsLoadingStateAssign")
    var allCouponsLoadingState: Boolean = false

    fun setAllCouponsLoadingState(isLoading: Boolean) {
        allCouponsLoadingState = isLoading
    }

    var forYouDealsLoadingState: Boolean = false

    /** The card the user opened; the list scrolls back to it when it is reloaded. */
    var selectedUiModel: BaseUiModel? = null

    /** The analytics name of the current tab and its sub-section. */
    var tabName: String = ""
        private set
    var subsection3: String = ""

    /** The filter chips selected (applied over [dealsDataMasterList]). */
    val selectedFilterChips: MutableList<PushSection> = mutableListOf()

    internal val _isAPILoading = MutableLiveData<Boolean>()
    val isAPILoading: LiveData<Boolean> get() = _isAPILoading

    internal val _dealsLiveData = MutableLiveData<RecyclerDataWrapper>()
    val dealsLiveData: LiveData<RecyclerDataWrapper> get() = _dealsLiveData

    internal val _dealsCountLiveData = MutableLiveData<RecyclerDataWrapper>()
    val dealsCountLiveData: LiveData<RecyclerDataWrapper> get() = _dealsCountLiveData

    internal val _dealsCountMasterLiveData = MutableLiveData<String?>()
    val dealsCountMasterLiveData: LiveData<String?> get() = _dealsCountMasterLiveData

    internal val _filteredDealsCount = MutableLiveData<Int>()
    val filteredDealsCount: LiveData<Int> get() = _filteredDealsCount

    internal val _clippedDealCountsLiveData = MutableLiveData<Int>()
    val clippedDealCountsLiveData: LiveData<Int> get() = _clippedDealCountsLiveData

    internal val _navigateToAllDealsLiveData = SingleLiveEvent<Boolean>()
    val navigateToAllDealsLiveData: LiveData<Boolean> get() = _navigateToAllDealsLiveData

    private val _launchScanLiveData = SingleLiveEvent<Boolean>()
    val launchScanLiveData: LiveData<Boolean> get() = _launchScanLiveData

    /** A clip that failed (its message), for the clip error dialog. */
    val clipErrorDialogLiveData = SingleLiveEvent<String>()

    fun setTabName(name: String) {
        tabName = name
    }

    /** The position of the tab [screenId] (0 when the tab is not shown). */
    fun getDealsTabPosition(screenId: Int): Int = dealsViewPagerList.indexOf(screenId).coerceAtLeast(0)

    fun isDealsDataApiRunning(): Boolean = mDealsUseCase.isDealsDataApiRunning()

    /** The deals must be loaded again: none loaded yet, or they were synced for another store. */
    fun shouldRefreshData(): Boolean =
        currentSelectedStoreId.isNullOrEmpty() || mDealsUseCase.getLastSyncStoreId() != currentSelectedStoreId

    /** Loads the deals for you (the tab's cards). */
    fun fetchDealsData(isForceRefresh: Boolean = false) {
        forYouDealsLoadingState = true
        viewModelScope.launch {
            fetchDealsDataFor(this@DealsViewModel, Ref.BooleanRef().apply { element = isForceRefresh })
        }
    }

    /** Loads all deals of the store (sorted by [DealsSortedByComparator]). */
    fun fetchAllDealsData(forceRefresh: Boolean = false) {
        allCouponsLoadingState = true
        viewModelScope.launch { fetchAllDealsData(forceRefresh, this) }
    }

    /**
     * Loads all deals of the store in one call (sorted by [updatedOffersData]); [forceRefresh]
     * reloads them from the server.
     */
    fun fetchAllDealsDataV2(forceRefresh: Boolean = false) {
        allCouponsLoadingState = true
        viewModelScope.launch { fetchAllDealsDataV2(isForceRefresh = forceRefresh) }
    }

    /** All deals in the order of the deals sort test: newest first. */
    fun updatedOffersData(list: List<DealUiModel>): List<DealUiModel>? =
        list.sortedWith(AllDealsStartDateDescComparator<DealUiModel>())

    /** Without the NDO offers when the flag hides them. */
    fun isNDOFFEnabledHideNdoOffersInDeals(list: List<DealUiModel>): List<DealUiModel> {
        val hide = FeaturesFlagRetriever(Settings.GetSingltone().appContext).preference
            .featureEnabled(HIDE_NDO_OFFERS_FLAG, false)
        return if (hide) list.filterNot { it.offerPgm.equals(NDO_PROGRAM, true) } else list
    }

    /** Shows the generic error when the loaded list has no deal at all (only static cards). */
    fun showErrorIfContentOnlyStatic(list: List<BaseUiModel>) {
        if (list.isNotEmpty() && list.none { it is DealUiModel } &&
            mDealsUseCase.getForYouDealsStaticCount() >= list.size
        ) {
            errorMessageLiveData.value = "Generic Error Action"
        }
    }

    /** Whether [item] is the card the user opened ([selectedUiModel]), by offer id for deals. */
    fun isSelectedItemExistsInItemsList(item: BaseUiModel): Boolean {
        val selected = selectedUiModel ?: return false
        return if (item is DealUiModel && selected is DealUiModel) item.offerId == selected.offerId else item == selected
    }

    fun isAnyFilterChipSelected(): Boolean = selectedFilterChips.isNotEmpty()

    /** Shows the deals of the master list that match the selected chips. */
    fun applyFilterChipChanges() {
        viewModelScope.launch {
            val filtered: AllDealsUiModel =
                mDealsUseCase.applyFilterBasedOnSelectedChips(selectedFilterChips.toList(), dealsDataMasterList.toList())
            dealsDataList.clear()
            dealsDataList.addAll(isNDOFFEnabledHideNdoOffersInDeals(filtered.data))
            _filteredDealsCount.value = dealsDataList.size
            _dealsLiveData.value = RecyclerDataWrapper(dealsDataList)
        }
    }

    /** Applies the active filter of the screen to the loaded deals; the base has none. */
    open fun applyActiveFilter() {}

    /** Searches the stored deals for [query] and shows the result. */
    open fun searchLocalDeals(query: String) {
        searchQuery = query
        viewModelScope.launch {
            val result = mDealsUseCase.searchLocalDeals(query) as? AllDealsUiModel ?: return@launch
            dealsDataList.clear()
            dealsDataList.addAll(isNDOFFEnabledHideNdoOffersInDeals(result.data))
            _filteredDealsCount.value = dealsDataList.size
            _dealsLiveData.value = RecyclerDataWrapper(dealsDataList)
        }
    }

    /** Searches the deals through the deals hub search; the base searches the stored deals. */
    open fun searchDealsFromNewXapi(query: String, isPaginationRequired: Boolean) {
        searchLocalDeals(query)
    }

    fun launchScanFromAnywhere() {
        _launchScanLiveData.value = true
    }

    fun navigateToWeeklyAds() {
        screenNavigationLiveData.value = ScreenNavigation(WEEKLY_AD_ACTION)
    }

    /** Opens the link of an AEM banner of the deals screens (through the deep-link map). */
    fun handleCommonCTALinkTypeClick(dataModel: AEMZoneUiModel) {
        val bundle = Bundle().apply {
            putString(
                "pushsection",
                if (dataModel.ctaLinkType.equals("appscreen", true)) dataModel.ctaLink?.query.orEmpty()
                else dataModel.ctaLinkType.orEmpty()
            )
            putParcelable("productModel", dataModel)
            putParcelable("aem_landing_page_data", dataModel)
            putString("aemZoneAnalytics", dataModel.aemZoneAnalytics)
            putString("data_model", dataModel.ctaLink?.query)
            putString("tab_name", tabName)
        }
        screenNavigationLiveData.value = ScreenNavigation(R.id.navigate_using_deeplink_map, bundle)
    }

    /** A click on a row at [pos] (rows that need no model). */
    open fun onClick(pos: Int, view: View?) {}

    companion object {
        private const val HIDE_NDO_OFFERS_FLAG = "hideNdoOffersInDeals"
        private const val NDO_PROGRAM = "NDO"
        /** The screen navigation action that opens the weekly ad. */
        const val WEEKLY_AD_ACTION = 3027
    }
}

/** The deals use case of a deals screen (for the collectors and the fetch helpers). */
val DealsViewModel.dealsUseCase: DealsUseCase
    get() = mDealsUseCase
