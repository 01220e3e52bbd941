package com.gg.uma.feature.dashboard.home.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.locationbasedcommunication.usecase.LocationBasedCommunicationUseCase
import com.gg.uma.feature.locationbasedcommunication.usecase.LocationBasedDealNotification
import com.gg.uma.feature.newmember.utils.isOtherProfileInfoCompleted
import com.gg.uma.feature.newmember.utils.isProfileIdentityCompletedWithoutFactorVerification
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.personalization.splashscreen.usecase.P13NRecommendationsUseCaseImpl
import com.gg.uma.feature.reward.uimodel.PointsEarnedThresholdModel
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.FPSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AdobeRescData
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(
    private val orderRepository: OrderRepository,
    private val locationBasedCommunicationUseCase: LocationBasedCommunicationUseCase,
    val userPreferences: UserPreferences,
    private val p13NRecommendationsUseCaseImpl: P13NRecommendationsUseCaseImpl,
    val casSharedPrefWrapper: CasSharedPrefWrapper
) : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState {
    private var homeFetchJob: Job? = null
    private val _elevatedMboxValueLiveData = SingleLiveEvent<String>()
    private val _lbcEvent = SingleLiveEvent<OfferObject?>()
    private val _homeLiveData = MutableLiveData<RecyclerDataWrapper>()
    private val homeDataList = emptyList<BaseUiModel>().toCollection(mutableListOf())

    fun fetchAdobeRescData() {
        val adobeRescData = AdobeRescData()
        // The Adobe data fetch runs on the IO dispatcher and is tied to viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            adobeRescData.fetchRescData()
        }
    }

    fun shouldStartPositioning(): Boolean {
        return Utils.isOmniAutoPickPathEnabled(currentStoreId)
    }

    /**
     * This does nothing when no fetch job has been assigned.
     */
    fun cancelHomeFetchJob() {
        homeFetchJob?.cancel()
    }

    /**
     * A null order number returns null without calling the repository.
     */
    suspend fun fetchItemDetailsData(orderNumber: String?): DataWrapper<OrderDetailsObject>? {
        return if (orderNumber != null) {
            orderRepository.getOrderDetailsSuspend(orderNumber)
        } else {
            null
        }
    }

    /**
     * The refund message is matched ignoring case. Other events use orderStatusNav unchanged,
     * which may be null.
     */
    fun getOrderStatusCtaNav(dataModel: OrderHistoryInProgressOrdersModel): String? {
        return if (dataModel.event == OrderHistoryObject.Event.REFUND) {
            if (dataModel.messgae.equals("Refund complete", true)) {
                "cta:shop:home|button|wismo-refund-complete-view-details"
            } else {
                "cta:shop:home|button|wismo-refund-under-review-view-details"
            }
        } else {
            dataModel.orderStatusNav
        }
    }

    /**
     * Returns true for the first tier whose inclusive minLimit..maxLimit range holds rewardBalance
     * and whose shown count is still below toastCount. If an overlapping tier is used up, the loop
     * goes on to the next match. For example, a tier of 100..500 with toastCount 3 and a balance
     * of 250 returns true three times while the stored count goes 0, 1, 2, 3, and false after
     * that.
     */
    fun isEarnedPointsToastVisibility(rewardBalance: Int): Boolean {
        val mContext: Context = Settings.GetSingltone().getAppContext()
        val earnedPointsEnabled = FPSupportPreferences(mContext)
        var earnedPointsHashMap: HashMap<String, Int>? = earnedPointsEnabled.getEarnedPointsHashMap()

        // A missing stored map starts empty; it is only saved when a toast is granted.
        if (null == earnedPointsHashMap) {
            earnedPointsHashMap = HashMap()
        }

        var thresholdResponse: PointsEarnedThresholdModel

        pointsThresholdData?.let {
            for (thresholdModel in it) {
                val title = thresholdModel.title.toString()
                val minLimit = thresholdModel.minLimit
                val maxLimit = thresholdModel.maxLimit

                if (rewardBalance <= maxLimit) {
                    if (minLimit <= rewardBalance) {
                        thresholdResponse = thresholdModel
                        val toastCountInPreferences = earnedPointsHashMap[title] ?: 0
                        // A null toastCount counts as 0, so that tier never shows a toast.
                        val expiryCount = thresholdResponse.toastCount ?: 0

                        if (toastCountInPreferences < expiryCount) {
                            earnedPointsHashMap[title] = toastCountInPreferences + 1
                            earnedPointsEnabled.setEarnedPointsHashMap(earnedPointsHashMap)

                            return true
                        }
                    }
                }
            }
        }

        return false
    }

    /**
     * The CAS flag may be null, and null skips the first block. For other statuses that means the
     * method logs, because null != true.
     */
    fun shouldLogOrderDetailsAnalytics(dataModel: OrderHistoryInProgressOrdersModel): Boolean {
        // Check if CAS has been shown (wasCasShownBefore)
        val wasCasShownBefore = casSharedPrefWrapper.wasCasShownBefore(dataModel.orderNumber)
        if (wasCasShownBefore == false) {
            // Check order status conditions
            val shouldLog = when (dataModel.event) {
                OrderHistoryObject.Event.PACKED,
                OrderHistoryObject.Event.PICKUP_READY -> {
                    // Case 2: Status is PACKED or PICKUP_READY AND isApprovedSubsEnabled != true AND hasOutOfStock != true
                    (dataModel.isApprovedSubsEnabled != true && dataModel.hasOutOfStock != true)
                }

                // These statuses log only when the flag is exactly false and isRealTimeSub is not
                // true. Otherwise they fall to the early false below.
                OrderHistoryObject.Event.PICK_START,
                OrderHistoryObject.Event.IN_PROGRESS,
                OrderHistoryObject.Event.PICKING_BEHIND_SCHEDULE -> {
                    // Case 1: Status is PICK_START, IN_PROGRESS, or PICKING_BEHIND_SCHEDULE AND isRealTimeSub != true
                    dataModel.isRealTimeSub != true
                }

                else -> {
                    // Case 3: Any other status, wasCasShownBefore == false means we should log
                    true
                }
            }

            if (shouldLog) {
                return true
            }
        }

        // PICK_START, IN_PROGRESS and PICKING_BEHIND_SCHEDULE are not logged past this point
        if (dataModel.event == OrderHistoryObject.Event.PICK_START ||
            dataModel.event == OrderHistoryObject.Event.IN_PROGRESS ||
            dataModel.event == OrderHistoryObject.Event.PICKING_BEHIND_SCHEDULE) {
            return false
        }

        // All other statuses log unless CAS was already shown
        return casSharedPrefWrapper.wasCasShownBefore(dataModel.orderNumber) != true
    }

    fun getElevatedUserFlowMboxValueStatus(): Boolean {
        // Both mbox comparisons ignore case. An empty value fails early, before any string
        // resource is read.
        if (UtilFeatureFlagRetriever.isElevatedFirstTimeUser() && userPreferences.elevatedUserMboxValue.isNotEmpty()) {
            if (userPreferences.elevatedUserMboxValue.equals(
                    BannerUtils.getString(R.string.mbox_content_b),
                    true
                )
                || userPreferences.elevatedUserMboxValue.equals(
                    BannerUtils.getString(R.string.mbox_content_c),
                    true
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Keep this in step with getTooltipPointsValue. A c value gives the no-points text. A b value
     * with a verified email or phone gives 100. Anything else, including an empty value, gives
     * 200.
     */
    fun getTooltipMsgValue(): Int {
        val nudgeValue =
            userPreferences.isEmailFactorVerified == true || userPreferences.isPhoneFactorVerified == true

        return if (userPreferences.elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_c),
                true
            )
        ) {
            R.string.elevated_user_no_points_txt
        } else if (userPreferences.elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_b),
                true
            ) && nudgeValue
        ) {
            R.string.elevated_user_earn_100_points_txt
        } else {
            R.string.elevated_user_earn_200_points_txt
        }
    }

    /**
     * A c value gives null. A b value with a verified factor gives "100". Every other value gives
     * "200".
     */
    fun getTooltipPointsValue(): String? {
        val nudgeValue =
            userPreferences.isEmailFactorVerified == true || userPreferences.isPhoneFactorVerified == true

        return if (userPreferences.elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_c),
                true
            )
        ) {
            null
        } else if (userPreferences.elevatedUserMboxValue.equals(
                BannerUtils.getString(R.string.mbox_content_b),
                true
            ) && nudgeValue
        ) {
            "100"
        } else {
            "200"
        }
    }

    /**
     * Only b returns points. Both profile parts incomplete gives "200", one incomplete gives
     * "100", and both complete gives null. A c value or any other value gives null.
     */
    fun getTooltipPointsValueInUpgrade(): String? {
        val abTestValue = userPreferences.elevatedUserMboxValue
        val isUserInfoComplete = isOtherProfileInfoCompleted(
            userPreferences,
            Util.getDeliveryTypePreferences()
        )
        val isProfileIdentityCompleted = isProfileIdentityCompletedWithoutFactorVerification(
            userPreferences
        )
        return when {
            abTestValue.equals(
                BannerUtils.getString(R.string.mbox_content_c),
                true
            ) -> null

            abTestValue.equals(
                BannerUtils.getString(R.string.mbox_content_b),
                true
            ) -> {
                if (!isUserInfoComplete && !isProfileIdentityCompleted){
                    "200"
                }else if (!isUserInfoComplete || !isProfileIdentityCompleted){
                    "100"
                }else {
                    null
                }

            }

            else -> null
        }
    }

    /**
     * Unlike getTooltipPointsValueInUpgrade, a value other than c still gets a points text. Both
     * parts incomplete gives 200 and all other cases give 100.
     */
    fun getTooltipMsgValueInAppUpgrade(): Int {
        val abTestValue = userPreferences.elevatedUserMboxValue
        val isUserInfoComplete = isOtherProfileInfoCompleted(
            userPreferences,
            Util.getDeliveryTypePreferences()
        )
        val isProfileIdentityCompleted = isProfileIdentityCompletedWithoutFactorVerification(
            userPreferences
        )
        return when {
            abTestValue.isNotNullOrEmpty() &&
                    abTestValue.equals(
                BannerUtils.getString(R.string.mbox_content_c),
                true
            ) -> R.string.elevated_user_no_points_txt

            !isUserInfoComplete && !isProfileIdentityCompleted -> R.string.elevated_user_earn_200_points_txt

            else -> R.string.elevated_user_earn_100_points_txt
        }
    }

    fun getElevatedUserABTestValue() {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_ELEVATED_FIRST_TIME_USER.campaignId, "",
            true, object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    // The value ends as the response's abTestValue, or "" when the response is not
                    // PrefetchElevatedUserFlow or has no value.
                    userPreferences.elevatedUserMboxValue = ""
                    userPreferences.elevatedUserMboxValue =
                        (responseV2 as? ABTestingResponseV2.PrefetchElevatedUserFlow)?.abTestValue
                            ?: ""
                    _elevatedMboxValueLiveData.postValue(userPreferences.elevatedUserMboxValue)
                }
            })
    }

    fun performLbcOperations() {
        if (UtilFeatureFlagRetriever.isOmniLbcEnabled())  {
            // Nothing starts unless the LBC flag is on. Offers arrive through onLbcOffer.
            locationBasedCommunicationUseCase.start(viewModelScope, ::onLbcOffer)
        }
    }

    fun notifyBackgroundLocationToggleLbc(isBgLocationSharingDisabled: Boolean){
        locationBasedCommunicationUseCase.notifyBackgroundLocationToggle(isBgLocationSharingDisabled)
    }


    fun sendLbcNotification(offer: OfferObject) {
        LocationBasedDealNotification().sendNotification(offer)
    }

    fun logNotificationDisplayedEventWithDistance(event: String, productId: String) {
        locationBasedCommunicationUseCase.logNotificationDisplayedEventWithDistance(event, productId)
    }

    /**
     * With an active observer, the offer goes to the screen. With none, null is posted so the
     * screen has no stale offer to show later, and a local notification is sent and logged
     * instead.
     */
    private fun onLbcOffer(offer: OfferObject) {
        if (_lbcEvent.hasActiveObservers()) {
            _lbcEvent.postValue(offer)
        } else {
            _lbcEvent.postValue(null)
            sendLbcNotification(offer)
            // A missing bpnId is logged as an empty product id.
            logNotificationDisplayedEventWithDistance("LBC Local Notification Displayed", offer.bpnId ?: "")
        }
    }

    /**
     * Every stored order id missing from currentOrders is passed for deletion. An empty stored
     * string splits into one empty entry, which is passed too.
     */
    fun clearPastOrdersFromCasShownList(currentOrders: List<String>) {
        // SharedPreferences reads and the deletion run off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val prefs = casSharedPrefWrapper.prefs
            val existingOrders =
                prefs.getString("casAlreadyFinishedOrders", "")?.split(",")?.toMutableList() ?: mutableListOf()

            existingOrders
                .filter { orderStored -> !currentOrders.contains(orderStored)}
                .let {
                    casSharedPrefWrapper.deleteOrderFromCasShownListData(it.toMutableList())
                }
        }
    }

    private fun isInIsmForNewLandingPage(): Boolean {
        // The ISM state only matters when the enhanced landing page flag is on.
        return UtilFeatureFlagRetriever.isOmniEnhancedLandingPage() && userPreferences.getIsmState()
    }

    fun shouldShowBirthday(): Boolean {
        return p13NRecommendationsUseCaseImpl.shouldShowBirthdaySplash()
    }

    fun setBirthdaySplashShown(shown: Boolean) {
        p13NRecommendationsUseCaseImpl.setBirthdaySplashShown(shown)
    }

    /**
     * featuredItems must already be in homeDataList. Otherwise indexOf gives -1 and removeAt
     * throws IndexOutOfBoundsException.
     */
    fun updateFeaturedItems(featuredItemsList: List<ProductModel>?, updateHomeList: Boolean = true) {
        if (UtilFeatureFlagRetriever.isSponsoredFeaturedCarouselEnabled()) {
            featuredItems?.let {
                val index = homeDataList.indexOf(it)
                homeDataList.removeAt(index)
                // The replacement goes in at the same index, so the carousel keeps its position. A
                // null list becomes empty.
                homeDataList.add(index, it.copy(featuredSponsoredProducts = featuredItemsList ?: emptyList()))
                if (updateHomeList) {
                    // Setting value must happen on the main thread. Pass updateHomeList = false to
                    // change the list without publishing it.
                    _homeLiveData.value = RecyclerDataWrapper(data = homeDataList)
                }
            }
        }
    }
}
