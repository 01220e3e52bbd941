package com.gg.uma.feature.flipp.viewmodel

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneConfigurations
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.flipp.repository.FlippRepository
import com.gg.uma.feature.flipp.uimodel.FlyerListItemUIModel
import com.gg.uma.feature.flipp.usecase.FlippUseCaseImpl
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.room.RoomDataBaseProvider
import com.obdaria.listservices.repo.MyListRepository
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The weekly-ad flyer list: the store's flyers, the AEM zones of the weekly-ad screen below them
 * (zones 4 and 5 load as the list reaches its end), the coupon clips made from the list and the
 * contextual touch point (offer-message opt-in) card. Clicks on the list's rows arrive through
 * [OnClick] and come back to the screen as [ScreenNavigation] requests.
 */
class FlippViewModel(
    private val flippUseCase: FlippUseCaseImpl,
    private val loginPreferences: LoginPreferences,
    private val clipOfferUseCase: ClipOfferUseCaseImpl,
    private val flippRepository: FlippRepository,
    private val myListRepository: MyListRepository
) : BaseViewModel(), OnClick<BaseUiModel> {

    private var flyerItems: List<BaseUiModel> = emptyList()

    /** The list's rows: the flyers (and touch-point card), then the loaded zones by zone number. */
    val flyers: List<BaseUiModel>
        get() = flyerItems + zoneDataMap.keys.sorted().flatMap { zoneDataMap[it]?.aemZoneUiModels.orEmpty() }

    /** True once the flyers have loaded (false after a failed load). */
    val flyerDataLoaded = MutableLiveData<Boolean>()

    /** True each time a zone has been added to the list. */
    val zoneDataLoaded = MutableLiveData<Boolean>()

    /** The error of a failed flyer load. */
    private val _showFlippError = MutableLiveData<DataWrapper<List<BaseUiModel>>>()
    val showFlippError: LiveData<DataWrapper<List<BaseUiModel>>> = _showFlippError

    /** The first flyer, for screens opened straight onto it (deep link, in-store mode). */
    private val _currentFlyerForNavigation = MutableLiveData<FlyerListItemUIModel?>()
    val currentFlyerForNavigation: LiveData<FlyerListItemUIModel?> = _currentFlyerForNavigation

    /** A deep-link destination chosen from a zone banner (the "pushsection" of its extras). */
    val navigateToNextScreen = MutableLiveData<ScreenNavigation>()

    /** The row view of the deal just clipped (the screen anchors the clip tip on it). */
    val clipDeal = MutableLiveData<View>()

    /** True when a clip failed. */
    val clipErrorDialogLiveData = MutableLiveData<Boolean>()

    /** True after a successful clip: the screen may ask for the missing contact details. */
    val navigateToProgressiveProfilingLiveData = MutableLiveData<Boolean>()

    /** True when Google ads arrived for the list's zones (their impressions can be checked). */
    val googleAdsTrackerUpdated = MutableLiveData<Boolean>()

    /** (channel to prompt for, shown): the contextual touch point of the card. */
    val contextualTouchPointViewData = MutableLiveData<Pair<String, Boolean>>(Pair("", false))

    private val contextualOptInApiSuccess = MutableLiveData<Boolean>(false)

    /** True after the user opened the device's notification settings from the touch point. */
    var isDeviceSettingOpened = false

    /** True when the touch point should offer the device's notification settings. */
    val shouldShowSettingOptionLiveData = MutableLiveData<Boolean>(false)

    /** The storefront's state (the flyer opened from the list). */
    val publicationDataLoaded = MutableLiveData<Boolean>()
    val flyerDate = MutableLiveData<String>()

    private val userPreferences: UserPreferences
        get() = UserPreferences(Settings.GetSingltone().appContext)

    fun isContextualOptInApiSuccess(): MutableLiveData<Boolean> = contextualOptInApiSuccess

    /** Loads the flyers of the user's store. */
    fun loadFlyerListings() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { flippUseCase.getFlyerListings() }
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                flyerItems = result.data.orEmpty()
                _currentFlyerForNavigation.value = flyerItems.filterIsInstance<FlyerListItemUIModel>().firstOrNull()
                flyerDataLoaded.value = true
            } else {
                flyerDataLoaded.value = false
                _showFlippError.value = result
            }
        }
    }

    /** Brings the shopping list up to date, so the weekly ad shows what is already listed or clipped. */
    fun syncListForWeeklyAd() {
        if (!loginPreferences.isLoggedIn() || MyListRepository.isSyncMyListDataExecuting()) return
        val context = Settings.GetSingltone().appContext ?: return
        MyListRepository.setSyncMyListDataExecuting(true)
        viewModelScope.launch(Dispatchers.IO) {
            MyListSyncHelper.fetchMyListSyncShoppingListData(
                context,
                userPreferences.storeId,
                BuildListRepositoryImpl(RoomDataBaseProvider.getInstance(context).albertsonDataBase)
            )
        }.invokeOnCompletion { MyListRepository.setSyncMyListDataExecuting(false) }
    }

    /** Re-reads the weekly-ad personalisation A/B value stored from the last target prefetch. */
    fun getWeeklyAdPznABTestValue(userPreferences: UserPreferences) {
        DealsFeaturesUtils.weeklyAdPznABTestValue = userPreferences.weeklyAdPznAbTestValue
    }

    /** Replaces a request left from an earlier view with one that no screen acts on. */
    fun resetScreenNavigationLiveDataFlipp() {
        screenNavigationLiveData.value = ScreenNavigation()
    }

    /** Back from the device settings: the setting option shows while notifications stay off. */
    fun updatePushNotificationStatus() {
        if (UtilFeatureFlagRetriever.isContextualPushNotificationEnabled() && isDeviceSettingOpened) {
            shouldShowSettingOptionLiveData.value = !ContextualTouchPointWrapper.getNotificationStateFromManager()
            isDeviceSettingOpened = false
        }
    }

    /** Asks which channel the contextual touch point should prompt for. */
    fun checkContextualTouchPoint() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = ContextualTouchPointWrapper.getOffersPrefEmailSmsOptChoice(userPreferences.safeCustUuID ?: "", true)
            contextualTouchPointViewData.postValue(Pair(response, true))
        }
    }

    /** Opts the user in to offers on [channel]. */
    fun updateContextualTouchPoint(channel: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response: DataWrapper<*> =
                ContextualTouchPointWrapper.updatePreferenceToPatchApi(userPreferences.safeCustUuID ?: "", true, channel)
            contextualOptInApiSuccess.postValue(response.status == DataWrapper.STATUS.SUCCESS)
        }
    }

    /** The weekly-ad zones listed in the screen's AEM settings ("zone1,zone2,...", in order). */
    fun updateAemParityConfig(weeklyAdConfig: ZoneConfigurations?) {
        zoneData = weeklyAdConfig?.aemContent?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
    }

    /** Loads the weekly-ad zones up to zone 3 at once (4 and 5 follow on scroll). */
    fun fetchInitialZones() {
        if (!loginPreferences.isLoggedIn()) return
        viewModelScope.launch {
            val zones = fetchZonesParallel(HandleFetchAEMZone.ScreenName.WEEKLY_ADS, enabledZoneFourAndFive = false)
            if (zones.any { it?.status == DataWrapper.STATUS.SUCCESS }) onZoneAdded(zones.mapNotNull { it?.data })
        }
    }

    /** Loads one weekly-ad zone ([zoneNumber]) into the list. */
    fun fetchZonesData(zoneNumber: Int?) {
        viewModelScope.launch {
            val zone = fetchZonesData(HandleFetchAEMZone.ScreenName.WEEKLY_ADS, zoneNumber = zoneNumber, loadFromCache = true)
            if (zone?.status == DataWrapper.STATUS.SUCCESS) onZoneAdded(listOfNotNull(zone.data))
        }
    }

    private fun onZoneAdded(zones: List<AEMZone>) {
        val sponsored = zones.flatMap { it.aemZoneUiModels.orEmpty() }.filter { !it.adUnitId.isNullOrEmpty() }
        if (sponsored.isNotEmpty()) {
            setGoogleAdsSponsoredTrackMap(sponsored)
            googleAdsTrackerUpdated.value = true
        }
        zoneDataLoaded.value = true
    }

    /**
     * A row was clicked: a flyer opens its storefront ([tag] is the listing source); a deal is
     * clipped, or opens its details when already clipped or a behavioral challenge.
     */
    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String?, view: View?) {
        when (dataModel) {
            is FlyerListItemUIModel -> screenNavigationLiveData.value = ScreenNavigation(
                FLYER_STOREFRONT,
                bundleOf(
                    "FLYER_ID" to dataModel.id,
                    "FLYER_SFMLURL" to dataModel.flyerURL,
                    "FLYER_DATES" to dataModel.dateValidStr,
                    "FLYER_TITLE" to dataModel.title,
                    "DATE_FOR_ANALYTICS" to dataModel.dateForAnalytics,
                    "FLYER_TYPE" to dataModel.flyerType,
                    "WEEKLY_AD_DEALS_CURRENT_ITEM" to pos,
                    "LISTING_SOURCE" to tag
                )
            )
            is DealUiModel -> onDealClick(dataModel, view)
        }
    }

    private fun onDealClick(deal: DealUiModel, view: View?) {
        val args = bundleOf("data_model" to deal)
        when {
            !loginPreferences.isLoggedIn() -> screenNavigationLiveData.value = ScreenNavigation(SIGN_IN_TO_CONTINUE, args)
            deal.isBehavioralChallenge -> screenNavigationLiveData.value = ScreenNavigation(BEHAVIORAL_CHALLENGE, args)
            deal.isClipped == true -> screenNavigationLiveData.value = ScreenNavigation(OFFER_DETAILS, args)
            else -> viewModelScope.launch {
                val result = clipOfferUseCase.clipOffer(deal.id.orEmpty(), deal)
                if (result.status == Status.SUCCESS) {
                    view?.let { clipDeal.value = it }
                    navigateToProgressiveProfilingLiveData.value = true
                } else {
                    clipErrorDialogLiveData.value = true
                }
            }
        }
    }

    class Factory(
        private val flippUseCase: FlippUseCaseImpl,
        private val loginPreferences: LoginPreferences,
        private val clipOfferUseCase: ClipOfferUseCaseImpl,
        private val flippRepository: FlippRepository,
        private val myListRepository: MyListRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            FlippViewModel(flippUseCase, loginPreferences, clipOfferUseCase, flippRepository, myListRepository) as T
    }

    companion object {
        /** Screen codes the flyer list acts on (see FlyerListingFragment). */
        const val FLYER_STOREFRONT = 3029
        const val OFFER_DETAILS = 3002
        const val SIGN_IN_TO_CONTINUE = 3037
        const val BEHAVIORAL_CHALLENGE = 3079
    }
}
