/*
 * Holds the state behind the pharmacy and health web flow. It exposes LiveData signals for the
 * toolbar, exit, store id, zip code and grocery token, and copies feature-flag and vaccine-config
 * results into shared helpers. The grocery-token flow decodes the JWT to set uuid and the shared
 * HealthSession, which getRefreshTokenJsonPayload and interstitialKey later read. For navigation,
 * setSpecificUrl turns pushSection, pageName and urlParams into specificUrl and fallbackUrl.
 * setDivestCoURL sets divestCoUrl. setRedirectPath runs after both and picks the final
 * redirectPath and fallbackPath, clearing the one-shot values it uses.
 */
package com.dornerel.pharmacy.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Build
import android.os.SystemClock
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.auth0.android.jwt.JWT
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.dornerel.biometric.interfaces.IRefreshTokenRepository
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.hpconnecteddevicesandroid.deviceutils.ValidicManager
import com.dornerel.pharmacy.api.FeatureFlagService
import com.dornerel.pharmacy.model.FeatureFlagApiInput
import com.dornerel.pharmacy.model.FeatureFlagResponse
import com.dornerel.pharmacy.model.GroceryTokenData
import com.dornerel.pharmacy.model.HealthSession
import com.dornerel.pharmacy.model.StatusBarModel
import com.dornerel.pharmacy.model.VaccineConfig
import com.dornerel.pharmacy.repository.GroceryAccessToken
import com.dornerel.pharmacy.repository.IGroceryTokenRepository
import com.dornerel.pharmacy.repository.IVaccinesRepository
import com.dornerel.pharmacy.util.Constants
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.FeatureFlags
import com.dornerel.pharmacy.util.HPSharedPreferences
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.pharmacy.util.analytics.BreadcrumbTracker
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.pharmacy.util.ui.ActionBarIcon
import com.validic.mobile.record.Record
import java.io.IOException
import java.net.URI
import java.net.URLEncoder
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.KoinComponent

/**
 * Gets its repositories and validicManager through the constructor, and passes the dispatcher
 * provider on to BaseObservableViewModel.
 */
