package com.gg.uma.feature.dashboard.home.viewmodel

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.checkout.model.CheckOutStoreArgumentModel
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.google.gson.Gson
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeViewModel(
    private val homeUseCase: HomeUseCase,
    private val preBookRepository: PreBookRepository,
    private val storeRepository: StoreRepository,
    val loginPreferences: LoginPreferences,
    private val aemSupportPreferences: AEMSupportPreferences,
    val userPreferences: UserPreferences
) : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState {

    /**
     * These are companion fields, so their values are shared by every HomeViewModel instance.
     */
    companion object {
        var FIRE_WORK_VIDEO_CLICKED: Boolean = false
        var lastVisitedPositionInCarousel: Int = 0
    }

    var isOmniQuickStartCallInProgress: Boolean = false

    private val _isInISM = MutableLiveData<Boolean>()

    private var isFetchingGoogleAds: Boolean = false

    private var isGamHeroBannerAdPending: Boolean = false

    private val storeDetailsLiveData = MutableLiveData<DataWrapper<StoreDetailsResponse>>()

    private val enterIsmUsingCloudForWiDeeplinkLiveData = MutableLiveData<DataWrapper<StoreDetailsResponse>>()

    fun getStorePickupBundle(isFromIsmHomeScreenLink: Boolean = false): Bundle {
        // first is the mode label ("store", "pickup" or "delivery") and second is the zip. Only
        // the zip goes under ACCOUNT_ADD_ADDRESS_BOOK.
        val concatenateZipCodeAndSelectedPickupStoreId = getSelectionType()
        val bundle = bundleOf(
            "ACCOUNT_ADD_ADDRESS_BOOK" to concatenateZipCodeAndSelectedPickupStoreId.second,
                    "checkout_store_pickup" to Gson().toJson(
                        CheckOutStoreArgumentModel(
                            "in_store_home",
                            concatenateZipCodeAndSelectedPickupStoreId.first
                        )
                    )
        )
        // The ISM home flag is added only when true. Readers see a missing key the same as false.
        if (isFromIsmHomeScreenLink) {
            bundle.putBoolean("IS_FROM_ISM_HOME", true)
        }
        return bundle
    }

    fun getStoreByStoreId(
        storeId: String,
        onResponseCallBack: ((DataWrapper<StoreDetailsResponse>) -> Unit)? = null
    ) {
        if (storeId.isNotNullOrEmpty()) {
            // The MTO home store id is cleared before each lookup with a non-empty id. An empty id
            // leaves everything untouched.
            userPreferences.mtoHomeStoreId = ""
            // Without a callback, the result goes to storeDetailsLiveData instead.
            if (onResponseCallBack == null) {
                storeRepository.getStoreDetailsByStoreId(storeDetailsLiveData, storeId)
            } else {
                storeRepository.getStoreDetailsByStoreId(
                    storeId = storeId,
                    onResponseCallBack = onResponseCallBack
                )
            }
        }
    }

    private val _isOmniQuickStartCartShowing = MutableLiveData<Boolean>()

    fun getStoreByStoreIdFromCloudForWiIsmDeeplink(storeId: String) {
        if (storeId.isNotNullOrEmpty()) {
            storeRepository.getStoreDetailsByStoreId(
                enterIsmUsingCloudForWiDeeplinkLiveData,
                storeId
            )
            // The deeplink store id is cleared right after the request is issued, so the same
            // deeplink is not acted on twice.
            Constants.CLOUD_FOR_WI_ISM_DEEPLINK_STORE_ID = ""
        }
    }

    /**
     * Returns (mode label, zip). Each mode falls back to the other store zip and then to "", so
     * the zip is never null. An unknown mode is treated as pickup.
     */
    private fun getSelectionType(): kotlin.Pair<String, String> {
            val shoppingModeData = homeUseCase.getShoppingMode() as ShoppingModeUiData
            val deliveryTypePreferences = preBookRepository.deliveryTypePreferences()

            val zipCode: String
            val concatenateString: String

            when (shoppingModeData.shoppingMode) {
                com.gg.uma.constants.Constants.ShoppingMode.IN_STORE.mode -> {
                    concatenateString = "store"
                    zipCode =
                        deliveryTypePreferences.getSelectedInStoreZip()
                            ?: deliveryTypePreferences.getSelectedDugStoreZip() ?: ""
                }

                com.gg.uma.constants.Constants.ShoppingMode.PICKUP.mode -> {
                    concatenateString = "pickup"
                    zipCode = deliveryTypePreferences.getSelectedDugStoreZip()
                        ?: deliveryTypePreferences.getSelectedInStoreZip() ?: ""
                }

                com.gg.uma.constants.Constants.ShoppingMode.DELIVERY.mode -> {
                    concatenateString = "delivery"
                    zipCode = deliveryTypePreferences.getHomeAddressZipCode()
                        ?: deliveryTypePreferences.getSelectedDugStoreZip() ?: ""
                }

                else -> {
                    // Default to Pickup mode
                    concatenateString = "pickup"
                    zipCode = deliveryTypePreferences.getSelectedDugStoreZip()
                        ?: deliveryTypePreferences.getSelectedInStoreZip() ?: ""
                }
            }
            return concatenateString to zipCode
        }

    /**
     * Fetches zone data for a given zone number.
     */
    fun fetchZonesData(zoneNumber: Int? = null, priorityZone: Boolean? = false) {
        if (loginPreferences.isLoggedIn()) {
            // Zone 0 is only fetched when the ISM state is known to be false. A null state counts
            // as in-store, so the call returns early.
            if (zoneNumber == 0 && _isInISM.value != false) {
                return
            }
            viewModelScope.launch() {
                val zoneData =
                    fetchZonesData(HandleFetchAEMZone.ScreenName.HOME, zoneNumber, priorityZone)
                zoneData?.let {
                    val zone = it.data as AEMZone?
                    zone?.let { aemZone ->
                        when (aemZone.zoneNumber) {
                            -1 -> {
                                // The rebuilt zone takes the requested number, or -1 when none was
                                // given, plus the UI models just fetched.
                                val updatedAEMZone = AEMZone(
                                    zoneNumber ?: -1,
                                    (it.data as AEMZone?)?.aemZoneUiModels
                                )
                                // A priority zone already in the zone map wins over the freshly
                                // built one.
                                getPriorityZoneLiveData().postValue(
                                    DataWrapper(
                                        (getZoneDataMap()[-1]
                                            ?: updatedAEMZone), DataWrapper.STATUS.SUCCESS
                                    )
                                )
                            }
                            // A successful zone 1 is what ends the progress state on this path.
                            1 -> {
                                if (it.isSuccess) {
                                    get_apiProgressLiveData().postValue(Resource.success(null))
                                }
                            }
                        }
                        if (it.isSuccess) {
                            ZoneLogger.log(
                                    "Success",
                                    ZoneLogger.getTag(
                                        aemZone.zoneNumber,
                                        CoroutineScope::class.java.simpleName,
                                        "fetchZonesData",
                                        HandleFetchAEMZone.ScreenName.HOME.getScreenName()
                                    )
                            )
                        } else {
                            ZoneLogger.log(
                                    "Success ${it.message}",
                                    ZoneLogger.getTag(
                                        aemZone.zoneNumber,
                                        CoroutineScope::class.java.simpleName,
                                        "fetchZonesData",
                                        HandleFetchAEMZone.ScreenName.HOME.getScreenName()
                                    )
                            )
                        }
                        // Priority (-1) and zone 0 results are never added to the zone list here.
                        // Only other successful zones are added and checked for GAM ads.
                        if (aemZone.zoneNumber != -1 && aemZone.zoneNumber != 0) {
                            if (it.isSuccess) {
                                addZoneUiOnList(aemZone, true)
                                checkAndUpdateSponsoredGAMAds(aemZone)
                            }
                        }
                    }
                }
            }
        }
    }

    fun getPriorityBannerVisibility(): Boolean {
        return !aemSupportPreferences.getPriorityBannerClosed()
    }

    fun fetchInitialZones() {
        if (loginPreferences.isLoggedIn()) {
            viewModelScope.launch() {
                var isFetchSomeZonesFailed = false
                val isInterimMessageOrInStoreError = _isInISM.value == true
                val zoneData =
                    fetchZonesParallel(
                        HandleFetchAEMZone.ScreenName.HOME,
                        isInterimMessageOrInStoreError = isInterimMessageOrInStoreError
                    )
                zoneData.forEachIndexed { index, dataWrapper ->
                    dataWrapper?.let {
                        // Sticky flag. A zone counts as failed when it is unsuccessful or its UI
                        // model list is empty. A null list is not treated as empty, and null
                        // wrappers are skipped without marking a failure.
                        isFetchSomeZonesFailed =
                            isFetchSomeZonesFailed || !(it.isSuccess && (it.data as AEMZone).aemZoneUiModels?.isEmpty() != true)

                        if (it.isSuccess) {
                            // Index 1 stands for the second zone in the parallel result. When it
                            // succeeds, progress ends and quick start is driven from it.
                            if (index == 1) {
                                get_apiProgressLiveData().postValue(Resource.success(null))
                                getQuickStartLastPurchaseList().value?.let { data ->
                                    updateQuickStartLastPurchaseList(data)
                                } ?: run {
                                    // Keeps a second quick-start request from starting while one
                                    // is flagged as in progress.
                                    if (!isOmniQuickStartCallInProgress) {
                                        if (UtilFeatureFlagRetriever.isOmniCartQuickStart() && loginPreferences.isLoggedIn()) {
                                            isOmniQuickStartCallInProgress = true
                                            fetchQuickStartLastPurchaseData()
                                        } else {
                                            // With the flag off or the user logged out, quick
                                            // start is reported as not showing.
                                            _isOmniQuickStartCartShowing.postValue(false)
                                        }
                                    }
                                }
                            }
                            val zone = it.data as AEMZone
                            addZoneUiOnList(zone, true)
                            checkAndUpdateSponsoredGAMAds((it.data as AEMZone))
                            // Flex-container GAM ads apply only to zone 0, and only when hero
                            // cards are enabled and the A/B experience is on.
                            if ((it.data as AEMZone).zoneNumber == 0 && UtilFeatureFlagRetriever.isHomeHeroCardsEnabled()) {
                                if (getHomeHeroFlexCardsABTestExperience()) {
                                    checkAndUpdateSponsoredGAMAdsFromFlexContainer((it.data as AEMZone))
                                }
                            }
                            // Featured items load only when the last zone in the list succeeded. A
                            // failed last zone skips them.
                            if (index == zoneData.lastIndex) {
                                fetchFeaturedItems()
                            }
                        }
                    }
                }
                if (UtilFeatureFlagRetriever.isDecoupledGoogleAdsEnabled()) {
                    if (isFetchSomeZonesFailed) {
                        // Any failed zone stores 0 instead of the current time, so a partial load
                        // is never recorded as a fresh update.
                        userPreferences.setLastHomeZoneUpdatedTime(0)
                    } else {
                        userPreferences.setLastHomeZoneUpdatedTime(System.currentTimeMillis())
                    }
                }
            }
        }
    }

    // Iterate over Zone Data and update sponsored GAM ads
    fun refreshGoogleAds() {
        // Skips a refresh while an earlier one is flagged as fetching. This method never clears
        // the flag.
        if (isFetchingGoogleAds) {
            return
        }
        isFetchingGoogleAds = true
        isGamHeroBannerAdPending = false
        // Only zones holding at least one GAM banner are refreshed.
        val gamZoneDataMap = getZoneDataMap().filterValues { aemZone ->
            aemZone.aemZoneUiModels?.any { it.isGAMBanner() } == true
        }
        gamZoneDataMap.forEach { (_, aemZone) ->
            checkAndUpdateSponsoredGAMAds(aemZone)
        }
    }
}
