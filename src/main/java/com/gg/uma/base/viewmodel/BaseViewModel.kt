package com.gg.uma.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZoneData
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.util.SingleLiveEvent
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Base of the UMA screens' view models: observable properties (data binding), the AEM zones a
 * screen fetches (kept per zone number), the progress of the screen's API calls and the
 * impressions of the Google ads it shows.
 */
open class BaseViewModel : BaseObservableViewModel() {

    /** The zones fetched so far, by zone number (-1 is the priority zone). */
    @get:JvmName("zoneDataMapValue")
    val zoneDataMap: HashMap<Int, AEMZone> = HashMap()

    fun getZoneDataMap(): HashMap<Int, AEMZone> = zoneDataMap

    /** The zone numbers fetched so far, in the order they were asked for. */
    val calledZoneList: MutableList<Int> = mutableListOf()

    /** The zone tags ("zone3") the screen's active-zone configuration lists. */
    var zoneData: List<String> = emptyList()

    private val priorityZoneLiveData = MutableLiveData<DataWrapper<AEMZone>>()

    /** The error (an action name or message) the screen shows; set by the view model and its helpers. */
    val errorMessageLiveData = MutableLiveData<String>()

    val errorMessageLiveDataObserver: LiveData<String>
        get() = errorMessageLiveData

    /** The screen the view model asks its fragment to open (delivered once, not again when the view comes back). */
    val screenNavigationLiveData = SingleLiveEvent<ScreenNavigation>()

    val screenNavigationLiveDataObserver: LiveData<ScreenNavigation>
        get() = screenNavigationLiveData

    private val apiProgressLiveData = MutableLiveData<Resource<Any?>>()

    private val progressSpinnerStatus = MutableLiveData<Boolean>()

    /** Ad placements whose impression has been recorded since their ad was loaded. */
    private val trackedAdImpressions = HashMap<String, Boolean>()

    /** Whether the screen shows Google ads (set once an ad was received). */
    var isGoogleAdEnabled: Boolean = false
        @JvmName("setGoogleAdEnabledValue") protected set

    fun getPriorityZoneLiveData(): MutableLiveData<DataWrapper<AEMZone>> = priorityZoneLiveData

    fun get_apiProgressLiveData(): MutableLiveData<Resource<Any?>> = apiProgressLiveData

    fun get_progressSpinnerStatus(): MutableLiveData<Boolean> = progressSpinnerStatus

