package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.ZoneConfigurations
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.zones.repository.ZoneRepository
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.pushmessages.model.Device
import com.dornerel.mcommerce.android.pushmessages.model.NPSRequest
import com.dornerel.mcommerce.android.pushmessages.repository.NPSRepository
import com.dornerel.mcommerce.android.repository.AEMAppMessagesRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.InstabugHelper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.launchWithDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainActivityViewModel(
    // Zones
    private val zonesRepository: ZoneRepository,

    private val npsRepository: NPSRepository?,
    private val aemAppMessagesRepository: AEMAppMessagesRepository,

    private val fPRepository: FPRepository
) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository,
    DftaUiDataManager, DftaAnalytics {

    var isExperimentalCategory = false

    private val _aemParityConfigLiveData = MutableLiveData<AEMParityResponse>()

    /**
     * Represents to config map for screen
     * key represents the screen name and zone config for that screen
     */
    var activeZonesConfig: MutableMap<String, ZoneConfigurations?> = mutableMapOf()

    private val _aemParityConfigL2ApiErrorLiveData = MutableLiveData<Boolean>()

    fun saveNPS() {
        viewModelScope.launch {
            val loginPreferences = LoginPreferences(Settings.GetSingltone().getAppContext())
            // Skips users who are not logged in and any device whose NPS data was already sent, so
            // each login sends it at most once.
            if (!loginPreferences.isLoggedIn() || loginPreferences.isNPSDataSent()) {
                return@launch
            }
            // With no NPS repository the call does nothing and the sent flag stays unset.
            val repository = npsRepository ?: return@launch

            // send NPS data
            val npsRequest =
                NPSRequest(
                    "YOUR_NPS_ORG_ID",
                    listOf(
                        Device(
                            oneTimePreferences.firebaseToken,
                            android.os.Build.MODEL, android.os.Build.MANUFACTURER,
                            "android", "examplemart"
                        )
                    )
                )

            val dataWrapper = repository.saveNPSData(npsRequest)
            // The flag is set only on success, so a failed or null result is retried on the next
            // call.
            if (dataWrapper?.isSuccess() == true) {
                loginPreferences.setNPSDataSent(true)
            }
        }
    }

    private fun traceInstabugNetworkAttributes() {
        // The IO work is launched only when Instabug is enabled.
        if (InstabugHelper.isInstabugEnabled()) {
            doInIo {
                InstabugHelper.traceNetworkAttributes()
            }
        }
    }

    fun fetchAemZonesConfig(
        screenName: HandleFetchAEMZone.ScreenName = HandleFetchAEMZone.ScreenName.HOME,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        val loginPreferences = LoginPreferences(Settings.GetSingltone().getAppContext())
        // Logged-out users never trigger the request, so activeZonesConfig and the LiveData stay
        // as they were.
        if (loginPreferences.isLoggedIn()) {
            // This runs on the given dispatcher (IO by default), so activeZonesConfig is written
            // off the main thread and the LiveData is updated through postValue.
            launchWithDispatcher(dispatcher) {
                val responseWrapper =
                    zonesRepository.fetchActiveZones(screenName = screenName)
                // A null result from the repository ends the call silently, with no post and no
                // log.
                responseWrapper?.let {
                    when (it) {
                        is ApiNetworkResult.Success<AEMParityResponse?> -> {
                            it.response?.let { response ->
                                when (screenName) {
                                    HandleFetchAEMZone.ScreenName.DEALS -> {
                                        activeZonesConfig.put(
                                            HandleFetchAEMZone.ScreenName.DEALS.screenName,
                                            response.configurations?.deals
                                        )
                                        activeZonesConfig.put(
                                            HandleFetchAEMZone.ScreenName.SHOP.screenName,
                                            response.configurations?.shop
                                        )
                                    }

                                    else -> {
                                        _aemParityConfigLiveData.postValue(response)
                                    }
                                }
                            }
                        }

                        is ApiNetworkResult.Error -> {
                            when (screenName) {
                                // On a DEALS error nothing is posted, so activeZonesConfig keeps
                                // any earlier entries; other screens get an empty
                                // AEMParityResponse, so observers still receive a value.
                                HandleFetchAEMZone.ScreenName.DEALS -> {
                                }

                                else -> {
                                    _aemParityConfigLiveData.postValue(
                                        AEMParityResponse()
                                    )
                                }
                            }
                            LogAdapter.error(
                                CoroutineScope::class.java.simpleName,
                                it.errorMsg,
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    fun fetchAemZonesConfigL2(aisleId: String? = null) {
        // Reset before the request so a stale true from an earlier aisle never remains when the
        // new result has no l2 config or fails.
        isExperimentalCategory = false
        doInIo {
            zonesRepository.fetchActiveZonesL2(
                aisleId,
                screenName = HandleFetchAEMZone.ScreenName.L2_ZONE
            )?.let {
                when (it) {
                    is ApiNetworkResult.Success<AEMParityResponse?> -> {
                        it.response?.let { response ->
                            response.configurations?.let { config ->
                                config.l2?.let { zoneConfig ->
                                    isExperimentalCategory = zoneConfig.aemContent == "true"
                                    mL2ActiveZoneConfig = zoneConfig
                                }
                            }
                        }
                    }

                    is ApiNetworkResult.Error -> {
                        _aemParityConfigL2ApiErrorLiveData.postValue(true)
                    }
                }
                // Posted after both success and error, so the loaded flag means the request
                // finished, not that it succeeded; a null repository result posts nothing.
                mL2ActiveZoneIsLoaded.postValue(true)
            }
        }
    }

    /**
     * The returned Job lets callers wait for or cancel the fetch.
     */
    fun fetchDietaryPreferences(fetchAEMZoneConfigFlag: Boolean = true): Job = doInIo {
        fetchDietaryPreferencesWork(fetchAEMZoneConfigFlag)
    }


    /**
     * Each call returns a new LiveData whose block runs when it gains an active observer, so each
     * call makes its own request.
     */
    fun fetchDeliverySubscriptionDetails(): LiveData<DataWrapper<SubscriptionsDetails?>> =
        liveData {
            val result = fPRepository.fetchDeliverySubscriptionDetailsV2()
            emit(result)
        }

    fun fetchAemAppMessages() {
        doInIo {
            aemAppMessagesResponse.postValue(aemAppMessagesRepository.callAEMAppMessagesApi())
        }
    }

}
