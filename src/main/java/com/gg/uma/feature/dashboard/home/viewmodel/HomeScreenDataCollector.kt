/*
 * Rebuilds the home screen's item list each time a home data flow emits, and publishes it through
 * the view model. On success it clears homeDataList, places optional cards around the emitted
 * items at indices the view model supplies, hands zones 0 to 5 to the view model in key order, and
 * then publishes the list. On failure it drops pagination spinners, republishes the existing list
 * and may show one error message. Both paths then stop the view timer, mark content loaded once
 * and clear isFetchingHomeData. All state is shared through homeViewModel fields, so the order of
 * insertions matters: each index applies to the list as it stands at that step.
 */
package com.gg.uma.feature.dashboard.home.viewmodel

import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.common.model.VerticalPaginationProgress
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MemberCardScanUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel
import com.gg.uma.feature.dashboard.home.uimodel.SeeAllDealsBannerUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.buyagain.uimodel.PopularProductsCarouselUiModel
import com.gg.uma.feature.buyagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The store's shopping mode and zip code are copied into the view model only after a successful
 * list has been published.
 */
class HomeScreenDataCollector(
    private val homeViewModel: HomeViewModel,
    private val store: SelectedStoreInfo,
    private val scope: CoroutineScope,
) : FlowCollector<Resource<List<BaseUiModel>>> {
    /**
     * The shimmer hides only when the UCA preference update's loading value is exactly false. A
     * null value keeps the shimmer showing.
     */
    override suspend fun emit(resourceData: Resource<List<BaseUiModel>>) {
        if (homeViewModel._updateUCAPrefLoading.value == false) {
            homeViewModel._showShimmerView.value = false
        }
        // The timer is stopped on every emission, whether it succeeds or fails.
        stopTimer(
            "TabHome View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY,
        )
        if (resourceData.status == Status.SUCCESS) {
            // Clearing first keeps repeated emissions from stacking duplicate cards.
            homeViewModel.homeDataList.clear()

            // The member card scan goes to the top only when all three conditions hold. These are
            // the ISM wrapper flag, _isInISM being true, and the enhanced landing page flag being
            // off.
            if (UtilFeatureFlagRetriever.ismWrapper() && homeViewModel._isInISM.value == true && !UtilFeatureFlagRetriever.isOmniEnhancedLandingPage()) {
                homeViewModel.homeDataList.add(
                    0,
                    MemberCardScanUiModel(
                        UserUtils.shouldShowNewBadgeOnStoreMapCta(Settings.GetSingltone().appContext),
                        UserUtils.shouldShowNewBadgeOnDeliPickupCta(Settings.GetSingltone().appContext),
                    ),
                )
            }
            resourceData.data?.let { dataList ->
                homeViewModel.homeDataList.addAll(dataList)
            }

            // The check needs _isInISM to be exactly false, so a null value keeps the shopping
            // mode card in the list.
            if (homeViewModel._isInISM.value == false && !homeViewModel.userPreferences.getIsmState()) {
                // remove shopping mode card but variable will have the data, and it will be displayed in nav drawer
                val shoppingMode =
                    resourceData.data?.filterIsInstance<ShoppingModeUiData>()?.firstOrNull()
                shoppingMode?.let {
                    homeViewModel.shoppingModeUiDataLiveData.value = shoppingMode
                    // remove() drops only the first element equal to the card.
                    homeViewModel.homeDataList.remove(shoppingMode)
                }
            }

            //For Login State -  Insert my kitchen data
            if (homeViewModel.loginPreferences.isLoggedIn()) {
                homeViewModel.myKitchenDataList.value?.let{
                    // The range is inclusive of size because add(size, x) appends to the end. An
                    // index such as -1 or size + 1 skips the carousel instead of throwing.
                    if (homeViewModel.getMyKitchenIndex() in 0..homeViewModel.homeDataList.size) {
                        homeViewModel.homeDataList.add(
                            homeViewModel.getMyKitchenIndex(),
                            MyKitchenCarouselUIModel(
                                it,
                            ),
                        )
                    }
                }
            }

            //Insert OrderHistory
            homeViewModel.orderHistoryLiveData.value?.let{
                // This index must lie between 0 and the current list size, because add(index,
                // element) rejects any other index.
                homeViewModel.homeDataList.add(homeViewModel.getOrderHistoryIndex(), it)
            }

            if (!homeViewModel.homeUseCase.isInStoreMode()) {
                // containsAll on an empty popularItemsViewList returns true, so an empty list
                // always goes to the else branch.
                if(!homeViewModel.homeDataList.containsAll(homeViewModel.popularItemsViewList)) {
                    homeViewModel.homeDataList.addAll(
                        homeViewModel.getBuyAgainIndex(),
                        homeViewModel.popularItemsViewList
                    )
                } else {
                    // Only a buy-again carousel sitting at the head of the list is replaced. Any
                    // carousel elsewhere is left as it is.
                    homeViewModel.homeDataList.firstOrNull()?.let { model ->
                        if(model is ProductItemCarouselUiModel || model is PopularProductsCarouselUiModel) { // check for existing data
                            homeViewModel.homeDataList.remove(model) // cleanup old data
                            homeViewModel.homeDataList.addAll(
                                homeViewModel.getBuyAgainIndex(),
                                homeViewModel.popularItemsViewList
                            )
                        }
                    }
                }
            } else {
                // In-store mode skips the popular items logic and delegates the carousel to the
                // view model.
                homeViewModel.addBIACarouselInStoreMode()
            }

            if (UserUtils.shouldCheckWelcomeOfferData(Settings.GetSingltone().appContext)) {
                val aemWelcomeOfferDataPreferences = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
                val aemWelcomeOfferData = aemWelcomeOfferDataPreferences.aemWelcomeOfferPref
                // When aemWelcomeOfferData is null, both values keep their initial non-null
                // values, so the fetch below still runs.
                var programSubtype: String? = ""
                var offerPreType: String? = ""
                if (aemWelcomeOfferData != null) {
                    programSubtype = aemWelcomeOfferData.v1?.programSubType
                    offerPreType = aemWelcomeOfferData.v1?.offerProtoType
                }
                // If v1 or either of its fields is null, the welcome offer fetch is skipped.
                if (programSubtype != null && offerPreType != null) {
                    homeViewModel.fetchWelcomeOfferFromDB(
                        offerPreType,
                        programSubtype,
                    )
                }
            }

            // Zone keys that are absent from zoneDataMap are simply skipped.
            homeViewModel.zoneDataMap[0]
                ?.let {
                    homeViewModel.addZoneUiOnList(it)
                }

            homeViewModel.zoneDataMap[1]
                ?.let {
                    homeViewModel.addZoneUiOnList(it)

                    // A cached last-purchase list is reused. Without one, at most one request runs
                    // at a time.
                    homeViewModel.quickStartLastPurchaseList.value?.let { lastPurchaseList ->
                        homeViewModel.updateQuickStartLastPurchaseList(lastPurchaseList)
                    } ?: run {
                        // Call API only if no in-progress call is happening already. To avoid duplicate API calls,
                        // ok to de-bounce app-side.
                        if (!homeViewModel.isOmniQuickStartCallInProgress) {
                            // API for logged in users only
                            if (UtilFeatureFlagRetriever.isOmniCartQuickStart() && homeViewModel.loginPreferences.isLoggedIn()) {
                                // The flag is set before the fetch starts. This stops a second
                                // emission during the request from fetching again or posting
                                // false.
                                homeViewModel.isOmniQuickStartCallInProgress = true
                                homeViewModel.fetchQuickStartLastPurchaseData()
                            } else {
                                // postValue delivers the value asynchronously, so observers see
                                // false after this emission finishes.
                                homeViewModel._isOmniQuickStartCartShowing.postValue(false)
                            }
                        }
                    }
                }

            homeViewModel.zoneDataMap[2]
                ?.let {
                    homeViewModel.addZoneUiOnList(it)
                }

            homeViewModel.zoneDataMap[3]
                ?.let {
                    homeViewModel.addZoneUiOnList(it)
                }

            homeViewModel.zoneDataMap[4]
                ?.let {
                    homeViewModel.addZoneUiOnList(it)
                }

            homeViewModel.zoneDataMap[5]
                ?.let {
                    homeViewModel.addZoneUiOnList(it)
                }

            // selectedStoreId and currentShoppingMode still hold the values from the previous
            // emission here, because currentShoppingMode is updated only further down.
            if (homeViewModel.homeUseCase.shouldRefreshHomeData(
                    homeViewModel.selectedStoreId,
                    homeViewModel.currentShoppingMode,
                )
            ) {
                homeViewModel._homeLiveData.value =
                    RecyclerDataWrapper(
                        dataList = homeViewModel.homeDataList,
                        updateType = 12,
                    )
            } else {
                homeViewModel._homeLiveData.value =
                    RecyclerDataWrapper(dataList = homeViewModel.homeDataList)
            }

            // update selected store information
            homeViewModel.currentShoppingMode = store.shoppingMode ?: ""
            homeViewModel.currentZipCode = store.zipcode ?: ""
            homeViewModel.checkForAutomaticDugArrivalFlow()
            homeViewModel.updateYearEndReviewHaloNav()
            // The halo nav card is inserted, and the see-all-deals banners removed, after
            // _homeLiveData has already been assigned.
            homeViewModel.homeDataList.add(
                0,
                HaloNavUiModel(
                    homeViewModel.getAemHaloNavList(),
                ),
            )
            homeViewModel.updateFlashIconOnHaloNav()
            val seeAllDealsBannerUiModels = homeViewModel.homeDataList.filterIsInstance<SeeAllDealsBannerUiModel>()
            homeViewModel.homeDataList.removeAll(seeAllDealsBannerUiModels)
        } else {
            // The log tag is the simple name of CoroutineScope.
            LogAdapter.debug(
                CoroutineScope::class.java.simpleName,
                "ErrorFetchDataForHomeScreen",
                true,
            )

            // On failure the previous items stay, and only the pagination progress rows are
            // removed so no spinner lingers.
            homeViewModel.homeDataList.removeIf { it is VerticalPaginationProgress }
            homeViewModel._homeLiveData.value = RecyclerDataWrapper(dataList = homeViewModel.homeDataList)

            // shouldShowError is reset before the message is posted, so one failure shows at most
            // one message until something sets the flag again. A null message is posted as an
            // empty string.
            if (homeViewModel.shouldShowError) {
                homeViewModel.shouldShowError = false
                homeViewModel.errorMessageLiveData.value = resourceData.message ?: ""
            }
        }

        // This runs after both the success path and the failure path.
        homeViewModel.observeRewardDataForChange()
        // hasContentLoaded makes _isContentLoaded fire only on the first emission this view model
        // handles.
        if (!homeViewModel.hasContentLoaded) {
            homeViewModel.hasContentLoaded = true
            homeViewModel._isContentLoaded.call()
        }

        // The fetching flag is cleared only after all list work is done.
        homeViewModel.isFetchingHomeData = false
        // After a success this uses the shopping mode just copied from store. After a failure it
        // keeps the earlier value.
        homeViewModel.checkFlashMarketingPopupState(homeViewModel.currentShoppingMode)
    }
}
