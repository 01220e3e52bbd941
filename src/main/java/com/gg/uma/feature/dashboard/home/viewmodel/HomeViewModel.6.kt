package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.model.VerticalPaginationProgress
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.FeatureNavigationUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.SeeAllDealsBannerUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.ism.model.Data
import com.gg.uma.feature.ism.model.EventMetadata
import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationRequest
import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationResponse
import com.gg.uma.feature.ism.model.Order
import com.gg.uma.feature.ism.model.Source
import com.gg.uma.feature.ism.repository.IsmGeoPromotionalNotificationRepository
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.personalization.quickadd.uimodel.QuickBannerUiModel
import com.dornerel.fulfillment.dugarrival.utils.getAltPickupFormDestinationFromDeepLink
import com.dornerel.fulfillment.dugarrival.utils.isAltPickupFormFragment
import com.dornerel.fulfillment.dugarrival.utils.isComingBackFromAltPickUp
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.fulfillment.dugarrival.utils.setComingBackFromAltPickUp
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState {

    private val storeRepository: StoreRepository

    private val geoRepo: GeoFenceRepository?

    private val ismGeoPromotionalNotificationRepository: IsmGeoPromotionalNotificationRepository

    private val userPreferences: UserPreferences

    private var orderHistoryInProgressOrderModel: OrderHistoryInProgressOrdersModel? = null

    private var navigateToDugArrivalFlow: MutableLiveData<Boolean>

    private val _navigateToOrderDetailsObserver = MutableLiveData<OrderHistoryInProgressOrdersModel?>()

    private val ismGeoPromotionalNotificationLiveData: MutableLiveData<DataWrapper<IsmGeoPromotionNotificationResponse>>

    private val homeDataList: MutableList<BaseUiModel>

    private val _homeLiveData: MutableLiveData<RecyclerDataWrapper> = MutableLiveData()

    val popularItemsViewList: List<BaseUiModel>

    fun getAemUiModelForHolidayAwareNess(query: String) =
        AEMZoneUiModel(
            navigationType = "aemlandingpage",
            zoneItems = emptyList(),
            aemCtaLink = AEMCTALinkModel(title = query)
        )

    fun getAemUiModelForRewardsEducationSheet() =
        AEMZoneUiModel(
            sheetTitle = "Rewards Program Details",
            navigationType = "aemlandingpage",
            zoneItems = emptyList(),
            aemCtaLink = AEMCTALinkModel(title = "foru/rewards/grocery-rewards")
        )

    fun clearInStoreSavedAddress() {
        // Saving an empty value makes isInStoreAddressSaved return false, since it treats null and
        // empty alike.
        storeRepository.saveSelectedAddressIsm(stringValue = "")
    }

    fun isInStoreAddressSaved(): Boolean = !storeRepository.getDeliveryTypePreferences().savedIsmAddress.isNullOrEmpty()


    fun sendRequestIsmGeoPromotionNotification() {
        // One UUID is used for the correlation, idempotency and transaction ids, so each call
        // forms one new request with matching ids.
        val uuidVal = UUID.randomUUID()
        val safeCustuuId = userPreferences.safeCustUuID
        val ismGeoPromotionNotificationRequest = IsmGeoPromotionNotificationRequest(
            EventMetadata(
                callerId = safeCustuuId,
                context = "PushNotification",
                correlationId = uuidVal.toString(),
                eventName = "GeoFencePushNotification",
                timestamp = System.currentTimeMillis(),
                version = "1.0",
                idempotencyKey = uuidVal.toString(),
                transactionId = uuidVal.toString(),
                source = Source(subSource = "UMA")
            ),
            Data(
                order = Order(banner = Utils.getBannerName(), storeId = getCurrentStoreId())
            )
        )
        ismGeoPromotionalNotificationRepository.sendRequestIsmGeoPromotionNotification(
            ismGeoPromotionNotificationRequest = ismGeoPromotionNotificationRequest,
            ismGeoPromotionalNotificationLiveData = ismGeoPromotionalNotificationLiveData
        )
    }

    fun getABTestValuesForHomeHeroCards() {
        // With the feature flag off, no test is requested and the experience is left unchanged.
        if (UtilFeatureFlagRetriever.isHomeHeroCardsEnabled()) {
            ABTestingHelper.performAdobeTargetRetrieveWithCallback(
                campaignId = ABTestingHelper.PrefetchLocation.PREFETCH_HOME_HERO_CARDS.campaignId,
                "",
                true,
                abTestingCallBack = object : AbTestingCallBack {
                    override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                        // Any response type other than PrefetchHomeHeroCards counts as the A
                        // experience. The B match ignores case.
                        val isTargetB = if (responseV2 is ABTestingResponseV2.PrefetchHomeHeroCards) Settings.GetSingltone().getAppContext()
                            .getString(R.string.mbox_content_b).equals(responseV2.getAbTestValue(),
                            ignoreCase = true) else false
                        setHomeHeroFlexCardsABTestExperience(isTargetB)
                    }
                })
        }
    }

    private val homeUseCase: HomeUseCase

    fun fetchHaloNavAemData(zipcode: String) {
        // The fetch is cancelled if the ViewModel is cleared before it finishes.
        viewModelScope.launch {
            getHomeUseCase().fetchHaloNavAemZoneData(zipcode = zipcode)
        }
    }

    fun shouldSyncHaloNavListWithApi(): Boolean {
        val timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().getAppContext())
        val lastApiCallTimeStamp = timeStampPreferences.getHaloNavLastApiCallTimeStamp()
        val currentTimeStamp = Date().time

        // A missing timestamp throws here through the !! assertion. With the three-hour limit, a
        // sync two hours ago gives 7,200,000 < 10,800,000 ms, so this returns false; four hours
        // ago returns true.
        val timeDiff = currentTimeStamp - lastApiCallTimeStamp!!
        val lessThanMinimumDuration = timeDiff < HALO_NAV_REFRESH_DURATION

        if (lessThanMinimumDuration) {
            LogAdapter.verbose("HomeViewModel", "still less than the minimum sync duration")
            return false
        }
        return true
    }


    private var isComingFromDeepLinking = false

    private var dugArrivalTriggered = false
    /**
     * Returning from the alt pickup form clears that flag and skips exactly one check. Alt pickup
     * check-in deeplinks never start the arrival flow here.
     */
    internal fun checkForAutomaticDugArrivalFlow() {
        if (isComingBackFromAltPickUp()) {
            setComingBackFromAltPickUp(false)
            return
        }
        if (!isFromAltPickupCheckInEmailDeeplink() && getAltPickupFormDestinationFromDeepLink().value != true) {
            // Once the flow has been triggered, later checks do nothing for the rest of this
            // ViewModel's life.
            if (dugArrivalTriggered) {
                return
            }
            if (!homeDataList.isNullOrEmpty()) {
                // A pagination progress row means the list is still loading, so the check waits
                // for a later call.
                val dataItem = homeDataList.find { it is VerticalPaginationProgress }
                // This needs both a known arrival order id and an in-progress order model;
                // otherwise nothing happens.
                if (dataItem == null && dugArrivalOrderId != null) {
                    orderHistoryInProgressOrderModel?.let { updateDUGFlags(it) }
                }
            }
        }
    }

    /**
     * This only acts when coming from a deeplink, and it may post a null model.
     */
    private fun showErrorStateForDeepLinkDugArrivalFlow() {
        if (isComingFromDeepLinking) {
            _navigateToOrderDetailsObserver.postValue(orderHistoryInProgressOrderModel)
        }
    }


    private var showErrorStateInDugArrivalFlow: Boolean = false
    private var showErrorDirectlyInDugArrivalFlow: Boolean = false

    private var dugArrivalOrderId: String? = null

    private fun setDataForDugArrivalFlow(
        showError: Boolean = true, showErrorDirectly: Boolean = false
    ) {
        // Every alt pickup deeplink or form state blocks the flow. Only this path sets
        // dugArrivalTriggered.
        if (!isFromAltPickupCheckInEmailDeeplink() && getAltPickupFormDestinationFromDeepLink().value != true && isAltPickupFormFragment().value != true) {
            showErrorStateInDugArrivalFlow = showError
            showErrorDirectlyInDugArrivalFlow = showErrorDirectly
            dugArrivalTriggered = true
            // postValue allows this call from any thread.
            navigateToDugArrivalFlow.postValue(true)
        }
    }

    private fun updateDUGFlags(uimodel: BaseUiModel){
        if (uimodel is OrderHistoryInProgressOrdersModel) {
            // The service type is compared without regard to case, and a null service type is
            // skipped.
            if (uimodel.getServiceType()?.equals("DUG", true) == true) {
                if (uimodel.getEvent() == OrderHistoryObject.Event.PICKED_UP) {
                    // A null geoRepo makes this comparison false. Saving the picked-up flag means
                    // a picked-up order starts the flow only once.
                    if (geoRepo?.geoPrefs?.isOrderPickedUp() == false) {
                        geoRepo.geoPrefs.setOrderPickedUp(orderPickedUp = true)
                        setDataForDugArrivalFlow(showError = isComingFromDeepLinking, showErrorDirectly = true)
                    }
                    // This runs for every picked-up order, even when the flow was already started
                    // before.
                    showErrorStateForDeepLinkDugArrivalFlow()
                } else if (uimodel.getEvent()?.isDugArrivalFlowEvent() == true) {
                    setDataForDugArrivalFlow(showError = isComingFromDeepLinking, showErrorDirectly = true)
                }
            }
        }
    }

    private fun updateRecyclerView() {
        // In in-store mode the popular items are not inserted; the in-store carousel is added
        // instead.
        if (homeUseCase.isInStoreMode() || isInISM().value == true) {
            addBIACarouselInStoreMode()
        } else {
            // The containsAll guard keeps repeated refreshes from inserting the popular items
            // twice.
            if (!homeDataList.containsAll(popularItemsViewList)) {
                if (homeDataList.isEmpty()) {
                    homeDataList.addAll(popularItemsViewList)
                } else {
                    homeDataList.addAll(getBuyAgainIndex(), popularItemsViewList)
                }
            }
        }
        // Assigning value rather than posting it means this must run on the main thread.
        _homeLiveData.value = RecyclerDataWrapper(homeDataList)
    }

    /**
     * Anchor types are tried in this fixed order, and the first one found wins. The result is the
     * slot right after that anchor: a QuickBannerUiModel at index 2 gives 3. If no anchor type is
     * present, the result is 0, the top of the list.
     */
    private fun getBuyAgainIndex(): Int {
        val buyAgainModel = homeDataList.filterIsInstance<QuickBannerUiModel>().firstOrNull()
                ?: homeDataList.filterIsInstance<SeeAllDealsBannerUiModel>().firstOrNull()
                ?: homeDataList.filterIsInstance<FeatureNavigationUiModel>().firstOrNull()
                ?: homeDataList.filterIsInstance<AEMZoneUiModel>()
                    .firstOrNull { it.isFlexModuleTwoEqualHorizontal() && it.getZoneNumber() == 0 }
                ?: homeDataList.filterIsInstance<HeroCarouselUiModel>().firstOrNull()
                ?: homeDataList.filterIsInstance<OrderHistoryCarouselUiModel>().firstOrNull()
                ?: homeDataList.filterIsInstance<ShoppingModeUiData>().firstOrNull()
                ?: homeDataList.filterIsInstance<HaloNavUiModel>().firstOrNull()
                ?: return 0

        // indexOf matches by equals, so the first element equal to the anchor is used.
        val index = homeDataList.indexOf(buyAgainModel)

        return index + 1
    }

    companion object {

        /**
         * 3 * 60 * 60 * 1000 = 10,800,000 milliseconds.
         */
        private const val THREE_HOURS: Long = 3 * 60 * 60 * 1000

        /**
         * If the Halo nav list was synced with Api more than this duration time ago,
         * it will be synced again.
         * */
        private const val HALO_NAV_REFRESH_DURATION: Long = THREE_HOURS
    }


}