    /**
     * Fetches one zone of [screenName] (by [zoneNumber], or by [zoneTag]/[zoneId] such as "zone3")
     * and maps it to its UI models; the result is kept in [zoneDataMap]. With [loadFromCache] (and
     * no [isRefresh]) a zone already fetched is returned without a call. A failed call gives a
     * FAILED wrapper that still names the zone.
     */
    suspend fun fetchZonesData(
        screenName: HandleFetchAEMZone.ScreenName,
        zoneNumber: Int? = null,
        priorityZone: Boolean? = false,
        fragment: String? = null,
        forMkpSeller: Boolean = false,
        aisleId: String? = null,
        aisleName: String? = null,
        isRefresh: Boolean = false,
        isLandingPage: Boolean = false,
        zoneTag: String? = null,
        loadFromCache: Boolean = false,
        pagePath: String? = null,
        skipTransformation: Boolean = false,
        zoneId: String? = null
    ): DataWrapper<AEMZone>? {
        val tag = zoneTag ?: zoneId
        val zoneKey = zoneNumber ?: tag?.removePrefix(ZONE_TAG_PREFIX)?.toIntOrNull() ?: PRIORITY_ZONE
        if (loadFromCache && !isRefresh) {
            zoneDataMap[zoneKey]?.let { return DataWrapper(it, DataWrapper.STATUS.SUCCESS) }
        }
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val request = HandleFetchAEMZoneData.ZoneRequest(
            screenName = screenName.getScreenName(),
            banner = Settings.GetSingltone().appBanner.hostName,
            storeId = userPreferences.storeId,
            zipcode = userPreferences.postalCode,
            zoneNumber = zoneNumber,
            zoneId = tag,
            priorityZone = priorityZone,
            fragment = fragment,
            forMkpSeller = forMkpSeller,
            aisleId = aisleId,
            aisleName = aisleName,
            pagePath = pagePath ?: if (isLandingPage) fragment else null
        )
        val result = suspendCancellableCoroutine<DataWrapper<AEMParityZoneResponse>> { continuation ->
            HandleFetchAEMZoneData(
                request,
                object : NWHandlerBaseNetworkModule.Delegate<AEMParityZoneResponse> {
                    override fun onSuccess(response: AEMParityZoneResponse) {
                        if (continuation.isActive) {
                            continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        }
                    }

                    override fun onError(error: NetworkError) {
                        if (continuation.isActive) {
                            continuation.resume(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    error.errorString,
                                    error.errorCode ?: error.httpStatus.toString()
                                )
                            )
                        }
                    }
                }
            ).startNwConnection(false)
        }
        if (result.status != DataWrapper.STATUS.SUCCESS) {
            return DataWrapper(
                AEMZone(zoneKey, null),
                DataWrapper.STATUS.FAILED,
                result.message,
                result.errorCode
            )
        }
        val zone = if (skipTransformation) {
            AEMZone(zoneKey, emptyList())
        } else {
            AEMZoneDataMapper().transformZoneResponseToUiModel(
                zoneNumber = zoneKey,
                response = result.data,
                firstTimeDietPrefUser = false,
                screenName = screenName,
                isFromIsm = screenName == HandleFetchAEMZone.ScreenName.ISM
            )
        }
        zoneDataMap[zoneKey] = zone
        if (!calledZoneList.contains(zoneKey)) calledZoneList.add(zoneKey)
        return DataWrapper(zone, DataWrapper.STATUS.SUCCESS)
    }

    /** [fetchZonesData] for a page's zone named by [zoneId] ("zone1"), under the name [zoneName]. */
    suspend fun fetchZonesData(
        zoneName: HandleFetchAEMZone.ScreenName,
        loadFromCache: Boolean,
        pagePath: String?,
        isRefresh: Boolean,
        skipTransformation: Boolean,
        zoneId: String?
    ): DataWrapper<AEMZone>? = fetchZonesData(
        screenName = zoneName,
        loadFromCache = loadFromCache,
        pagePath = pagePath,
        isRefresh = isRefresh,
        skipTransformation = skipTransformation,
        zoneId = zoneId
    )

    /**
     * Fetches zones 0 to 5 of [screenName] at once; the list's index is the zone number and a
     * zone the screen has not is null. Zone 0 follows the in-store (interim message) state.
     */
    suspend fun fetchZonesParallel(
        screenName: HandleFetchAEMZone.ScreenName,
        isInterimMessageOrInStoreError: Boolean = false,
        fragment: String? = null,
        forMkpSeller: Boolean = false,
        aisleId: String? = null,
        aisleName: String? = null,
        enabledZoneFourAndFive: Boolean = true
    ): List<DataWrapper<AEMZone>?> = fetchZonesParallelBody(
        screenName,
        isInterimMessageOrInStoreError,
        fragment,
        forMkpSeller,
        aisleId,
        aisleName,
        enabledZoneFourAndFive
    )

    fun setGoogleAdEnabled(enabled: Boolean) {
        isGoogleAdEnabled = enabled
    }

    /**
     * Asks Google Ad Manager for the custom-format ad of [aemZoneUiModel]'s placement (its ad unit
     * and format id) on [screenName]. [onComplete] gets the placement, the zone number and a copy
     * of the zone model carrying the ad, or null for the model when no ad came (no ad unit, or
     * the request failed).
     */
    fun loadAdFromGAM(
        aemZoneUiModel: AEMZoneUiModel,
        screenName: String,
        onComplete: (placement: String, zoneNumber: Int, aemZoneUiModelGAM: AEMZoneUiModel?) -> Unit
    ) {
        val placement = aemZoneUiModel.placement.orEmpty()
        val zoneNumber = aemZoneUiModel.zoneNumber ?: -1
        val context = Settings.GetSingltone().appContext
        val adUnitId = aemZoneUiModel.adUnitId
        if (context == null || adUnitId.isNullOrEmpty()) {
            onComplete(placement, zoneNumber, null)
            return
        }
        com.google.android.gms.ads.AdLoader.Builder(context, adUnitId)
            .forCustomFormatAd(aemZoneUiModel.adId.orEmpty(), { ad ->
                setGoogleAdEnabled(true)
                onComplete(placement, zoneNumber, AEMZoneDataMapper().copyGoogleAdResponseToUiModel(ad, aemZoneUiModel, screenName))
            }, null)
            .withAdListener(object : com.google.android.gms.ads.AdListener() {
                override fun onAdFailedToLoad(error: com.google.android.gms.ads.LoadAdError) {
                    onComplete(placement, zoneNumber, null)
                }
            })
            .build()
            .loadAd(
                com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder()
                    .addCustomTargeting("screen", screenName)
                    .addCustomTargeting("placement", placement)
                    .build()
            )
    }

    /** [loadAdFromGAM] for callers that take the placement and the ad model first. */
    @JvmName("loadAdFromGAMForZone")
    fun loadAdFromGAM(
        zoneUiModel: AEMZoneUiModel,
        screenName: String,
        callback: (placement: String, aemZoneUiModelGAM: AEMZoneUiModel?, zoneNumber: Int) -> Unit
    ) = loadAdFromGAM(aemZoneUiModel = zoneUiModel, screenName = screenName) { placement, zoneNumber, model ->
        callback(placement, model, zoneNumber)
    }

    /** New ads were loaded for [settingZones]: their placements count as not yet seen. */
    fun setGoogleAdsSponsoredTrackMap(settingZones: List<AEMZoneUiModel>) {
        settingZones.forEach { zone ->
            zone.placement?.let { trackedAdImpressions[it] = false }
        }
    }

    fun isGoogleAdImpressionNotTracked(adKey: String): Boolean = trackedAdImpressions[adKey] != true

    /** Records the impression of the ad at [adKey] once (a native custom-format ad reports it). */
    fun trackGoogleAdsImpression(adKey: String, ad: Any?) {
        if (!isGoogleAdImpressionNotTracked(adKey)) return
        trackedAdImpressions[adKey] = true
        (ad as? NativeCustomFormatAd)?.recordImpression()
    }

    /**
     * The dialog for a failed order-service call: (title, message, retry allowed). The title and
     * message come from the service's error object where it carries them, else [basicErrorMessage]
     * or [message]; a retry is offered for server and network failures (no code or 5xx), not for
     * a rejected request. Null when there is nothing to show.
     */
    fun getOSSErrorMessage(
        customErrorObject: Any?,
        errorCode: String?,
        message: String?,
        basicErrorMessage: String? = null
    ): Triple<String?, String?, Boolean>? {
        val errorMap = customErrorObject as? Map<*, *>
        val title = errorMap?.get("title") as? String
        val text = (errorMap?.get("message") as? String)?.takeIf { it.isNotBlank() }
            ?: basicErrorMessage?.takeIf { it.isNotBlank() }
            ?: message?.takeIf { it.isNotBlank() }
            ?: return null
        val status = errorCode?.toIntOrNull()
        val retry = errorCode.isNullOrBlank() || (status != null && status >= 500)
        return Triple(title, text, retry)
    }

    companion object {
        private const val PRIORITY_ZONE = -1
        private const val ZONE_TAG_PREFIX = "zone"
    }
}
