/*
 * Drives the compose clipped-deals screen. refreshClippedDeals looks up the selected store,
 * collects that store's clipped-deal card models on the IO dispatcher, and turns them into a
 * Loading, Success or Empty state. A tap on a card link records the link type and the card's
 * index. It then either toggles that card's eligible-items panel, or loads the deal from the local
 * database and posts a navigation event carrying it. Eligible items are tracked in two maps keyed
 * by the card's uniqueDealIdForHashmap: one holds the expanded flags, the other the panel's state.
 * Each change writes a new map copy so the StateFlow emits.
 */
package com.gg.uma.feature.wallet.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.mylist.usecase.IShoppingListUseCase
import com.gg.uma.ui.compose.uimodel.ClickableLinkType
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel
import com.gg.uma.util.NetworkUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/** The clipped deals list of [com.gg.uma.ui.compose.deals.NewClippedDealsScreen]. */
sealed class ClippedDealsUiState {
    /**
     * The starting value, so the screen shows a spinner until the first refresh settles.
     */
    object Loading : ClippedDealsUiState()
    data class Success(val uiModels: List<NewClippedDealCardUiModel>) : ClippedDealsUiState()
    object Empty : ClippedDealsUiState()
}

/** The eligible products shown under an expanded clipped deal card. */
sealed class EligibleItemsUiState {
    object Loading : EligibleItemsUiState()
    /**
     * The list keeps only the first six products, while totalEligibleItems is the full count; for
     * example, 10 products give a six-item list and a total of 10. It is a snapshot list so
     * refreshEligibleItemsList can swap entries in place.
     */
    data class Success(val productModelsStateList: SnapshotStateList<ProductModel>, val totalEligibleItems: Int) : EligibleItemsUiState()
    object Empty : EligibleItemsUiState()
    data class Error(val errorCode: String?) : EligibleItemsUiState()
}

/**
 * The compose clipped deals screen's view model: the clipped deals from the deals store, each card's
 * expanded state and eligible items, and the links tapped on the cards.
 */