class PharmacyActivityViewModel(
    dispatcherProvider: DispatcherProvider,
    private val vaccinesRepository: IVaccinesRepository,
    private val refreshTokenRepository: IRefreshTokenRepository,
    private val groceryTokenRepository: IGroceryTokenRepository,
    private val validicManager: ValidicManager
) : BaseObservableViewModel(dispatcherProvider), KoinComponent {

    /**
     * A one-shot event fired only by exitPharmacy, so an observer that subscribes again does not
     * re-run an exit it has already handled.
     */
    val exitSignal = SingleLiveEvent<Unit>()
    /**
     * Holds a string resource id. toolbarTitleStr carries a literal title for the same toolbar.
     */
    val toolbarTitle = MutableLiveData<Int>()
    val toolbarTitleStr = MutableLiveData<String>()
    val toolbarIcon = MutableLiveData<ActionBarIcon>()
    val featureFlag = MutableLiveData<Boolean>()
    val postMessageToFEListener = MutableLiveData<JSONObject>()
    val comingBackFromNotificationScreen = MutableLiveData<Boolean>()
    var currentStatusBarColor: StatusBarModel? = null
    var urlParams: Map<String, String>? = null
    /**
     * The private mutable source behind storeId. getGroceryToken fills it from
     * storeIdFromPreferences.
     */
    private val _storeId = MutableLiveData<String>()
    private val _zipCode = MutableLiveData<String>()
    val JWT_STORE = "str"
    /**
     * The claim name that getZipcode reads from the grocery JWT.
     */
    val JWT_ZIP = "zip"
    /**
     * Carries a success flag with either the token string or, on failure, the error message (empty
     * if the error has none).
     */
    val groceryToken = MutableLiveData<GroceryTokenData?>()
    val TAG = "PharmacyActivityViewModel"

    //Handle Navigation specific changes
    var pageName: String? = null
    /**
     * Compared with the companion section constants in setSpecificUrl. Any value that matches none
     * of them takes the generic deep-link path.
     */
    var pushSection: String? = null
    /**
     * Taken from the grocery JWT "uuid" claim. getRefreshTokenJsonPayload does nothing useful
     * while it is null.
     */
    var uuid: String? = null
    /**
     * When non-empty and no higher-priority case applies, setRedirectPath sends this URL through
     * checkSignInOrSignUpFlow.
     */
    var lastNavigationUrlBeforeSignUp: String = ""
    var bleRecords: ArrayList<Record> = ArrayList()
    var bleDeviceConnectionStatus: MutableLiveData<String> = MutableLiveData()
    /**
     * Set by setSpecificUrl. setRedirectPath uses it only while ifNavigationRequired is false, and
     * never clears it.
     */
    var specificUrl: String? = null
    /**
     * redirectPath and fallbackPath are the outputs of setRedirectPath.
     */
    var redirectPath: String? = ""
    var fallbackPath: String? = ""
    var fallbackUrl: String? = null
    /**
     * Has the highest priority in setRedirectPath and is reset to null there, so it is used at
     * most once.
     */
    var backFromVaccineSchedulerRedirectUrl: String? = null
    var timeZoneChanged = SingleLiveEvent<Unit>()
    /**
     * A path relative to Constants.baseUrl, written by setDivestCoURL and cleared by
     * setRedirectPath once used.
     */
    var divestCoUrl: String? = null
    /**
     * Set by the health sections of setSpecificUrl. It makes the default redirect the
     * health-dashboard sign-in instead of the pharmacy one.
     */
    var ifHealthWebViewTriggered = false
    /**
     * A JSON object string whose entries are appended once to a register URL and then dropped.
     */
    var queryParamsForHealthRegisterURL: String? = null
    /**
     * Each read of the getter wraps _storeId in a new LiveData that passes on only changed values.
     */
    val storeId: LiveData<String>
        get() = _storeId.distinctUntilChanged()
    val zipCode: LiveData<String>
        get() = _zipCode.distinctUntilChanged()
    var clearHistory = false
    /**
     * Chooses sign-in (true) or register (false) when setRedirectPath redirects from
     * lastNavigationUrlBeforeSignUp.
     */
    var isLoginButtonClicked = false

    /**
     * Signals the activity to exit the pharmacy flow.
     */
    fun exitPharmacy() {
        exitSignal.call()
    }

    /**
     * Set the title of the toolbar
     */
    fun setToolbarTitle(@StringRes titleRes: Int) {
        // postValue can be called from any thread; the value reaches observers later on the main
        // thread.
        toolbarTitle.postValue(titleRes)
    }

    /**
     * Set the home icon of the action bar
     */
    fun setHomeIcon(icon: ActionBarIcon) {
        toolbarIcon.postValue(icon)
    }

    var defaultStatusBarModel: StatusBarModel? = null

    /**Get the FeatureFlag Value**/
    suspend fun fetchFeatureFlagValue(input: FeatureFlagApiInput?, headerMap: Map<String?, String?>?): List<FeatureFlagResponse> {
        // Stays empty when the response is unsuccessful or its body is null. Exceptions thrown by
        // the call are not caught here.
        var responseList: List<FeatureFlagResponse> = emptyList()
        // Reads featureFlagUrl, so that field must be set before this is called. A new service
        // object is built on each call.
        val response = FeatureFlagService().getUsersService().getFeatureFlagStatus(featureFlagUrl, input, headerMap)
        if (response.isSuccessful)
            responseList = response.body() ?: emptyList()
        return responseList
    }

    /**DIVESTCO LOGIC**/
    var featureFlagUrl: String = ""
    var featureFlagHeader: Map<String, String>? = null
    /**
     * Part of interstitialKey, and posted as the store id on each grocery-token emission.
     */
    var storeIdFromPreferences: String = ""
    var fireBaseToken: String? = ""

    /**
     * v1 wins when the divestStore flag is on and checkInterstitialAcknowledged is true. Otherwise
     * v2 applies if its flag is on. Otherwise, or for a null list, divestCoUrl becomes null.
     * Example: only divestCoV2 on → "health/pharmacy/divestco?from=v2".
     */
    fun setDivestCoURL(featureFlagList: List<FeatureFlagResponse>?, context: Context) {
        var divestCoLink: String? = null
        if (featureFlagList != null) {
            when {
                checkFeatureFlagEnabled(featureFlagList, FeatureFlags.divestStore.value)
                        && checkInterstitialAcknowledged(context) -> divestCoLink = "health/pharmacy/divestco?from=v1"
                checkFeatureFlagEnabled(featureFlagList, FeatureFlags.divestCoV2.value) -> divestCoLink = "health/pharmacy/divestco?from=v2"
            }
        }
        this.divestCoUrl = divestCoLink
    }

    /**
     * Matches names case-insensitively, and any matching entry whose value is true is enough. A
     * null name matches only entries whose name is also null.
     */
    private fun checkFeatureFlagEnabled(featureFlagList: List<FeatureFlagResponse>, name: String?): Boolean {
        for (response in featureFlagList) {
            if (name.equals(response.featureFlagName, ignoreCase = true) && response.featureFlagValue) return true
        }
        return false
    }

    /**
     * Returns true if nothing has been acknowledged under interstitialKey, or if at least an hour
     * has passed since preferences.timeAcknowledged. Example: acknowledged at T → false at T+30
     * min, true at T+60 min.
     */
    fun checkInterstitialAcknowledged(context: Context): Boolean {
        val preferences = HPSharedPreferences(context)
        val key = interstitialKey
        return if (!preferences.getInterstitialAcknowledged(key)) {
            true
        } else System.currentTimeMillis() >= preferences.timeAcknowledged + 60 * 60 * 1000L // one hour
    }

    /**
     * Joins the session uuid, the store id and the flag name, so a change of user or store gives a
     * new key. A null uuid is written as "null".
     */
    val interstitialKey: String
        get() = HealthSession.uuid + storeIdFromPreferences + FeatureFlags.divestStore.value

    /**
     * Any decoding failure or missing claim leaves the value empty. The finally block always
     * posts, so zipCode may emit "".
     */
    fun getZipcode(groceryToken: String) {
        var value: String = "";
        try {
            val jwt = JWT(groceryToken)
            val claimZip = jwt.getClaim(JWT_ZIP)
            value = claimZip.asString() ?: ""
        } catch (e: Exception) {
            e.printStackTrace()

        } finally {
            _zipCode.postValue(value);
        }
    }

    fun getGroceryToken() {
        // Each call starts its own collection in viewModelScope, which ends when the ViewModel is
        // cleared. For each token it updates the session first, then store id, zip and token data.
        // catch also covers exceptions from the onEach body. It clears HealthSession, posts a
        // failure and logs; after that the flow completes.
        groceryTokenRepository.getGroceryTokenFlow().onEach { response: GroceryAccessToken ->
            setUuidInHealthSession(response.tokenString)
            _storeId.postValue(storeIdFromPreferences)
            getZipcode(response.tokenString)
            groceryToken.postValue(GroceryTokenData(true, response.tokenString))

        }.catch {
            HealthSession.clearData()
            groceryToken.postValue(GroceryTokenData(false, it.message ?: ""))
            BreadcrumbTracker("GROCERY_TOKEN_REFRESH_FLOW").
                    logBreadcrumbError("Error fetching renewed grocery token", it)
        }.launchIn(viewModelScope)
    }

    /**
     * A failed decode keeps the previous uuid, and the finally block still copies it into
     * HealthSession. The session is reset before that copy, so the check compares against the
     * previous user's uuid.
     */
    private fun setUuidInHealthSession(groceryJwtToken: String) {
        try {
            val jwt = JWT(groceryJwtToken)
            uuid = jwt.getClaim("uuid").asString()
            val uid = jwt.getClaim("uid").asString()
            validicManager.setUserID(uid ?: "")
            // Uses elapsedRealtime, which keeps counting through sleep and ignores wall-clock
            // changes. Example: exit at 100000 ms, now 800000 ms → 700000 > 600000, so the session
            // is cleared.
            if (HealthSession.healthToken != null) {
                // Reset the health session for another user or after 10 minutes outside the pharmacy
                if ((HealthSession.uuid != null && HealthSession.uuid != uuid)
                    || ((SystemClock.elapsedRealtime() - HealthSession.pharmacyExitTime) > 10 * 60 * 1000L)
                ) {
                    HealthSession.clearData()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            HealthSession.uuid = uuid
        }
    }

    fun onNewRefreshToken(token: String?) {
        // Runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            refreshTokenUpdate(token, this@PharmacyActivityViewModel)
        }
    }

    suspend fun getVaccineConfig() {
        val vaccineEnvelope = vaccinesRepository.getVaccineConfig()
        // Any status other than SUCCESS leaves the earlier PharmacyFlowHelper values as they were.
        if (vaccineEnvelope.status == DataWrapper.STATUS.SUCCESS) {
            // True only when the value equals 1. Null data gives false, 0 for the numeric flags
            // and "" for the strings.
            PharmacyFlowHelper.maintenanceMode =
                (vaccineEnvelope.data as VaccineConfig?)?.maintenanceMode == MAINTENANCE_MODE
            PharmacyFlowHelper.unifiedFlow =
                (vaccineEnvelope.data as VaccineConfig?)?.enableUnifiedFlow == IS_UNIFIED_FLOW
            PharmacyFlowHelper.enableOTCPopUpAND = (vaccineEnvelope.data as VaccineConfig?)?.enableOTCPopUpAND ?: 0
            PharmacyFlowHelper.enableCouponAND = (vaccineEnvelope.data as VaccineConfig?)?.enableCouponAND ?: 0
            PharmacyFlowHelper.enableWebViewAND = (vaccineEnvelope.data as VaccineConfig?)?.enableWebViewAND ?: 0
            PharmacyFlowHelper.dynamicWebViewChanges = (vaccineEnvelope.data as VaccineConfig?)?.dynamicWebViewChanges ?: ""
            PharmacyFlowHelper.enableRebrandingWebViewAND = (vaccineEnvelope.data as VaccineConfig?)?.enableRebrandingWebViewAND ?: 0
            PharmacyFlowHelper.externalizeLinks = (vaccineEnvelope.data as VaccineConfig?)?.externalizeLinks ?: ""
        }
    }

    fun getRefreshTokenJsonPayload(): LiveData<String?> {
        // A new LiveData is built on each call, so callers must observe the one returned.
        val refreshTokenJsonPayload = MutableLiveData<String?>()
        if (uuid != null) {
            viewModelScope.launch {
                val refreshToken = refreshTokenRepository.getRefreshToken(uuid!!)
                // A null token yields a null value. Otherwise it yields
                // {"action":"REFRESH_TOKEN_FROM_NATIVE_LAYER","refreshToken":...}.
                refreshTokenJsonPayload.value = refreshToken?.let {
                    val refreshTokenObj = JSONObject()
                    refreshTokenObj.put("action", "REFRESH_TOKEN_FROM_NATIVE_LAYER")
                    refreshTokenObj.put("refreshToken", refreshToken)
                    refreshTokenObj.toString()
                }
            }
        } else {
            // Set synchronously, so the caller needs to be on the main thread.
            refreshTokenJsonPayload.value = null
        }

        return refreshTokenJsonPayload
    }


    /**
     * The first matching section wins, and a URL that matches none returns "". Only the two
     * dashboards and FHI orders get the extra register params. FHI orders have no sign-in target.
     * Example: ".../health/fhi/orders/7?x=1" when not logging in →
     * "health/users/register-user?redirectTo=/health/fhi/orders/7". An unparsable URL makes
     * URI.create throw.
     */
    fun checkSignInOrSignUpFlow(url: String, isLoginClicked: Boolean): String {
        var redirectionUrl = ""

        if (url.contains("health/pharmacy/dashboard")) {
            redirectionUrl = if (isLoginClicked) {
                "health/users/signin?redirectTo=/health/pharmacy/dashboard"
            } else {
                addQueryParamsForRegisterUrl("health/users/register-user?redirectTo=/health/pharmacy/dashboard")
            }
        } else if (url.contains("health/dashboard")) {
            redirectionUrl = if (isLoginClicked) {
                "health/users/signin?redirectTo=/health/dashboard"
            } else {
                addQueryParamsForRegisterUrl("health/users/register-user?redirectTo=/health/dashboard")
            }
        } else if (url.contains("health/nutrition")) {
            redirectionUrl = if (isLoginClicked) {
                "health/users/signin?redirectTo=/health/nutrition"
            } else {
                "health/users/register-user?redirectTo=/health/nutrition"
            }
        } else if (url.contains("health/rewards")) {
            redirectionUrl = if (isLoginClicked) {
                "health/users/signin?redirectTo=/health/rewards"
            } else {
                "health/users/register-user?redirectTo=/health/rewards"
            }
        } else if (url.contains("health/health-services")) {
            redirectionUrl = if (isLoginClicked) {
                "health/users/signin?redirectTo=/health/health-services"
            } else {
                "health/users/register-user?redirectTo=/health/health-services"
            }
        } else if (url.contains("health/fhi/orders/") && !isLoginClicked) {
            redirectionUrl = addQueryParamsForRegisterUrl(
                "health/users/register-user?redirectTo=" + URI.create(url).path
            )
        }
        return redirectionUrl
    }

    /**
     * Appends "&key=value" for each JSON entry. Example: {"a":"1"} → base + "&a=1". Invalid JSON
     * throws JSONException.
     */
    private fun addQueryParamsForRegisterUrl(baseUrl: String): String {
        var newUrl = baseUrl
        if (queryParamsForHealthRegisterURL != null) {
            val queryParamObj = JSONObject(queryParamsForHealthRegisterURL)
            val iterator: MutableIterator<*> = queryParamObj.keys()
            while (iterator.hasNext()) {
                val currentKey = iterator.next().toString()
                val currentValue = queryParamObj[currentKey]
                val keyVal = "$currentKey=$currentValue"
                newUrl += "&$keyVal"
            }
            // Cleared so that only the first register URL built gets these params.
            queryParamsForHealthRegisterURL = null
        }
        return newUrl
    }

    /**
     * Covers the same sections as checkSignInOrSignUpFlow except FHI orders. "pharmacy/dashboard"
     * also matches paths outside "health/".
     */
    fun checkIfDashboardUrlRedirect(url: String): Boolean {
        return (url.contains("pharmacy/dashboard")
                || url.contains("health/dashboard")
                || url.contains("health/nutrition")
                || url.contains("health/rewards")
                || url.contains("health/health-services"))
    }


    fun setRedirectPath() {
        // The first matching case wins. The scheduler URL and divestCoUrl are nulled once used,
        // but specificUrl is kept.
        when {
            backFromVaccineSchedulerRedirectUrl != null -> {
                redirectPath = backFromVaccineSchedulerRedirectUrl
                fallbackPath = backFromVaccineSchedulerRedirectUrl
                backFromVaccineSchedulerRedirectUrl = null
            }
            divestCoUrl != null -> {
                redirectPath = Constants.baseUrl + divestCoUrl
                fallbackPath = Constants.baseUrl + "health/pharmacy/dashboard"
                divestCoUrl = null
            }
            (specificUrl != null && !ifNavigationRequired) -> {
                redirectPath = specificUrl
                fallbackPath = fallbackUrl
            }
            lastNavigationUrlBeforeSignUp.isNotNullOrEmpty() -> {
                // The guest refill and transfer pages are treated as the pharmacy dashboard. Any
                // URL that checkSignInOrSignUpFlow doesn't match leaves redirectPath as the bare
                // base URL.
                val isGuestFhi = lastNavigationUrlBeforeSignUp.endsWith("health/pharmacy/guest-refill?from=pharmacy") ||
                        lastNavigationUrlBeforeSignUp.endsWith("health/pharmacy/guest-transfer-prescription")
                redirectPath = Constants.baseUrl + checkSignInOrSignUpFlow(
                    if (isGuestFhi) "health/pharmacy/dashboard" else lastNavigationUrlBeforeSignUp,
                    isLoginButtonClicked
                )
                fallbackPath = Constants.baseUrl + "health/dashboard"
            }
            ifHealthWebViewTriggered -> {
                redirectPath = Constants.baseUrl + "health/users/signin?redirectTo=/health/dashboard"
                fallbackPath = Constants.baseUrl + "health/dashboard"
            }
            else -> {
                redirectPath = Constants.baseUrl + "health/users/signin?redirectTo=/health/pharmacy/dashboard"
                fallbackPath = Constants.baseUrl + "health/pharmacy/dashboard"
            }
        }
    }

    fun setSpecificUrl() {
        // The known sections set both URLs and return early. Any other value builds a generic
        // deep-link route from pageName.
        when (pushSection) {
            PHARMACY_DASHBOARD -> {
                specificUrl = Constants.baseUrl + "health/pharmacy/dashboard"
                fallbackUrl = Constants.baseUrl + "health/pharmacy/dashboard"
                return
            }

            HEALTH_ACTION_CENTER -> {
                ifHealthWebViewTriggered = true
                // A URL on another origin, or one that is missing, leaves specificUrl null, so
                // setRedirectPath skips it.
                specificUrl = urlParams?.get(SPECIFIC_URL_KEY)?.let { urlOnBaseOrigin(it) }
                fallbackUrl = Constants.baseUrl + "health/dashboard"
                return
            }

            HEALTH_DASHBOARD -> {
                ifHealthWebViewTriggered = true
                specificUrl = Constants.baseUrl + "health/dashboard"
                fallbackUrl = Constants.baseUrl + "health/dashboard"
                return
            }

            HEALTH_NUTRITION_INSIGHTS -> {
                fallbackUrl = Constants.baseUrl + "health/dashboard"
                val orderId = urlParams?.get("orderId")
                // Without an orderId the target falls back to the health dashboard.
                specificUrl = orderId?.let {
                    addUtmParametersToUrl(Constants.baseUrl + "health/fhi/orders/" + it)
                } ?: fallbackUrl
                return
            }

            PHARMACY_DUG -> {
                // With null urlParams, specificUrl keeps its earlier value. A missing key shows up
                // as "null" in the template.
                urlParams?.let { params ->
                    val prescriptionsPath = "/health/pharmacy/prescriptions?orderType=${params["orderType"]}" +
                            "&storeId=${params["storeId"]}&orderId=${params["orderId"]}" +
                            "&displayStartTS=${params["displayStartTS"]}&displayEndTS=${params["displayEndTS"]}"
                    // URLEncoder.encode(String, Charset) is only available from API 33
                    val encodedPath = if (Build.VERSION.SDK_INT > 32) {
                        // The whole path, including "?", "&" and "=", is encoded so that it
                        // travels as a single value.
                        URLEncoder.encode(prescriptionsPath, Charsets.UTF_8)
                    } else {
                        URLEncoder.encode(prescriptionsPath)
                    }
                    specificUrl = Constants.baseUrl + Constants.DUG_URL + encodedPath + "&linkType=plain"
                }
                fallbackUrl = Constants.baseUrl + "health/pharmacy/dashboard"
                return
            }

            RX_DETAILS -> {
                specificUrl = urlParams?.get(SPECIFIC_URL_KEY)?.let { urlOnBaseOrigin(it) }
                fallbackUrl = Constants.baseUrl + "health/pharmacy/dashboard"
                return
            }
        }
        // Also resets the flag to false for any section other than HEALTH_DEEP_LINK.
        ifHealthWebViewTriggered = pushSection == HEALTH_DEEP_LINK
        // A null pageName leaves specificUrl null.
        specificUrl =
            pageName?.let { Constants.baseUrl + DEEP_LINK_ROUTING_URL + pageName }
        // Only keys listed in ACCEPTED_URL_PARAMS are appended. Example: pageName "x", params
        // {a=1} with "a" accepted → base + "health/loadDeepLink?route=x&a=1".
        specificUrl?.run {
            urlParams?.forEach { entry ->
                if (Constants.ACCEPTED_URL_PARAMS.contains(entry.key)) {
                    specificUrl += "&" + entry.key + "=" + entry.value
                }
            }
        }
        fallbackUrl = if (pushSection == HEALTH_DEEP_LINK) {
            Constants.baseUrl + "health/dashboard"
        } else {
            Constants.baseUrl + "health/pharmacy/dashboard"
        }
    }

    /**
     * Scheme and host are compared ignoring case, but ports must match exactly: -1 when absent, so
     * an explicit default port counts as different. Relative URLs have no host and give null, and
     * malformed URLs give null through the catch.
     */
    private fun urlOnBaseOrigin(url: String): String? {
        return try {
            val base = URI.create(Constants.baseUrl)
            val target = URI.create(url)
            if (target.host != null
                && target.scheme.equals(base.scheme, ignoreCase = true)
                && target.host.equals(base.host, ignoreCase = true)
                && target.port == base.port
            ) url else null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Adds the utm_ params in map order, starting with "?" if the URL has none. Example:
     * ".../orders/5" with {utm_source=a, utm_medium=b} → ".../orders/5?utm_source=a&utm_medium=b".
     */
    private fun addUtmParametersToUrl(url: String): String {
        var queryChar = if (url.contains('?')) "&" else "?"
        var utmParams = ""
        urlParams?.filter { it.key.startsWith(UTM_PREFIX) }
            ?.forEach { key, value ->
                utmParams += "$queryChar$key=$value"
                queryChar = "&"
            }
        return url + utmParams
    }

    fun checkIfSignInUrlPattern(url: String): Boolean {
        // The same sign-in targets that checkSignInOrSignUpFlow builds for these five sections.
        return (url.contains("health/users/signin?redirectTo=/health/pharmacy/dashboard")
                || url.contains("health/users/signin?redirectTo=/health/dashboard")
                || url.contains("health/users/signin?redirectTo=/health/nutrition")
                || url.contains("health/users/signin?redirectTo=/health/rewards")
                || url.contains("health/users/signin?redirectTo=/health/health-services"))
    }

    fun canGoBackFromCurrentUrl(url: String): Boolean {
        // Both conditions must hold: the URL is a sign-in or deep-link page, and a fallback
        // exists.
        return (checkIfSignInUrlPattern(url) || checkIfDeepLinkUrlPattern(url)) &&
                fallbackUrl.isNotNullOrEmpty()
    }

    fun checkIfDeepLinkUrlPattern(url: String): Boolean {
        return (url.contains("fromDeepLink=true")
                || url.contains("isDeepLink=true"))
    }

    /**
     * True only for the nutrition-insights section with a non-empty orderId and authCode. Null
     * params give false.
     */
    fun isFromDugCheckIn(): Boolean {
        return pushSection == HEALTH_NUTRITION_INSIGHTS && urlParams?.let { params ->
            params["orderId"].isNotNullOrEmpty() && params["authCode"].isNotNullOrEmpty()
        } ?: false
    }

    /**
     * Every failure path passes "locationNotFound": no coarse permission, no cached location, a
     * geocoder IOException, no non-blank state, or a task failure. Locale.US fixes the language of
     * the returned names.
     */
    fun getState(context: Context, callback: (String) -> Unit) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val fusedLocationClient: FusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(context)

            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                        val geocoder = Geocoder(context, Locale.US)
                        val addresses = try {
                            geocoder.getFromLocation(location.latitude, location.longitude, 1)
                        } catch (e: IOException) {
                            null
                        }
                        // At most one address is requested. Its first non-blank adminArea is used.
                        val state = (addresses ?: emptyList()).mapNotNull { it.adminArea }
                            .firstOrNull { it.isNotBlank() } ?: "locationNotFound"

                        callback(state)
                    } else {
                        callback("locationNotFound")
                    }
                }
                .addOnFailureListener { callback("locationNotFound") }
        } else {
            callback("locationNotFound")
        }
    }

    /**
     * While true, setRedirectPath ignores specificUrl.
     */
    var ifNavigationRequired = false
    var stateLocationLiveData: MutableLiveData<String> = MutableLiveData()

    companion object {
        // The page name is appended straight after "route=".
        private const val DEEP_LINK_ROUTING_URL = "health/loadDeepLink?route="
        private const val PHARMACY_DUG = "pharmacyDug"
        private const val RX_DETAILS = "rxDetails"
        private const val PHARMACY_DASHBOARD = "pharmacyDashboard"
        private const val HEALTH_DASHBOARD = "healthDashboard"
        private const val HEALTH_DEEP_LINK = "healthDeepLink"
        private const val HEALTH_ACTION_CENTER = "healthActionCenter"
        private const val HEALTH_NUTRITION_INSIGHTS = "healthNutritionInsights"
        // The urlParams key whose value is a full URL that is checked by urlOnBaseOrigin.
        private const val SPECIFIC_URL_KEY = "af_web_dp"
        private const val UTM_PREFIX = "utm_"
        const val MAINTENANCE_MODE: Int = 1

        //Unified Flow Integration
        const val IS_UNIFIED_FLOW: Int = 1

        // Whole minutes until the token's expiry, truncated toward zero. Negative once expired,
        // and 0 without an expiry claim. Example: 150 s left → 2, 90 s past → -1.
        fun GroceryAccessToken.getTimeUntilExpiration(): Long = this.jwt.expiresAt?.let { expiryDate ->
            val currentTimeMillis = Date().time
            val timeDifferenceMillis = expiryDate.time - currentTimeMillis
            TimeUnit.MILLISECONDS.toMinutes(timeDifferenceMillis)
        } ?: 0L


    }
}
