package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.reportError
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.usecase.IBaseDealUseCase
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.ism.analytics.appdynamics.AutoIsmEntryExitAppDTracker
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.usecase.OrderUseCaseImpl
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class HomeViewModel(
    private val homeUseCase: HomeUseCase,
    private val productListRepository: ProductListRepository,
    private val storeRepository: StoreRepository,
    private val loginPreferences: LoginPreferences,
    private val userPreferences: UserPreferences
) : BaseViewModel(), LifecycleObserver,
    AltPickupPersonDeeplinkState {

    private var selectedStoreId: String = ""
    private val autoIsmCoordinatesLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    private val nearestStoreLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    private val autoIsmMtoLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    private val autoIsmEnhancementLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()
    private val autoIsmHomeFromMarComDeepLinkLiveData = MutableLiveData<DataWrapper<List<DugObject>>>()

    private val homeDataList: MutableList<BaseUiModel> = mutableListOf()
    internal val _homeLiveData = MutableLiveData<RecyclerDataWrapper>()
    private val _showShimmerView = MutableLiveData<Boolean>()
    private val popularItemsListLiveData = MutableLiveData<DataWrapper<List<ProductObject>>>()

    private var homeFetchJob: Job? = null
    private var isFetchingHomeData: Boolean = false
    internal var shouldShowError: Boolean = false

    fun fetchPopularItemsData() {
        viewModelScope.launch {
            productListRepository.fetchMostPopularProductsWithStale(
                getPopularItemsListLiveData(),
                10
            )
        }
    }

    fun fetchDataForHomeScreen(showShimmer: Boolean? = true, storeId: String? = null) {
        // Runs before the guard, so guests get popular items even when the home fetch is skipped.
        if (!loginPreferences.isLoggedIn()) {
            fetchPopularItemsData()
        }
        // Skips a repeat call only while a fetch runs and no different store is asked for. A new
        // storeId falls through, and the running job is cancelled below.
        if (isFetchingHomeData && (storeId == null || selectedStoreId == storeId)) {
            // already fetching home data
            return
        }
        _showShimmerView.value = showShimmer
        // Set before launching so the guard above turns away repeat calls for the same store.
        isFetchingHomeData = true
        shouldShowError = true
        try {
            // Cancels the previous job so a store change replaces the running fetch instead of
            // running two side by side.
            homeFetchJob?.cancel()
            homeFetchJob = viewModelScope.launch {
                val selectedStore: SelectedStoreInfo? = getHomeUseCase().fetchSelectedStoreInfo()
                // An empty string stands in for no store, so the stored id is never null.
                setSelectedStoreId(selectedStore?.locactionId ?: "")
                /* ADF - Popular items */
                if (!getHomeUseCase().isInStoreMode() && isInISM().value == false && !getLoginPreferences().isLoggedIn()) {
                    fetchPopularItemsData()
                }

                if (UtilFeatureFlagRetriever.ismWrapper()) {
                    if (isInISM().value == false && !getHomeUseCase().isInStoreMode()) {
                        // Saved only outside in-store mode, so the snapshot keeps the last non-ISM
                        // store and delivery type.
                        storeRepository.saveOldSelectedStoreInfo(selectedStore)
                        storeRepository.saveOldDeliveryTypePreference(getHomeUseCase().getSelectedDeliveryType())
                    }
                }

                /* ADF - My kitchen */
                fetchMyKitchenData()

                /* ADF - Order history */
                if (!isInIsmForNewLandingPage()) {
                    fetchOrderHistoryData()
                }
                /* ADF - Reward summary */
                fetchRewardSummaryData()
                /* ADF - Clipped Deals */
                fetchClippedDealsData()

                // The sections above do not need a store and still load without one. Everything
                // below needs a location id.
                if (selectedStore == null) return@launch

                /* ADF - Deli Notification */
                if (!isInIsmForNewLandingPage()) {
                    shouldShowDeliNotification(getSelectedStoreId())
                }

                //Use case to fetch all the relevant data
                getHomeUseCase()
                    .getHomeData(selectedStore.locactionId, getZoneDataMap())
                    .flowOn(Dispatchers.IO)
                    .catch { throwable -> handleHomeDataError(this@HomeViewModel, throwable) }
                    .collect(
                        homeDataCollector(
                            this@HomeViewModel,
                            selectedStore,
                            this
                        )
                    )

                (getHomeUseCase() as? IBaseDealUseCase)?.fetchCompanionOfferRemote(
                    selectedStore.locactionId
                )
            }
        } catch (ex: CancellationException) {
            // Clears the in-flight flag so the guard does not refuse the next call.
            stopTimer("TabHome View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            isFetchingHomeData = false
            reportError(ex)
        }
    }


    fun updateFlashIconOnHaloNav(updateList: Boolean = false) {
        homeDataList.filterIsInstance<HaloNavUiModel>().firstOrNull()?.let { haloNavUiModel ->
            val listOfFeatures = haloNavUiModel.listOfFeatures.toMutableList()
            val haloNavIndex = homeDataList.indexOf(haloNavUiModel)
            // This holds the flash item itself, not a position. The cast expects every feature
            // checked before a match to be a HaloItemUiModel, or it throws ClassCastException.
            val flashIconIndex =
                listOfFeatures.firstOrNull { (it as HaloItemUiModel).isFlashProgramType() }
            flashIconIndex?.let {
                // The flash item is always taken out first and only re-added when every condition
                // below holds, so otherwise it drops out of the halo nav.
                listOfFeatures.remove(it)
                if (UtilFeatureFlagRetriever.isFlashWalledGardenEnabled()
                    && Utils.getFulfillment() != "In-Store"
                    && loginPreferences.isLoggedIn() && !userPreferences.ismState
                ) {
                    val isFlashSlotAvailable =
                        (Utils.getFulfillment() == "Delivery" && homeUseCase
                            .isFlashSlotAvailable())
                                || (Utils.getFulfillment() == "Pickup"
                                && homeUseCase.isFlashDUGSlotAvailable())
                    // The flash item goes back at index 6 only when more than 7 features remain
                    // and a slot is available; otherwise it is appended. With 8 remaining it lands
                    // at index 6; with 7 it lands at index 7, the end.
                    listOfFeatures.add(
                        if ((listOfFeatures.size > 7) && isFlashSlotAvailable) 6 else listOfFeatures.size,
                        it
                    )
                }
            }
            val newHaloNavObject = HaloNavUiModel(listOfFeatures)
            // Replaces the entry only when the rebuilt nav differs, and posts to the screen only
            // when updateList is set.
            if (haloNavUiModel != newHaloNavObject && haloNavIndex < homeDataList.size) {
                homeDataList[haloNavIndex] = newHaloNavObject
                if (updateList) _homeLiveData.value = RecyclerDataWrapper(homeDataList)
            }
        }
    }

    fun fetchQuickStartLastPurchaseData() {
        viewModelScope.launch(Dispatchers.IO) {
            val orderUseCase = OrderUseCaseImpl(OrderRepository())
            orderUseCase.fetchPersonalizationCarousel(
                null,
                PersonalizationPlacement.UMA_QUICK_ADD_OMNI_CART.value,
                false,
                true,
                UserPreferences(Settings.GetSingltone().appContext).storeId,
                14,
                Settings.GetSingltone().appBanner.hostName
            ).apply {
                ABTestingHelper.performAdobeTargetNotification(listOf(ABTestingHelper.PrefetchLocation.PREFETCH_OMNI_QUICK_START_CART.campaignId))
                // This runs on Dispatchers.IO, so postValue is used instead of setting the value.
                getQuickStartLastPurchaseList().postValue(this)
            }

        }
    }

    fun getQuickStartIndexForExpB(): Int {
        val index = homeDataList.filterIsInstance<AEMZoneUiModel>()
            .filter { it.isFlexModuleTwoEqualHorizontal() && it.zoneNumber == 0 }
            .firstOrNull()?.let {
                // Goes right after the first zone-0 two-equal-horizontal flex module. A module at
                // index 3 gives 4.
                homeDataList.indexOf(it) + 1
            } ?: getFlexModule2EqualMediumBannerIndex()
        return index
    }

    fun getQuickStartIndexForExpC(): Int {
        val getIndexOfZoneOne = getZone1Index()
        // Zone 1's start plus its model count. A start of 5 with 3 models gives 8; a missing zone
        // counts as 0.
        val numberOfItemsOfZoneOne = getZoneDataMap()[1]?.aemZoneUiModels?.size ?: 0
        return getIndexOfZoneOne + numberOfItemsOfZoneOne
    }

    fun getAutoIsmLocationCoordinates(lat: Double, lon: Double) {
        val dugRepository = DugRepository()
        // getInstance may return null, so the tracker call is skipped then.
        AutoIsmEntryExitAppDTracker.getInstance()?.slocApiCalled()
        dugRepository.getAutoIsmStoreByLatitudeLongitude(
            autoIsmCoordinatesLiveData,
            lat.toString(),
            lon.toString()
        )
    }

    /**
     * Each lookup posts into its own LiveData so results from different triggers never mix.
     */
    fun getNearestStoreLocation(lat: Double, lon: Double) {
        DugRepository().getAutoIsmStoreByLatitudeLongitude(
            nearestStoreLiveData,
            lat.toString(),
            lon.toString()
        )
    }

    fun getAutoIsmMtoLocation(lat: Double, lon: Double) {
        DugRepository().getAutoIsmStoreByLatitudeLongitude(
            autoIsmMtoLiveData,
            lat.toString(),
            lon.toString()
        )
    }

    fun getAutoIsmEnhancementLocation(lat: Double, lon: Double) {
        DugRepository().getAutoIsmStoreByLatitudeLongitude(
            autoIsmEnhancementLiveData,
            lat.toString(),
            lon.toString()
        )
    }

    fun getAutoIsmHomeFromMarComLocation(lat: Double, lon: Double) {
        DugRepository().getAutoIsmStoreByLatitudeLongitude(
            autoIsmHomeFromMarComDeepLinkLiveData,
            lat.toString(),
            lon.toString()
        )
    }

}
