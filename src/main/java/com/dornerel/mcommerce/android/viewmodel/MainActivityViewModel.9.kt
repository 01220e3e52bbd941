package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.util.UserUtils
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.nwhandler.HandleJ4UOffers
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import java.util.Date
import kotlinx.coroutines.launch

class MainActivityViewModel() : BaseObservableViewModel(), SSOViewModel,
    MultiClipRepository, AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {

    private val deliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
    val selectServiceTypeRepository = SelectServiceTypeRepository()
    private val offerRepository = OfferRepository()

    private val j4UOffers = MutableLiveData<DataWrapper<J4UOffersResponse>>()

    private val orderRepository: OrderRepository = OrderRepository()
    private val preBookRepository = PreBookRepository()


    private val _aemParityConfigLiveData = MutableLiveData<AEMParityResponse>()

    fun fetchStoreDetails(): LiveData<DataWrapper<String>> = liveData {
        // With no network the block returns without emitting, so observers receive no value for
        // this call.
        if (Utils.showNetworkNotAvailableError()){
            return@liveData
        }
        emitSource(
            preBookRepository.fetchStoreDetails(
                UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId()
            )
        )
    }

    fun reloadStoreDetails() {
        // The result is not kept here. The launch is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            selectServiceTypeRepository.getStoreDetails(getUserPreferences().getStoreId())
        }
    }

    /**
     * This method is used to get re-schedule order details from backend services.
     * @param storeId - id of the store in which order is placed
     * @param orderId - id associated with order
     * @return DataWrapper<RescheduleOrderDetails> - details of re-schedule order
     */
    fun fetchReScheduleOrderDetails(orderId: String, storeId: String) = liveData {
        // Fetches once when first observed and emits a single result.
        val data = orderRepository.fetchReScheduleOrderDetails(orderId, storeId)
        emit(data)
    }


    /**
     * This method is used to get available j4uOffersResponse from backend services
     * @return live data holding the J4UOffersResponse
     */
    fun fetchJ4UOffers(): LiveData<DataWrapper<J4UOffersResponse>> {
        // With the flag on, the fetch runs through doInIo and posts into the shared j4UOffers
        // holder, so every caller gets the same LiveData and sees the latest result. With the flag
        // off, each call builds a new liveData that only fetches once it is observed.
        return if (UtilFeatureFlagRetriever.isANRCrashPostResumeEnabled()) {
            doInIo {
                // The second argument is true for a guest, meaning the user is not registered.
                val data = offerRepository.fetchJ4UOffersV2(
                    UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId(),
                    !UserPreferences(Settings.GetSingltone().getAppContext()).isRegistered()
                )
                // The challenge check runs only when UserUtils asks for it. The FP bonus path
                // check below runs on every fetch.
                if (UserUtils.shouldCheckChallengeData(Settings.GetSingltone().getAppContext())) {
                    DealsUtils.checkChallengeDataFromJ4U(data)
                }
                DealsUtils.checkFPBonusPathStatusFromJ4U(data)
                // postValue is used because this block runs off the main thread.
                j4UOffers.postValue(data)
            }
            j4UOffers
        } else liveData {
            val data = offerRepository.fetchJ4UOffersV2(
                UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId(),
                !UserPreferences(Settings.GetSingltone().getAppContext()).isRegistered()
            )
            if (UserUtils.shouldCheckChallengeData(Settings.GetSingltone().getAppContext())) {
                DealsUtils.checkChallengeDataFromJ4U(data)
            }
            DealsUtils.checkFPBonusPathStatusFromJ4U(data)
            emit(data)
        }


    }

    /*
   * This method will help to decide if to sync j4u offers data or not.
   * true does resync else not.
   * return boolean
   */
    fun shouldSyncOffers(): Boolean {
        // A forced refresh skips the time check.
        if (DealsUtils.isJ4UOffersForcedRefreshRequired()) {
            return true
        } else {
            val prefs = TimeStampPreferences(Settings.GetSingltone().getAppContext())
            val previousSyncTimeStamp: Long = UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext()).getLong(
                "companionGalleryLastSyncTime"
            )
            val currentTimeStamp = Date().time
            val syncDiff = currentTimeStamp - previousSyncTimeStamp
            UtilFeatureFlagRetriever.isEnhancedDealsRefreshInQaEnabled()
            // minimum sync duration: 3 hours
            if (syncDiff < 10800000L) {
                LogAdapter.verbose(
                    HandleJ4UOffers.TAG,
                    "still less than the minimum sync duration",
                    true
                )
                return false
            }
            return true
        }
    }

    /**
     * Triggers the next available slots sync when the first API data needs syncing,
     * unless the first slot enhancement is enabled and the in-store preference is set.
     */
    fun shouldSyncFirstApiData() {
        if (orderRepository.shouldSyncFirstApiData()) {
            // Slots sync unless the first slot enhancement is on and the user prefers in-store.
            // Both must hold to skip.
            if (!UtilFeatureFlagRetriever.isFirstSlotEnhancementEnabled() || !deliveryTypePreferences.isInStorePreference()) {
                nextAvailableSlotsSync()
            }
        }
    }

    /*
     * This method will help to decide if to prefetch Adobe data or not.
     * true does resync else not.
     * return boolean
     */
    fun shouldPrefetchAdobeData(): Boolean {
        val prefs = TimeStampPreferences(Settings.GetSingltone().getAppContext())
        val previousSyncTimeStamp = prefs.getAdobePrefetchTimeStamp()
        val currentTimeStamp = Date().time
        val syncDiff = currentTimeStamp - previousSyncTimeStamp!!
        // minimum prefetch interval: 24 hours
        if (syncDiff < 86400000L) {
            LogAdapter.verbose(MainActivityViewModel::class.java.simpleName, "still less than the minimum sync duration")
            return false
        }
        return true
    }

    fun getAemParityConfigLiveData(): LiveData<AEMParityResponse> = _aemParityConfigLiveData

    /**
     * Created on first access. SingleLiveEvent is used for one-shot signals.
     */
    val mL2ActiveZoneIsLoaded: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    val mTriggerToLaunchL2: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    private val _aemParityConfigL2ApiErrorLiveData = MutableLiveData<Boolean>()

    fun getAemParityConfigL2ApiErrorLiveData(): LiveData<Boolean> =
        _aemParityConfigL2ApiErrorLiveData

    fun resetAemParityConfigL2ApiErrorLiveData() {
        // Both flags are cleared together. postValue lets this be called from any thread.
        _aemParityConfigL2ApiErrorLiveData.postValue(false)
        mL2ActiveZoneIsLoaded.postValue(false)
    }

}
