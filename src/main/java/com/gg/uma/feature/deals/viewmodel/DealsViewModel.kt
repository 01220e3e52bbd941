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
import com.gg.uma.common.Status
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.BonusPathActivateButton
import com.dornerel.coreui.customviews.ClipButtonV2
import kotlinx.coroutines.flow.firstOrNull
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

    /**
     * The tabs of the deals screen by type code, in tab order (0 all deals, 1 categories,
     * 2 clipped deals, 3 for you, 4 promo, 5 BOGO); the deals screen drops the codes of the tabs
     * it doesn't show.
     */
    val dealsViewPagerList: ArrayList<Int> = arrayListOf(0, 1, 2, 3, 4, 5)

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

    @set:JvmName("forYouDealsLoadingStateAssign")
    var forYouDealsLoadingState: Boolean = false

    fun setForYouDealsLoadingState(isLoading: Boolean) {
        forYouDealsLoadingState = isLoading
    }

    /** The categories tab is loading (its pull-to-refresh started a load). */
    @set:JvmName("categoryDealsLoadingStateAssign")
    var categoryDealsLoadingState: Boolean = false

    fun setCategoryDealsLoadingState(isLoading: Boolean) {
        categoryDealsLoadingState = isLoading
    }

    private val _updateRewardsLiveData = MutableLiveData<Int?>()
    /**
     * The shopper's rewards were loaded again: the position of the first feature card (the list
     * redraws its feature cards, which show the rewards).
     */
    val updateRewardsLiveData: LiveData<Int?> get() = _updateRewardsLiveData

    /** Loads the signed-in shopper's rewards summary again (the for-you tab on resume). */
    fun refreshRewardsData() {
        viewModelScope.launch {
            val result = mDealsUseCase.getRewardSummaryData().firstOrNull { it.status != Status.LOADING }
            if (result?.status == Status.SUCCESS) {
                _updateRewardsLiveData.value =
                    dealsDataList.indexOfFirst { it is com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel }
            }
        }
    }

    /** The card the user opened; the list scrolls back to it when it is reloaded. */
    var selectedUiModel: BaseUiModel? = null

    /** A card's details were opened since the deals were loaded: the deal may have been clipped there. */
    private var cardDetailsOpened = false

    /** The analytics name of the current tab and its sub-section. */
    var tabName: String = ""
        private set
    /** The analytics sub-section of the tab (the all deals tab names its list). */
    open fun getSubsection3(): String = ""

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

    private val _clipDeal = MutableLiveData<View>()
    /** The card of a deal just clipped (the tabs anchor the clip tooltip to it). */
    val clipDeal: LiveData<View> get() = _clipDeal

    /** Title and card of the last clipped deal, to move the accessibility focus to it. */
    var clippedDealDataForAda: Pair<String, View?>? = null

    /**
     * True after a successful clip while the shopper was not yet offered the progressive
     * profiling sheet (it is offered once: the sheet records that it was shown).
     */
    val navigateToProgressiveProfilingLiveData = SingleLiveEvent<Boolean>()

    /**
     * The deal cards' clip button ([view] the button or its frame, [dataModel] the deal): an
     * unclipped deal is shown clipped at once and clipped on the server; a failed clip shows the
     * button unclipped again and the clip error. A card's details tap opens the deal's details
     * (3002 with the deal). Other clicks are the screens' own.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        if (tag == "OFFER_CARD_DETAILS" && dataModel is DealUiModel) {
            cardDetailsOpened = true
            val bundle = Bundle().apply { putParcelable("data_model", dataModel) }
            screenNavigationLiveData.value = ScreenNavigation(3002, bundle)
            return
        }
        // The deal cards' bindings send the clip_deal text as the tag
        val isClipButton = tag == CLIP_DEAL_TAG || tag == view?.resources?.getString(R.string.clip_deal) ||
            view?.id == R.id.btn_clip_deal || view?.id == R.id.btn_clip_deal_parent
        if (!isClipButton || dataModel !is DealUiModel || dataModel.isClipped != false) return
        val clipButton = view as? ClipButtonV2 ?: view?.findViewById<ClipButtonV2>(R.id.btn_clip_deal)
        val cardButton = view as? BonusPathActivateButton
        clipButton?.clipped = true
        cardButton?.setClipped(true)
        val offerId = dataModel.offerId ?: dataModel.id ?: return
        viewModelScope.launch {
            val result = clipOfferUseCase.clipOffer(offerId, dataModel)
            if (result.status == Status.ERROR) {
                clipButton?.clipped = false
                cardButton?.setClipped(false)
                clipErrorDialogLiveData.value = result.message.orEmpty()
            } else {
                dataModel.isClipped = true
                clippedDealDataForAda = Pair(dataModel.name.orEmpty(), view)
                (view?.let { cardOf(it) } ?: view)?.let { _clipDeal.value = it }
                // The profiling sheet asks once for the one of email and phone number the shopper has not given (as the flyer's clip).
                val preferences = com.dornerel.mcommerce.android.preferences.UserPreferences(Settings.GetSingltone().appContext)
                if (!preferences.isProgressiveProfilingShown && preferences.email.isEmpty() != preferences.phoneNumber.isEmpty()) {
                    navigateToProgressiveProfilingLiveData.value = true
                }
                if (!UserUtils.shouldShowClipDealsTip(Settings.GetSingltone().appContext)) {
                    Util.addFocusToClippedDealView(clippedDealDataForAda?.first, clippedDealDataForAda?.second)
                }
            }
        }
    }

    /** The deal card holding [view]: the nearest enclosing layout with the eligible-products text. */
    private fun cardOf(view: View): View? {
        var current: View? = view
        while (current != null) {
            if (current is androidx.constraintlayout.widget.ConstraintLayout &&
                current.findViewById<View>(com.dornerel.andztp.R.id.tv_eligible_products) != null
            ) return current
            current = current.parent as? View
        }
        return null
    }

    fun setTabName(name: String) {
        tabName = name
    }

    /** The position of the tab [screenId] (0 when the tab is not shown). */
    fun getDealsTabPosition(screenId: Int): Int = dealsViewPagerList.indexOf(screenId).coerceAtLeast(0)

    fun isDealsDataApiRunning(): Boolean = mDealsUseCase.isDealsDataApiRunning()

    /**
     * The deals must be loaded again: none loaded yet, they were synced for another store, or a card's details were
     * opened since they were loaded.
     */
    fun shouldRefreshData(): Boolean = cardDetailsOpened ||
        currentSelectedStoreId.isNullOrEmpty() || mDealsUseCase.getLastSyncStoreId() != currentSelectedStoreId

    /** Loads the deals for you (the tab's cards). */
    fun fetchDealsData(isForceRefresh: Boolean = false) {
        forYouDealsLoadingState = true
        cardDetailsOpened = false
        viewModelScope.launch {
            fetchDealsDataFor(this@DealsViewModel, Ref.BooleanRef().apply { element = isForceRefresh })
        }
    }

    /**
     * Loads the deals categories of the selected store (the categories tab's rows);
     * [forceRefresh] loads them from the server even when the stored ones are current.
     */
    fun fetchDealsCategoriesData(forceRefresh: Boolean = false) {
        categoryDealsLoadingState = true
        _isAPILoading.value = true
        viewModelScope.launch {
            val storeInfo = mDealsUseCase.fetchSelectedStoreInfo()
            mDealsUseCase.getCategoriesDataV2(storeInfo?.locactionId, forceRefresh).collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        currentSelectedStoreId = storeInfo?.locactionId
                        dealsDataList.clear()
                        dealsDataList.addAll(result.data.orEmpty())
                        _dealsLiveData.value = RecyclerDataWrapper(dealsDataList.toList())
                    }
                    Status.ERROR -> errorMessageLiveData.value = result.message.orEmpty()
                    Status.LOADING -> return@collect
                }
                categoryDealsLoadingState = false
                _isAPILoading.value = false
            }
        }
    }

    /**
     * Loads the event deals of the selected store (the events tab's rows); [forceRefresh] loads
     * them from the server even when the stored ones are current.
     */
    fun fetchAllEventsData(forceRefresh: Boolean = false) {
        _isAPILoading.value = true
        viewModelScope.launch {
            mDealsUseCase.getEventDealsUiData(currentSelectedStoreId, forceRefresh).collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        dealsDataList.clear()
                        result.data?.let { dealsDataList.add(it) }
                        _dealsLiveData.value = RecyclerDataWrapper(dealsDataList.toList())
                    }
                    Status.ERROR -> errorMessageLiveData.value = result.message.orEmpty()
                    Status.LOADING -> return@collect
                }
                _isAPILoading.value = false
            }
        }
    }

    /** Loads all deals of the store (sorted by [DealsSortedByComparator]). */
    fun fetchAllDealsData(forceRefresh: Boolean = false) {
        allCouponsLoadingState = true
        cardDetailsOpened = false
        viewModelScope.launch { fetchAllDealsData(forceRefresh, this) }
    }

    /**
     * Loads all deals of the store in one call (sorted by [updatedOffersData]); [forceRefresh]
     * reloads them from the server.
     */
    fun fetchAllDealsDataV2(forceRefresh: Boolean = false) {
        allCouponsLoadingState = true
        cardDetailsOpened = false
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
        /** Click tag of a deal card's clip button. */
        const val CLIP_DEAL_TAG = "CLIP_DEAL_TAG"
    }
}

/** The deals use case of a deals screen (for the collectors and the fetch helpers). */
val DealsViewModel.dealsUseCase: DealsUseCase
    get() = mDealsUseCase