class ClippedDealsViewModelV2(
    private val context: Context,
    private val shoppingListUseCase: IShoppingListUseCase,
    private val dealsUseCase: DealsUseCase
) : BaseViewModel() {

    private val _newClippedDealsUiState = MutableStateFlow<ClippedDealsUiState>(ClippedDealsUiState.Loading)
    val newClippedDealsUiState: StateFlow<ClippedDealsUiState> = _newClippedDealsUiState

    /**
     * True only while a pull-to-refresh is running; the first emission from the deals flow, or a
     * missing store, sets it back to false.
     */
    private val _refreshState = MutableStateFlow(false)
    val refreshState: StateFlow<Boolean> = _refreshState

    /**
     * A key absent from the map reads as collapsed.
     */
    private val _eligibleItemsExpandableStateMap = MutableStateFlow(HashMap<String, Boolean>())
    val eligibleItemsExpandableStateMap: StateFlow<HashMap<String, Boolean>> = _eligibleItemsExpandableStateMap

    /**
     * An entry outlives collapsing the card, so reopening a card whose entry is Success shows the
     * stored products without fetching again.
     */
    private val _eligibleItemsUiStatesMap = MutableStateFlow(HashMap<String, EligibleItemsUiState>())
    val eligibleItemsUiStatesMap: StateFlow<HashMap<String, EligibleItemsUiState>> = _eligibleItemsUiStatesMap

    /**
     * Holds -1 until a link is tapped, then the index of the tapped card.
     */
    private val _focusItemIndex = MutableStateFlow(-1)
    val focusItemIndex: StateFlow<Int> = _focusItemIndex

    private val _refreshFocus = MutableStateFlow(false)
    val refreshFocus: StateFlow<Boolean> = _refreshFocus

    /**
     * Set on each link tap before the tap's action runs.
     */
    var onItemClickedType: ClickableLinkType? = null
        private set

    fun refreshClippedDeals(isPullToRefresh: Boolean = false) {
        // Offline means no fetch. A first load still ends as Empty so the spinner goes away, and
        // the no-internet message is posted.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            if (_newClippedDealsUiState.value == ClippedDealsUiState.Loading) {
                _newClippedDealsUiState.value = ClippedDealsUiState.Empty
            }
            errorMessageLiveData.value = context.getString(R.string.internet_not_enabled)
            return
        }
        // Any refresh that is not a pull leaves refreshState false.
        _refreshState.value = isPullToRefresh
        viewModelScope.launch {
            val storeInfo = dealsUseCase.fetchSelectedStoreInfo()
            // Without a selected store there is nothing to fetch, so the list ends as Empty and
            // the refresh indicator is cleared.
            if (storeInfo == null) {
                _refreshState.value = false
                _newClippedDealsUiState.value = ClippedDealsUiState.Empty
                return@launch
            }
            dealsUseCase.getClippedDealsUiDataV2(storeInfo.locactionId, isPullToRefresh)
                .flowOn(Dispatchers.IO)
                .collect {
                    // Every emission ends the pull-to-refresh indicator, whether it succeeded or
                    // not.
                    _refreshState.value = false
                    if (it.status == Status.SUCCESS) {
                        // Null data counts as an empty list, which gives Empty.
                        val uiModels = it.data.orEmpty()
                        _newClippedDealsUiState.value =
                            if (uiModels.isEmpty()) ClippedDealsUiState.Empty else ClippedDealsUiState.Success(uiModels)
                    } else {
                        // Only a first load falls back to Empty; a list already shown stays on
                        // screen when a later refresh fails.
                        if (_newClippedDealsUiState.value == ClippedDealsUiState.Loading) {
                            _newClippedDealsUiState.value = ClippedDealsUiState.Empty
                        }
                        errorMessageLiveData.value = "Generic Error Action"
                    }
                }
        }
    }

    fun onExploreDealsClick() {
        screenNavigationLiveData.value = ScreenNavigation(3092)
    }

    fun sendAccessibilityFocus(isVisible: Boolean) {
        _refreshFocus.value = isVisible
    }

    fun handleLinkClick(uiModel: NewClippedDealCardUiModel, clickableLinkType: ClickableLinkType, index: Int) {
        onItemClickedType = clickableLinkType
        _focusItemIndex.value = index
        when (clickableLinkType) {
            ClickableLinkType.ELIGIBLE_ITEMS -> toggleEligibleItems(uiModel)
            // Behavioural offer links navigate with one action, and every other non-eligible-items
            // link type with another; both carry the same deal bundle.
            ClickableLinkType.BEHAVIORAL_OFFER_NAVIGATION -> navigateWithDeal(uiModel, 3079)
            else -> navigateWithDeal(uiModel, 3002)
        }
    }

    private fun navigateWithDeal(uiModel: NewClippedDealCardUiModel, action: Int) {
        viewModelScope.launch {
            // Reads the deal by id from the local database. If none is found, the bundle carries
            // null under "data_model".
            val deal = dealsUseCase.refreshDealsFromLocalDB(listOf(uiModel.dealId)).firstOrNull()
            screenNavigationLiveData.value = ScreenNavigation(action, Bundle().apply { putParcelable("data_model", deal) })
        }
    }

    private fun toggleEligibleItems(uiModel: NewClippedDealCardUiModel) {
        val key = uiModel.uniqueDealIdForHashmap
        // Works on a copy because StateFlow skips a value equal to its current one, so mutating
        // the same HashMap and assigning it back would not emit.
        val expanded = HashMap(_eligibleItemsExpandableStateMap.value)
        // A missing key counts as collapsed, so the first tap on a card expands it.
        val isExpanded = !(expanded[key] ?: false)
        expanded[key] = isExpanded
        _eligibleItemsExpandableStateMap.value = expanded
        // Fetches only when expanding, and only when no Success is stored; Loading, Empty and
        // Error entries are fetched again.
        if (isExpanded && _eligibleItemsUiStatesMap.value[key] !is EligibleItemsUiState.Success) {
            fetchEligibleItems(key, uiModel.dealId)
        }
    }

    private fun setEligibleItemsState(key: String, state: EligibleItemsUiState) {
        // Same copy-then-assign pattern, so each state change reaches collectors.
        _eligibleItemsUiStatesMap.value = HashMap(_eligibleItemsUiStatesMap.value).apply { put(key, state) }
    }

    private fun fetchEligibleItems(key: String, dealId: String) {
        setEligibleItemsState(key, EligibleItemsUiState.Loading)
        // Reads the offer's UPCs from the offers database. A failed read shows Error with no code
        // and stops before any network call.
        val upcs = OffersDBManager().getUPCsForOfferWithResult(dealId).getOrElse {
            setEligibleItemsState(key, EligibleItemsUiState.Error(null))
            return
        }
        // No UPCs means there are no products to look up.
        if (upcs.isEmpty()) {
            setEligibleItemsState(key, EligibleItemsUiState.Empty)
            return
        }
        (NetworkFactory.getCatalogFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject?> {
            override fun onSuccess(response: CatalogProductResponseObject?) {
                // Uses the response's products when present, otherwise parses the docs of the raw
                // response; a null response reaches the parser with null docs.
                val products = response?.products ?: ProductParser().parseAndMapNewDataToProduct(response?.response?.docs)
                // Null products are dropped before mapping, so they do not count toward
                // totalEligibleItems.
                val models = products.orEmpty().filterNotNull().map { ProductModel.parse(ProductModel.parse(it)) }
                setEligibleItemsState(
                    key,
                    if (models.isEmpty()) EligibleItemsUiState.Empty
                    else EligibleItemsUiState.Success(models.take(6).toMutableStateList(), models.size)
                )
            }

            override fun onError(error: NetworkError) {
                // The network error's code is passed into the panel state.
                setEligibleItemsState(key, EligibleItemsUiState.Error(error.errorCode))
            }
        }) as CatalogNetworkFactory).fetchBPNOrUPCProductsList(
            ArrayList(upcs), UserPreferences(Settings.GetSingltone().appContext).storeId.orEmpty(), "UPC"
        ).startNwConnection()
    }

    /**
     * Puts the products of [productIdList] shown under the expanded cards through [updateSyncData]
     * (the list sync state), when [isToUpdateSyncData] is set.
     */
    fun refreshEligibleItemsList(productIdList: List<String?>?, isToUpdateSyncData: Boolean, updateSyncData: (ProductModel) -> ProductModel) {
        // Does nothing unless the caller asks for a sync and gives at least one product id.
        if (!isToUpdateSyncData || productIdList.isNullOrEmpty()) return
        val states = HashMap(_eligibleItemsUiStatesMap.value)
        // Each Success state's snapshot list is changed in place: only products whose id appears
        // in productIdList are replaced by updateSyncData's result. The copied map still points to
        // the same state objects.
        states.values.filterIsInstance<EligibleItemsUiState.Success>().forEach { state ->
            state.productModelsStateList.forEachIndexed { i, product ->
                if (product.id in productIdList) state.productModelsStateList[i] = updateSyncData(product)
            }
        }
        // Assigning the copied map also emits a new map value to collectors of
        // eligibleItemsUiStatesMap.
        _eligibleItemsUiStatesMap.value = states
    }
}
