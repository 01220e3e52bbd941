package com.gg.uma.feature.dashboard.home.viewmodel

import android.text.SpannableStringBuilder
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.extension.replaceMinsToMinutes
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.UserUtils
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo

class HomeViewModel(
    private val homeUseCase: HomeUseCase,
    private val loginPreferences: LoginPreferences,
    private val geoRepo: GeoFenceRepository?,
    private val userPreferences: UserPreferences,
    loyaltyHubDataMapperLazy: dagger.Lazy<LoyaltyHubDataMapper>,
    aemLoyaltyHubPreferencesLazy: dagger.Lazy<AEMAppLoyaltyHubPreference>,
    preloadedGamAdsLazy: dagger.Lazy<List<AEMZoneUiModel>>
) : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState {

    /**
     * Returns false only when geo prefs exist, location tracking is on and the OSS message has not
     * been clicked. A null repository or null prefs yields true.
     */
    val shouldTakeActionDuringGeo: Boolean
        get() {
            if (geoRepo?.geoPrefs?.let { it.isTrackingLocation && !it.ossMessageClicked } == true) {
                return false
            }
            return true
        }

    /**
     * The lazy delegates defer each dagger.Lazy.get() until the property is first read, so
     * building the view model does not create these objects.
     */
    private val loyaltyHubDataMapper: LoyaltyHubDataMapper by lazy { loyaltyHubDataMapperLazy.get() }
    private val aemLoyaltyHubPreferences: AEMAppLoyaltyHubPreference by lazy { aemLoyaltyHubPreferencesLazy.get() }

    private val _rewardExpiringLiveData = MutableLiveData<Int>()
    val rewardExpiringLiveData: LiveData<Int> get() = _rewardExpiringLiveData

    private val _rewardBalanceLiveData = MutableLiveData<Int>()
    val rewardBalanceLiveData: LiveData<Int> get() = _rewardBalanceLiveData

    private val _homeGreetingsMsg = MutableLiveData<SpannableStringBuilder>()
    val homeGreetingMsg: LiveData<SpannableStringBuilder> get() = _homeGreetingsMsg

    private val _rewardUiDataLiveData = MutableLiveData<RewardsUiData>()
    val rewardUiDataLiveData: LiveData<RewardsUiData> get() = _rewardUiDataLiveData

    fun getCurrentStoreId(): String = userPreferences.getStoreId()

    private val _isInISM = MutableLiveData<Boolean>()
    fun isInISM(): LiveData<Boolean> = _isInISM
    private val _isNewAddressSelected = MutableLiveData<String>()
    fun isNewAddressSelected(): LiveData<String> = _isNewAddressSelected

    private val _showDeliNotification = MutableLiveData<Boolean>()
    val showDeliNotification: LiveData<Boolean>
        get() = _showDeliNotification

    private val _startWalkToLockThroughAutoIsm = MutableLiveData<DugObject>()
    val startWalkToLockThroughAutoIsm: LiveData<DugObject>
        get() = _startWalkToLockThroughAutoIsm

    private val _navigateToOrderDetailsObserver = MutableLiveData<OrderHistoryInProgressOrdersModel>()
    val navigateToOrderDetailsObserver: LiveData<OrderHistoryInProgressOrdersModel>
        get() = _navigateToOrderDetailsObserver

    /**
     * Read once and then cached. Later changes behind the provider are not seen.
     */
    val preloadedGamAds: List<AEMZoneUiModel> by lazy { preloadedGamAdsLazy.get() }

    private val updateUCAPref = MutableLiveData<DataWrapper<ProfileResponse>>()
    val updateUCAPrefLiveData: LiveData<DataWrapper<ProfileResponse>> get() = updateUCAPref

    private val _updateUCAPrefLoading = MutableLiveData<Boolean>()

    private fun ismWrapperEnabledESSF() = UtilFeatureFlagRetriever.ismWrapper()

    private val _isContentLoaded = SingleLiveEvent<Void>()
    fun isContentLoaded(): LiveData<Void> = _isContentLoaded

    private val _listSyncDone = MutableLiveData<Boolean>()
    val listSyncDone: LiveData<Boolean> get() = _listSyncDone

    private val _isOrderCarouselShowing = SingleLiveEvent<Boolean>()
    fun isOrderCarouselShowing(): LiveData<Boolean> = _isOrderCarouselShowing

    private val _isOmniQuickStartCartShowing = MutableLiveData<Boolean>()
    fun isOmniQuickStartCartShowing(): LiveData<Boolean> = _isOmniQuickStartCartShowing

    private val _homeLiveData = MutableLiveData<RecyclerDataWrapper>()
    val homeLiveData: LiveData<RecyclerDataWrapper> get() = _homeLiveData

    private val _clipErrorDialogLiveData = SingleLiveEvent<Boolean>()
    val clipErrorDialogLiveData: LiveData<Boolean> get() = _clipErrorDialogLiveData

    private val _p13NRecommendationsResponseLiveData = SingleLiveEvent<Resource<P13NRecommendationsResponse>>()
    val p13NRecommendationsResponseLiveData: LiveData<Resource<P13NRecommendationsResponse>> get() = _p13NRecommendationsResponseLiveData

    private val _clipDealSuccess = MutableLiveData<Boolean>()
    val clipDealSuccess: LiveData<Boolean> get() = _clipDealSuccess

    private val _showShimmerView = MutableLiveData<Boolean>()
    val showShimmerView: LiveData<Boolean> get() = _showShimmerView

    private val _showCartViewLiveData = SingleLiveEvent<Boolean>()
    val showCartViewLiveData: LiveData<Boolean> get() = _showCartViewLiveData

    private val _shoppingModeChanged = MutableLiveData<SpannableStringBuilder>()
    val shoppingModeChanged: LiveData<SpannableStringBuilder> get() = _shoppingModeChanged

    private val _elevatedMboxValueLiveData = SingleLiveEvent<String>()
    val elevatedMboxValueLiveData: LiveData<String> get() = _elevatedMboxValueLiveData

    private val _lbcEvent = SingleLiveEvent<OfferObject>()
    val lbcEvent: LiveData<OfferObject> get() = _lbcEvent

    /**
     * Should hide the menu navigation if logged user
     */
    @Bindable
    fun getDisplayHamburgerMenu() = if (loginPreferences.isLoggedIn()) View.GONE else View.VISIBLE

    /**
     * Paddings apply only while the user is logged out.
     */
    @Bindable
    fun getHamburgerMenuPaddingVertical() = if (!loginPreferences.isLoggedIn()){
            // In all three padding getters, logged-in users get 0. Logged-out users get the
            // dimension resource, truncated to whole pixels.
            Settings.GetSingltone().appContext.resources.getDimension(com.dornerel.andztp.R.dimen.margin_16).toInt()
        } else 0

    @Bindable
    fun getHamburgerMenuPaddingStart() = if (!loginPreferences.isLoggedIn()){
        Settings.GetSingltone().appContext.resources.getDimension(com.dornerel.andztp.R.dimen.margin_21).toInt()
    } else 0

    @Bindable
    fun getHamburgerMenuPaddingEnd() = if (!loginPreferences.isLoggedIn()){
        Settings.GetSingltone().appContext.resources.getDimension(com.dornerel.andztp.R.dimen.margin_8).toInt()
    } else 0

    /**
     * Only a prefetch response whose value matches content a, b or c (ignoring case) sets the
     * flag. Any other response leaves the previous experience in place.
     */
    fun getOmniQuickStartCartABTestValue(){
            ABTestingHelper.performAdobeTargetRetrieveWithCallback(
                ABTestingHelper.PrefetchLocation.PREFETCH_OMNI_QUICK_START_CART.campaignId, "",
                false,
                object : AbTestingCallBack {
                    override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                        when (responseV2) {
                            is ABTestingResponseV2.PrefetchOmniQuickStartCart -> {
                                if (Settings.GetSingltone().appContext.getString(R.string.mbox_content_a).equals(responseV2.abTestValue, true)) {
                                    omniQuickStartCartABTestFlag = Constants.OmniQuickStartCartExperience.EXP_A
                                } else if (Settings.GetSingltone().appContext.getString(R.string.mbox_content_b).equals(responseV2.abTestValue, true)) {
                                    omniQuickStartCartABTestFlag = Constants.OmniQuickStartCartExperience.EXP_B
                                } else if (Settings.GetSingltone().appContext.getString(R.string.mbox_content_c).equals(responseV2.abTestValue, true)) {
                                    omniQuickStartCartABTestFlag = Constants.OmniQuickStartCartExperience.EXP_C
                                }
                            }
                        }
                    }
                }
            )
    }

    /**
     * Clearing the shimmer also matters for the flash popup, which only shows while the shimmer
     * value is exactly false.
     */
    fun disableUCAProfilePrefLoading() {
        _updateUCAPrefLoading.value = false
        _showShimmerView.value = false
    }

    /**
     * The result is assigned on the IO dispatcher, so a read right after this call may still see
     * the old value.
     */
    fun fetchWelcomeOfferFromDB(offerProtoType: String, programSubType: String) {
        doInIo {
            welcomeOfferResponse =
                homeUseCase.fetchWelcomeOfferFromDB(
                    offerProtoType,
                    programSubType
                )
        }
    }

    /**
     * The callback gets null synchronously when the check fails or either AEM field is null.
     * Otherwise it runs from the IO dispatcher. If the app context is null, it is never called.
     */
    fun getWelcomeOffer(welcomeOfferResponse: (DealUiModel?) -> Unit) {
        Settings.GetSingltone().appContext?.apply {
            if (UserUtils.shouldCheckWelcomeOfferData(this)) {
                val aemWelcomeOfferPref =
                    AEMSupportPreferences.getInstance(this).aemWelcomeOfferPref
                // Both start empty rather than null. With no AEM preference at all, the lookup
                // still runs with empty values. With a preference but no v1, both become null and
                // the callback gets null.
                var programSubType: String? = ""
                var offerProtoType: String? = ""
                aemWelcomeOfferPref?.let {
                    programSubType = it.v1?.programSubType
                    offerProtoType = it.v1?.offerProtoType
                }
                programSubType?.let { subType ->
                    offerProtoType?.let { protoType ->
                        doInIo {
                            welcomeOfferResponse(homeUseCase.fetchWelcomeOfferFromDB(protoType, subType))
                        }
                    } ?: welcomeOfferResponse(null)
                } ?: welcomeOfferResponse(null)
            } else {
                welcomeOfferResponse(null)
            }
        }
    }

    private val flashMaxItemCount = MutableLiveData<Int>(0)

    /**
     * Each read of this property builds a new mapped LiveData. An observer must keep the instance
     * it subscribed to. The mapping reruns only when the item count changes.
     */
    val flashMarketingPopupVisibility: LiveData<Boolean>
        get() = flashMaxItemCount.map { maxItems ->
            val shouldShowPopUpMessage = maxItems > 0 && _showShimmerView.value == false && homeUseCase.getFlashPopupVisibility() && !UtilFeatureFlagRetriever.isRemoveFlashBottomSheet()
            if (shouldShowPopUpMessage) {
                // The texts are refreshed only when the popup will show. Otherwise the previous
                // strings are kept.
                Settings.GetSingltone().appContext?.apply {
                    if (homeUseCase.isDugSelected()) {
                        flashMarketingPopupTitle = getString(R.string.flash_dug_30_mins)
                        flashMarketingPopupContentDescription = getString(R.string.flash_dug_po_pup_desc)
                    } else {
                        flashMarketingPopupTitle = getString(R.string.flash_delivery_30_mins)
                        flashMarketingPopupContentDescription = getString(R.string.flash_delivery_po_pup_desc)
                    }
                    // The max item count is passed as the format argument of the description.
                    flashMarketingPopupDescription = getString(R.string.flash_dug_up_to_25_items, flashMaxItemCount.value)
                    // This must run after the title is assigned, because it is derived from the
                    // new title.
                    flashMarketingTitleContentDescription = flashMarketingPopupTitle.replaceMinsToMinutes()
                }
            }
            shouldShowPopUpMessage
        }

    /**
     * Each setter passes a literal id that must equal the generated BR constant named beside it.
     * If the ids are renumbered, a change would notify the wrong property.
     */
    @Bindable
    var flashMarketingPopupDescription: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(623) // BR.flashMarketingPopupDescription
        }

    @Bindable
    var flashMarketingTitleContentDescription: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(625) // BR.flashMarketingTitleContentDescription
        }

    @Bindable
    var flashMarketingPopupContentDescription: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(622) // BR.flashMarketingPopupContentDescription
        }


    @get:Bindable
    var flashMarketingPopupTitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(624) // BR.flashMarketingPopupTitle
        }

    fun checkFlashMarketingPopupState(currentShoppingMode: String = "") {
        // Delivery and pickup both ask the use case for their own limit. Any other mode, including
        // the empty default, yields 0 and so hides the popup.
        flashMaxItemCount.value = when (currentShoppingMode) {
            com.gg.uma.constants.Constants.ShoppingMode.DELIVERY.mode -> {
                homeUseCase.getFlashMaxItemCount(currentShoppingMode)
            }
            com.gg.uma.constants.Constants.ShoppingMode.PICKUP.mode -> {
                homeUseCase.getFlashMaxItemCount(currentShoppingMode)
            }
            else -> {
                0
            }
        }
    }

    fun getAemUiModelForFlashMarketingBanner() = homeUseCase.getAemUiModelForFlashMarketingBanner()

    /**
     * Zeroing the count makes the mapped visibility false. The session count is then recorded with
     * the use case.
     */
    fun dismissFlashMarketingPopup() {
        flashMaxItemCount.value = 0
        homeUseCase.updateFlashMarketingPopupSessionCount()
    }

    fun isFlashMarketingVisibleForAnalytics() = homeUseCase.getFlashPopupVisibility()

}
