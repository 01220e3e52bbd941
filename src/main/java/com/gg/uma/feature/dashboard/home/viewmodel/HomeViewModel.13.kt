package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.HomeDealsCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.mykitchen.usecase.MyKitchenUsecaseImpl
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.feature.reward.uimodel.PointsEarnedThresholdModel
import com.gg.uma.feature.reward.uimodel.RewardPointsExpiryUiModel
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.fulfillment.dugarrival.utils.setFromAltPickupCheckInEmailDeeplink
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.model.FpBonusPathCompleted
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model for the home screen dashboard.
 */
class HomeViewModel(
    val homeUseCase: HomeUseCase,
    private val preBookRepository: PreBookRepository,
    private val storeRepository: StoreRepository,
    val loginPreferences: LoginPreferences,
    private val aemSupportPreferences: AEMSupportPreferences,
    private val myKitchenUseCaseImpl: MyKitchenUsecaseImpl,
    private val userPreferences: UserPreferences,
    private val buildListRepository: BuildListRepositoryImpl
) :
    BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState {

    private val _showDeliNotification = MutableLiveData<Boolean>()
    private val _listSyncDone = MutableLiveData<Boolean>()
    private val homeDataList = mutableListOf<BaseUiModel>()

    internal val _homeLiveData = MutableLiveData<RecyclerDataWrapper>()

    private val _showCartViewLiveData = SingleLiveEvent<Boolean>()
    private var isComingFromDeepLinking = false;
    private var orderHistoryInProgressOrderModel: OrderHistoryInProgressOrdersModel? = null
    internal val popularItemsViewList: MutableList<BaseUiModel> = mutableListOf()

    /**
     * Index right after the deals carousel, or the buy-again index when there is none
     */
    private fun getClipYourDealsIndex(): Int {
        val dealsCarousel = homeDataList.filterIsInstance<HomeDealsCarouselUiModel>().firstOrNull()
        return if (dealsCarousel != null) {
            // The +1 places the item right after the deals carousel rather than before it.
            homeDataList.indexOf(dealsCarousel) + 1
        } else {
            getBuyAgainIndex()
        }
    }

    internal fun addBIACarouselInStoreMode() {
        if (loginPreferences.isLoggedIn() && popularItemsViewList.isNotEmpty()) {
            var biaCarousel = popularItemsViewList.filterIsInstance<ProductItemCarouselUiModel>().firstOrNull()
            biaCarousel?.let {
                        // Runs only when the popular items hold a ProductItemCarouselUiModel.
                        if (!homeDataList.containsAll(popularItemsViewList)) {
                            homeDataList.addAll(getBIAInStoreModeIndex(), popularItemsViewList)
                        } else {
                            // When the items are already present, they are removed and reinserted
                            // so they move to the current index instead of being duplicated. The
                            // index is read after the removal.
                            homeDataList.removeAll(popularItemsViewList)
                            homeDataList.addAll(getBIAInStoreModeIndex(), popularItemsViewList)
                        }
            }
        }
    }

    fun isOldIsmStoreEmpty(): Boolean {
        return GeoExt.isNull(storeRepository.getOldSelectedStoreInfo())
    }

    fun getFpBonusPathCompletedData(): FpBonusPathCompleted {
        return getLoyaltyHubDataMapper().getFpBonusPathCompletedData(getAemLoyaltyHubPreferences())
    }

    fun getRewardPointsExpiryData(): RewardPointsExpiryUiModel {
        return getLoyaltyHubDataMapper().getRewardPointsExpiryData(getAemLoyaltyHubPreferences())
    }

    fun getPointsThresholdData(): List<PointsEarnedThresholdModel> {
        return getLoyaltyHubDataMapper().arrangePointsThresholdData(
            AEMAppLoyaltyHubPreference(Settings.GetSingltone().getAppContext()).getAEMLoyaltyHubData()
        )
    }

    override fun notifyStartDugArrivalFlowFromCheckInNowDeeplink() {
        // Posts only when alt-pickup order data is stored and the check-in email deeplink flag was
        // set.
        if (isOrderDetailsAltPickupDeeplinkDataNotEmpty() && isFromAltPickupCheckInEmailDeeplink()) {
            getDugArrivalResponseForAltPickupPersonFromDeeplink().postValue(true)
        }
    }

    override fun checkAltPickupPersonCheckInNowDeeplinkData() {
        AppsFlyerWrapper.getInstance().let { appsFlyerWrapper ->
            appsFlyerWrapper.pushSection?.let { pushSection ->
                if ((pushSection.equals(
                        "dugarrival",
                        true
                    )) && appsFlyerWrapper.isAltPickupReadyCampaign()
                ) {
                    appsFlyerWrapper?.deepLinkDataMap?.let { deepLinkData ->
                        val orderId = deepLinkData["orderid"] ?: ""
                        val fulfillmentOrderId =
                            deepLinkData["fforderid"] ?: ""
                        setOrderIdAndFulfillmentOrderIdAltPickupDeeplink(
                            orderId,
                            fulfillmentOrderId
                        )
                    }
                    setFromAltPickupCheckInEmailDeeplink(true)
                    // The deep link flag is cleared once the alt-pickup data has been handled.
                    isComingFromDeepLinking = false;
                }
            }
        }
    }
    /**
     * Fetches latest My Kitchen data, updates UI, and notifies observers
     */
    fun fetchMyKitchenData() {
        doInIo {
            // The login check runs inside the IO block, so a logged-out user produces no post at
            // all.
            if (!loginPreferences.isLoggedIn()) return@doInIo
            val liveData = myKitchenUseCaseImpl.fetchMyKitchenData()
            // postValue is used because this runs off the main thread.
            val myKitchenDataList = liveData.data as List<MyKitchenCardUIModel>?
            getMyKitchenDataList().postValue(myKitchenDataList)
        }
    }

    /**
     * Updates Home screen with My Kitchen carousel
     * – Removes existing carousel item
     * – Inserts new one at the appropriate index
     */
    fun updateMyKitchenData(data: List<MyKitchenCardUIModel>?) {
        // The old carousel is removed before the index is computed, so the index lookup never
        // counts it. With null data the carousel is only removed and _homeLiveData is not
        // re-posted.
        homeDataList.removeIf { it is MyKitchenCarouselUIModel }

        data?.let {
            val carouselModel = MyKitchenCarouselUIModel(data)
            val index = getMyKitchenIndex()
            // Inserting at size appends. A larger index is skipped and leaves the list unchanged,
            // which avoids an IndexOutOfBoundsException.
            if (index <= homeDataList.size) {
                homeDataList.add(index, carouselModel)
                // Setting value directly must happen on the main thread.
                _homeLiveData.value = RecyclerDataWrapper(homeDataList)
            }
        }
    }

    /**
     * Returns dynamic index for My Kitchen carousel
     * – Based on position of WeeklyCouponCarouselUiModel if exists
     * – Or falls back to just after zone-2 section
     */
    fun getMyKitchenIndex(): Int {
        val couponIndex = homeDataList.filterIsInstance<WeeklyCouponCarouselUiModel>().firstOrNull()
        return if (couponIndex != null) {
            // Inserting at the coupon carousel's own index places My Kitchen just before it.
            homeDataList.indexOf(couponIndex)
        } else {
            val zoneTwo = getZoneDataMap()[2]
            val zoneSize = zoneTwo?.aemZoneUiModels?.size ?: 0
            // Places the carousel right after zone 2's items. For example, zone 2 starting at 5
            // with 3 models gives 8. With no zone-2 data the size counts as 0.
            zoneSize + getZoneIndex(2)
        }
    }

    /**
     * Checks whether the deli closing notification should be shown for the given store
     */
    fun shouldShowDeliNotification(storeId: String) {
        if (Utils.isMtoFFEnabled()) {
            doInIo {
                homeUseCase.shouldShowDeliClosingNotification(storeId, _showDeliNotification)
            }
        } else {
            // With the flag off, false is still posted so observers receive a definite value.
            _showDeliNotification.postValue(false)
        }
    }

    /**
     * Hides the deli notification by setting `_showDeliNotification` to false,
     * and triggers the display of the cart view by setting `_showCartViewLiveData` to true.
     */
    fun showCart() {
        // Both use value, so this must be called on the main thread.
        _showDeliNotification.value = false
        _showCartViewLiveData.value = true
    }

    /**
     * Triggered when the deli notification bottom sheet is dismissed to record the user interaction.
     */
    fun onDeliNotificationBottomSheetDismissed() {
        viewModelScope.launch {
            homeUseCase.onDeliNotificationUserInteraction(_showDeliNotification)
        }
    }

    fun isFlashOrder(): Boolean {
        // A null model or a null service level yields false. The match ignores case.
        return orderHistoryInProgressOrderModel?.serviceLevel.equals(
            OrderHistoryInProgressOrdersModel.ServiceLevelEvent.FLASH.toString(),
            true
        )
    }

    /**
     * Returns true if:
     * 1. The ISM Location Onboarding sheet was never shown, or no cooldown is configured
     * 2. Cooldown period has passed (per AEM configuration)
     */
    fun needToShowLocationOnBoardingSheet(): Boolean {
        val lastShown = userPreferences.lastShownIsmLocationOnBoardingTime
        val shownCoolDown =
            aemSupportPreferences.locationOnboardingAemData?.v1?.showLocationOnboardingInDays ?: 0
        // One day in milliseconds, 86,400,000. A 3-day cooldown gives 259,200,000 ms, and the Int
        // count times this Long is computed as a Long.
        val timePeriod = 24 * 60 * 60 * 1000L

        // A lastShown of 0 or below means no time was recorded. A cooldown of 0, or a missing
        // config, disables throttling.
        return if (lastShown < 1 || shownCoolDown == 0) {
            // Never shown or no cooldown configured; always show
            true
        } else {
            // Shown before. Only show if cooldown has passed
            val currentTime = System.currentTimeMillis()
            val timeSinceLastShown = currentTime - lastShown
            // The comparison is strict, so the sheet returns only once more than the full cooldown
            // has passed, not at exactly that moment.
            timeSinceLastShown > shownCoolDown * timePeriod
        }
    }

    /**
     * Returns true if:
     * 1. The ISM Background Location Onboarding sheet was never shown, or no cooldown is configured
     * 2. Cooldown period (per AEM configuration) has passed since it was last shown
     */
    fun needToShowBackgroundLocationOnBoardingSheet(): Boolean {
        val lastShown = userPreferences.lastShownIsmBackgroundLocationOnBoardingTime
        val shownCoolDown =
            aemSupportPreferences.backgroundLocationOnboardingAemData?.showBackgroundLocationOnboardingInDaysFrequency
                ?: 0
        val timePeriod = 24 * 60 * 60 * 1000L

        // Same rule as the foreground sheet: a lastShown below 1 or a cooldown of 0 always shows
        // the sheet.
        return if (lastShown < 1 || shownCoolDown == 0) {
            // No record of show or no cooldown configured; allow always
            true
        } else {
            // Show only if cooldown interval has elapsed
            val currentTime = System.currentTimeMillis()
            val timeSinceLastShown = currentTime - lastShown
            // Strictly greater. A 2-day cooldown needs more than 172,800,000 ms since the last
            // show.
            timeSinceLastShown > shownCoolDown * timePeriod
        }
    }

    fun isDeliverySlotSelected(): Boolean {
        return preBookRepository.isDeliverySlotSelected()
    }
    
    fun isDugSlotSelected(): Boolean {
        return preBookRepository.isDugSlotSelected()
    }

    fun getExpiryTime(): String {
        return preBookRepository.getExpiryTime()
    }

    fun shouldScheduleNotification(): Boolean {
        // Requires the slot notification flag plus a selected DUG or delivery slot.
        return UtilFeatureFlagRetriever.isSlotNotificationEnabled() && (isDugSlotSelected() || isDeliverySlotSelected())
    }

    fun getNotificationTitle(): String {
        return if (preBookRepository.isFlashSlotSelected()) {
            reservationReminderFlashTitle()
        } else {
            // Throws if the reservation title is null.
            reservationReminderTitle()!!
        }
    }
    
    fun getNotificationExpiryTime(): String {
        // Flash slots use their own end time; other slots use the reservation expiry time.
        return if (preBookRepository.isFlashSlotSelected()) preBookRepository.getFlashSlotEndTime() else getExpiryTime()
    }

    /**
     * Syncs the My List shopping list data for the selected store and signals completion
     */
    fun fetchMyListSyncShoppingListData() {
        viewModelScope.launch(Dispatchers.IO) {
            MyListSyncHelper.fetchMyListSyncShoppingListData(
                Settings.GetSingltone().getAppContext(),
                UserPreferences(Settings.GetSingltone().getAppContext()).storeId, buildListRepository
            )
            // Posted only after the sync call returns on the IO dispatcher.
            _listSyncDone.postValue(true)
        }
    }
}
