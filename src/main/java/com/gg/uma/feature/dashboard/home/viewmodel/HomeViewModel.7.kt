package com.gg.uma.feature.dashboard.home.viewmodel

import android.os.SystemClock
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.common.model.VerticalPaginationProgress
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.changestore.usecase.SelectedStoreUseCase
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.gg.uma.feature.personalization.splashscreen.usecase.P13NRecommendationsUseCaseImpl
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.fulfillment.dugarrival.utils.altPickupFormDestinationFromDeepLink
import com.dornerel.fulfillment.dugarrival.utils.isAltPickupFormFragment
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(
    private val homeUseCase: HomeUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    private val preBookRepository: PreBookRepository,
    private val loginPreferences: LoginPreferences,
    private val geoRepo: GeoFenceRepository?,
    private val selectedStoreUseCase: SelectedStoreUseCase,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val orderRepository: OrderRepository,
    val p13NRecommendationsUseCaseImpl: P13NRecommendationsUseCaseImpl,
    private val casSharedPrefWrapper: CasSharedPrefWrapper
) : BaseViewModel(),
    LifecycleObserver, AltPickupPersonDeeplinkState {

    /**
     * Milliseconds on the elapsedRealtime clock, which wall-clock changes cannot shift; 0 means no
     * tap accepted yet.
     */
    private var lastClickTime = 0L

    private var previousOrderCount: Int = 0

    private var showErrorDirectlyInDugArrivalFlow = false
    private var showErrorStateInDugArrivalFlow = false

    // Store, shopping mode and zip code state.
    private var selectedStoreId: String? = null

    private var currentShoppingMode: String? = null
    private var currentZipCode: String? = null

    // Live data and state for the UI.
    private var navigateToDugArrivalFlow: MutableLiveData<Boolean> = MutableLiveData()
    private val shoppingModeUiDataLiveData: MutableLiveData<ShoppingModeUiData?> = MutableLiveData()

    // UI data lists and dialog state.
    private val homeDataList: MutableList<BaseUiModel> = ArrayList()
    private val _homeLiveData: MutableLiveData<RecyclerDataWrapper> = MutableLiveData()
    /**
     * SingleLiveEvent values reach observers once, so a dialog is not shown again after a
     * configuration change.
     */
    private val _clipErrorDialogLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val _p13NRecommendationsResponseLiveData: SingleLiveEvent<Resource<P13NRecommendationsResponse>> =
        SingleLiveEvent()
    private val _clipDealSuccess: MutableLiveData<Boolean> = MutableLiveData()

    fun startDugArrivalFlow(isDugArrivalEnabled: Boolean) {
        // Nothing happens while an alternate pickup deep link or form is active, so neither
        // navigation below can interrupt that flow.
        if (!(isFromAltPickupCheckInEmailDeeplink() || altPickupFormDestinationFromDeepLink.value == true || isAltPickupFormFragment.value == true)) {
            if (isDugArrivalEnabled) {
                val currentTime = SystemClock.elapsedRealtime()
                // Taps within 1000 ms of the last accepted tap are dropped. Rejected taps do not
                // move the window, because lastClickTime changes only after this check passes.
                if (currentTime - lastClickTime < 1000) {
                    return
                }
                geoRepo?.geoPrefs?.ossMessageClicked = true
                lastClickTime = SystemClock.elapsedRealtime()
                showErrorStateInDugArrivalFlow = true
                showErrorDirectlyInDugArrivalFlow = true
                navigateToDugArrivalFlow.postValue(true)
            } else {
                screenNavigationLiveData.value = ScreenNavigation(3001)
            }
        }
    }


    /**
     * A null banner is sent as an empty string.
     */
    fun ebtSnapWebUrl(banner: String?): String {
        return orderRepository.getFormatedSnap2WebTextAndUrl(
            bannerDisclaimerPreferences.snapv2OssUrl, banner = banner ?: ""
        )
    }

    fun topDealsItem() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is required here because this runs on the IO dispatcher, where setting the
            // value directly would throw.
            _p13NRecommendationsResponseLiveData.postValue(
                p13NRecommendationsUseCaseImpl.fetchDeclineCLVDealsRecommendations(
                    null, PersonalizationPlacement.UMA_SPLASH.value, 21, false, true
                )
            )
        }
    }

    fun isDugArrivalFlowEnabled(order: OrderHistoryInProgressOrdersModel): Boolean {
        return order.event?.isDUGArrivalSupported == true &&
                order.serviceType == "DUG" &&
                order.isDugArrivalEnabled == true
    }

    fun shouldShowCasScreenAutomaticallyPickupReadyEvent(dataModel: OrderHistoryInProgressOrdersModel): Boolean {
        // Approved substitutions show the screen even if it was shown before; out of stock alone
        // shows it only once per order number.
        return UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled()  &&
                isDugArrivalFlowEnabled(dataModel) &&
                (dataModel.isApprovedSubsEnabled == true ||
                        (dataModel.hasOutOfStock == true && casSharedPrefWrapper.wasCasShownBefore(dataModel.orderNumber) == false))
    }


    fun shouldShowCasScreenAutomaticallyPackedEvent(dataModel: OrderHistoryInProgressOrdersModel): Boolean {
        // Unlike the pickup-ready check, this needs no feature flag or DUG arrival support, only a
        // first display for the order.
        return ((dataModel.hasOutOfStock == true || dataModel.isApprovedSubsEnabled == true) &&
                casSharedPrefWrapper.wasCasShownBefore(dataModel.orderNumber) == false)
    }
    fun isCurrentShoppingModeInStore(): Boolean {
        return selectedStoreUseCase.isCurrentShoppingModeInStore()
    }

    fun dugArrivalV2Enabled(dataModel: OrderHistoryInProgressOrdersModel): Boolean {
        return dataModel.event?.isDugArrivalFlowEvent == true &&
                dataModel.serviceType == "DUG" &&
                dataModel.isDugArrivalEnabled == true
    }
    /**
     * Helper function to handle the clipping of offers. Tracks the result and updates the local UI.
     */
    fun clipOffer(
        dealUiModel: DealUiModel? = null,
        offerId: String,
        isTopDeal: Boolean = false
    ): Job = viewModelScope.launch {
        checkEmailPresent.call()

        // Call the API to clip the offer via the use case.
        val res = clipOfferUseCase.clipOffer(offerId, dealUiModel)

        // Top deals report through _clipDealSuccess. Other deals use the one-shot dialog event,
        // where false means success and no dialog.
        if (!isTopDeal){
            // Handle error and success responses from the API.
            if (res.status == Status.ERROR) {
                LogAdapter.debug(CoroutineScope::class.java.simpleName,"ErrorClipOffer", true)
                _clipErrorDialogLiveData.value = true
            } else {
                // The caller's model is changed in place, so any list holding it sees the clipped
                // state without a reload.
                dealUiModel?.clipped = true
                _clipErrorDialogLiveData.value = false
            }
        }else {
            if (res.status == Status.ERROR) {
                LogAdapter.debug(CoroutineScope::class.java.simpleName,"ErrorClipOffer", true)

                _clipDealSuccess.value = false
            } else {
                _clipDealSuccess.value = true
            }
        }
    }

    fun shouldRefreshOrderCount(): Boolean {
        // The zip code is not part of this check; a store or mode change, or any change in order
        // count, forces the full reload.
        return homeUseCase.shouldRefreshHomeData(selectedStoreId, currentShoppingMode) ||
                homeUseCase.getOrderCount() != previousOrderCount
    }

    fun shouldRefreshHomeData(): Boolean {
        return homeUseCase.shouldRefreshHomeData(selectedStoreId, currentShoppingMode, currentZipCode)
    }

    // Refresh the home list when the order count, delivery date or monopoly banner state changed.
    fun refreshData() {
        var isCheckAppInstalled = false
        if (shouldRefreshOrderCount()) {
            // Recorded before the fetch starts, so the next refreshData call does not trigger
            // another reload for the same count.
            previousOrderCount = homeUseCase.getOrderCount()
            // Keep only the shopping mode UI data section.
            var shoppingModeUIData: ShoppingModeUiData? = null
            if (homeDataList.isNotEmpty()) {
                // Only a ShoppingModeUiData sitting at position 0 survives the reset; any other
                // first item is dropped with the rest, leaving just the progress row.
                shoppingModeUIData = homeDataList[0] as? ShoppingModeUiData
                homeDataList.clear()
                shoppingModeUIData?.run {
                    homeDataList.add(shoppingModeUIData)
                }
            }
            // Show a progress indicator while the data loads.
            homeDataList.add(VerticalPaginationProgress())
            _homeLiveData.value = RecyclerDataWrapper(homeDataList)
            // Fetch the home screen data again.
            fetchDataForHomeScreen()
        } else if (homeUseCase.getModifiedDisplayDate().isEmpty()) {
            // Remove the contactless pay card once ZTP setup is done.
            if (homeUseCase.getZtpSetupStatus()) {
                // The loop keeps the index of the last ContactlessPayUiData seen, but indexOf
                // returns the first element equal to it, and only that single entry is removed;
                // the index is passed on with the new list.
                val iterator = homeDataList.listIterator()
                var index = -1
                for (data in iterator) {
                    if (data is ContactlessPayUiData) {
                        index = homeDataList.indexOf(data)
                    }
                }
                if (index != -1) {
                    homeDataList.removeAt(index)
                    _homeLiveData.value = RecyclerDataWrapper(homeDataList, index)
                }
            } else {
                isCheckAppInstalled = true
            }
        } else {
            // Delivery slots update only for logged-in users, but the app-installed check still
            // runs.
            if (loginPreferences.isLoggedIn()) {
                updateOrderDeliveryTimeSlot()
            }
            isCheckAppInstalled = true
        }
        if (isCheckAppInstalled) {
            checkIfAppInstalled()
        }


// Refresh the list or add the monopoly banner based on its current state.
        val bannerData = homeDataList.filterIsInstance<SpecialEventsUiData>().firstOrNull()
        val shouldShowBanner = homeUseCase.shouldShowMonopolyBanner()

        // Only a mismatch between the list and shouldShowMonopolyBanner acts; when both agree,
        // nothing more is published.
        when {
            bannerData != null && !shouldShowBanner -> {
                _homeLiveData.value = RecyclerDataWrapper(homeDataList)
            }
            bannerData == null && shouldShowBanner -> {
                addMonopolyBanner(isCheckAppInstalled)
            }
        }

    }

    fun refreshShoppingMode() {
        if (homeUseCase.shouldRefreshHomeData(selectedStoreId, currentShoppingMode)) {
            // The stored DUG preference is written back as the selected fulfillment type before
            // the new shopping mode is read.
            preBookRepository.deliveryTypePreferences()
                .setFulfillmentTypeDugSelected(preBookRepository.deliveryTypePreferences().isDugPreference())
            // The shown mode is read from the list first, falling back to the last posted value,
            // and is compared before shoppingModeUiDataLiveData is overwritten so the snackbar
            // sees old and new.
            val currentShoppingModeData = homeLiveData.value?.dataList?.filterIsInstance<ShoppingModeUiData>()?.firstOrNull()
                ?: shoppingModeUiDataLiveData.value
            val updatedShoppingModeUiData = homeUseCase.shoppingMode as? ShoppingModeUiData
            showSnackBarIfShoppingModeChanged(updatedShoppingMode = updatedShoppingModeUiData?.shoppingMode,
                currentShoppingMode = currentShoppingModeData?.shoppingMode)
            shoppingModeUiDataLiveData.value = updatedShoppingModeUiData
            // A missing mode becomes an empty string for the popup check.
            val currentShoppingMode = updatedShoppingModeUiData?.shoppingMode ?: ""
            checkFlashMarketingPopupState(currentShoppingMode)

        }
    }

}
