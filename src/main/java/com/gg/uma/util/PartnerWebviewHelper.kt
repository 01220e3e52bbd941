/*
 * Opens a partner web view by fetching a token, packing user details into a JSON string and
 * showing a PartnerWebviewFragment. createPartnerWebview stores the request in this object's
 * shared fields and starts one of two token fetches on an IO coroutine. Each fetch stores the JSON
 * in authToken and returns to the main thread for initiateWebView. On the initial flow that method
 * builds the config, shows the fragment and registers view-model observers once per activity.
 * Later token requests from the web view come back through those observers and only push a
 * refreshed token. The fetch, config and observer code all read partnerType, which only
 * createPartnerWebview sets.
 */
package com.gg.uma.util

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.obdaria.core.analytics.analytics.getAdobeVisitorInfo
import com.gg.uma.api.util.Utils
import com.gg.uma.constants.Constants
import com.google.gson.JsonObject
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.PartnerAccessToken
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.PartnerConfig
import com.dornerel.core.component.ui.PartnerWebviewFragment
import com.dornerel.core.component.viewmodel.PartnerWebViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.OktaMfaEnvPreferences
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * Helper object to manage various Partner Webview screens like Khoros, Student Discount, Episodic Games, Schedule and Save and FP Sheer.
 */
object PartnerWebviewHelper {

    /**
     * Set only by createPartnerWebview. Because it is lateinit, reading it earlier throws, whether
     * from a fetch or an observer. The observers read it when an event arrives, so they follow the
     * most recently opened partner.
     */
    private lateinit var partnerType: Constants.Partner
    /**
     * When true, the first token fetch asks for the partner's own scope. initiateWebView clears it
     * after the initial flow, so later refresh fetches ask for OFFLINE_ACCESS.
     */
    private var isAccessScopedToClient = false
    var isFromPDP = false
    var analyticsNavData: Bundle? = null
    /**
     * Decides what initiateWebView does with a fetched token: INITIAL_FLOW opens a new web view,
     * and any other value only hands the token to the open one. It is reset on each
     * createPartnerWebview and overwritten by the web view's callAuthToken requests.
     */
    private var flowType: String = INITIAL_FLOW
    /**
     * Weak so this object does not keep the activity alive. It is compared by identity so that
     * observers are not registered twice on the same activity.
     */
    private var tokenObserversOwner: WeakReference<MainActivity>? = null
    /**
     * Set to true on the initial Student Discount flow and never cleared in this object.
     */
    var isCameFromStudentDiscount: Boolean = false
    var isFromProfile: Boolean = false
    /**
     * Holds the JSON payload built by setUserAuthTokenDetails, not a bare token. It is written on
     * the IO thread before the switch to Main that reads it.
     */
    var authToken = ""
    /**
     * Read, together with bannerRank, only by the Khoros loading observer as analytics data;
     * nothing in this object assigns either.
     */
    var bannerTitle: String? = null
    var bannerRank: String? = null
    private const val INITIAL_FLOW = "initial-flow"
    const val REFRESH_TOKEN = "refresh_token"
    const val OFFLINE_ACCESS = "offline_access"
    private const val JSON_KEY_UUID_ALL_CAP = "UUID"
    private const val JSON_KEY_GUID = "guid"
    private const val JSON_KEY_PREFERENCE = "preference"
    private const val JSON_AUTH_TOKEN = "authToken"
    private const val JSON_STORE_ID = "storeID"
    private const val JSON_ZIP_CODE_LOWERCASE = "zipcode"
    private const val JSON_ZIP_CODE = "zipCode"
    private const val JSON_SHOP_ZIP_CODE = "shopZipcode"
    private const val JSON_ENV = "env"
    /**
     * Format for a script URL: the first argument is a function name, and the second is passed to
     * it inside single quotes.
     */
    const val KHOROS_JAVASCRIPT = "javascript:%s('%s')"
    const val KHOROS_USERNAME = "obdaria"
    const val KHOROS_PD = "KHOROS_PD_PLACEHOLDER"

    /**
     * Method to create any partner web view by passing the current partner.
     * Like KHOROS, EPISODIC, SCHEDULE_SAVE, STUDENT_DISCOUNT, etc
     *
     * @param partnerType          Current partner type
     * @param isAccessScopedToClient   True if partner scope need to change while fetching partner access token
     * @param isFromPDP   True if request came from PDP
     * @param analyticsNavData   Optional param, any analytics related data need to send to Webview module
     * @param isFromProfile   True if request came from profile
     * @param newPage, isTrackingPrivacy, isSubscription, navigate   Where other callers say the
     * request came from (a new page, the tracking-privacy notice, a subscription, a menu link); the
     * web view opens the same way for each.
     */
    fun createPartnerWebview(
        partnerType: Constants.Partner,
        isAccessScopedToClient: Boolean = false,
        isFromPDP: Boolean = false,
        analyticsNavData: Bundle? = null,
        isFromProfile: Boolean = false,
        newPage: Boolean = false,
        isTrackingPrivacy: Boolean = false,
        isSubscription: Boolean = false,
        navigate: Boolean = false
    ){
        // Every call overwrites the shared state, so a second open replaces the partner, flags and
        // analytics data that observers of the first also read.
        this.partnerType = partnerType
        this.isAccessScopedToClient = isAccessScopedToClient
        this.isFromPDP = isFromPDP
        this.isFromProfile = isFromProfile
        // Reset so the next fetched token opens a new web view rather than refreshing one already
        // open.
        flowType = INITIAL_FLOW
        this.analyticsNavData = analyticsNavData

        // Only a MainActivity UI context can host the web view; any other context, or none, just
        // logs and opens nothing.
        val mainActivity = Settings.GetSingltone().uiContext as? MainActivity
        mainActivity?.let {
            // The choice is made by scope string. A partner whose scope equals the Schedule and
            // Save or FP Sheer scope gets an Okta access token; every other partner gets a partner
            // access token.
            if (partnerType.scope == Constants.Partner.SCHEDULE_SAVE.scope || partnerType.scope == Constants.Partner.FP_SHEER.scope) {
                fetchOktaAccessTokenData(it)
            } else {
                fetchPartnerTokenData(it)
            }
        } ?: LogAdapter.error(this.javaClass.simpleName, "Activity is null")
    }

    /**
     * Picks one of three ways to show the fragment and registers the token observers afterwards.
     * The work is posted with runOnUiThread, so the fragment transaction happens on the UI thread
     * whichever thread the visitor-info callback uses.
     */
    internal fun initWebview(activity: MainActivity, config: ModuleConfig<Parcelable, Parcelable, Any>) {
        val currentFragment = Utils.getCurrentDisplayingUMAFragment(activity)
        // Holds the parent fragment's root View, not a controller. It is non-null only when the
        // current fragment sits inside a parent that has a view, and that case selects the
        // navigation-graph route.
        val navController = currentFragment?.parentFragment?.view
        activity.runOnUiThread {
            // From a product page the fragment is added on top, so the page underneath stays in
            // place and is shown again when the back stack pops.
            if (isFromPDP) {
                activity.fm.beginTransaction()
                    .add(R.id.fragment_container, PartnerWebviewFragment.newInstance(config), PartnerWebviewFragment.TAG)
                    .addToBackStack(PartnerWebviewFragment.TAG)
                    .commit()
                setTokenObservers(activity)
            } else if (navController != null) {
                try {
                    activity.showBottomNavigationBar(false)
                    // Shadows the outer View with the controller found from it. The lookup or the
                    // navigate call can throw; that is logged below, and observers are not
                    // registered for this open.
                    val navController = Navigation.findNavController(navController)
                    val bundle = Bundle().apply {
                        // The config travels in the argument bundle under the key moduleConfig.
                        putParcelable("moduleConfig", config)
                    }
                    navController.navigate(R.id.partnerWebview, bundle)
                    setTokenObservers(activity)
                } catch (e: Exception) {
                    LogAdapter.error(
                        javaClass.simpleName,
                        "Cannot find nav controller: $e"
                    )
                }
            } else {
                // Fallback when there is no parent view: the fragment replaces whatever is in
                // fragment_container, and the transaction goes on the back stack under the
                // fragment's tag.
                activity.fm.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        PartnerWebviewFragment.newInstance(config),
                        PartnerWebviewFragment.TAG
                    )
                    .addToBackStack(PartnerWebviewFragment.TAG)
                    .commit()
                setTokenObservers(activity)
            }
        }
    }



    /**
     * The when has no else, so it must name every partner value. Adding a partner means adding its
     * config here, or the code stops compiling.
     */
    private fun getConfig(): ModuleConfig<Parcelable, Parcelable, Any> {
         return when (partnerType) {
            Constants.Partner.KHOROS -> {
                com.dornerel.mcommerce.android.util.Utils.getKhorosConfig()
            }
            Constants.Partner.EPISODIC -> {
                com.dornerel.mcommerce.android.util.Utils.getEpisodicConfig()
            }
            Constants.Partner.SCHEDULE_SAVE -> {
                Utils.getScheduleSaveConfig()
            }
             Constants.Partner.STUDENT_DISCOUNT -> {
                Utils.getStudentDiscountConfig()
            }
             Constants.Partner.FP_SHEER -> {
                Utils.getFPSheerConfig()
             }
         }
    }

    /**
     * Built fresh from preferences on each call, on the IO thread inside the fetch methods. Okta
     * MFA users get the MFA environment's host, token and discovery URIs, no client secret and the
     * flag true. Others get the classic Okta settings with their client secret and the flag false.
     * Both request a refresh-token grant.
     */
    internal fun getPartnerClientMap(): ClientMap {
        val oktaPreferences = OktaPreferences(Settings.GetSingltone().appContext)
        val oktaMfaPreferences = OktaMfaPreferences(Settings.GetSingltone().appContext)
        val oktaEnvPreferences = OktaMfaEnvPreferences(Settings.GetSingltone().appContext)
        // Example: a scoped first open of a partner with scope X requests X. Once initiateWebView
        // has cleared the flag, a later refresh requests offline_access.
        val scope = if (isAccessScopedToClient) {
            partnerType.scope
        } else {
            OFFLINE_ACCESS
        }

        return if (oktaMfaPreferences.isOktaMfaUser()) {
            ClientMap(
                oktaEnvPreferences.getHostName(), oktaEnvPreferences.getTokenUri(), oktaEnvPreferences.getDiscoveryUri(),
                oktaEnvPreferences.getClientId(), null, true, scope, REFRESH_TOKEN
            )
        } else {
            ClientMap(
                oktaPreferences.getOktaHostName(), oktaPreferences.getOktaUri(), oktaPreferences.getOktaAuthnUrl(), oktaPreferences.getClientId(),
                oktaPreferences.getClientSecret(), false, scope, REFRESH_TOKEN
            )
        }
    }

    private fun setTokenObservers(mainActivity: MainActivity) {
        // Observers are registered once per activity; later opens reuse them.
        if (tokenObserversOwner?.get() === mainActivity) return
        // A different activity instance fails the identity check above and gets its own set of
        // observers.
        tokenObserversOwner = WeakReference(mainActivity)
        val webviewModel = ViewModelProvider(mainActivity)[PartnerWebViewModel::class.java]

        // The web view asks for a token through this event. The flow value it sends replaces
        // flowType, so unless that value is INITIAL_FLOW, the fetched token is handed over by
        // setRefreshToken instead of opening another web view.
        webviewModel.callAuthToken.observe(mainActivity) { flow ->
            flowType = flow
            if (partnerType.scope == Constants.Partner.SCHEDULE_SAVE.scope || partnerType.scope == Constants.Partner.FP_SHEER.scope) {
                fetchOktaAccessTokenData(mainActivity)
            } else {
                fetchPartnerTokenData(mainActivity)
            }
        }

        // The loading value itself is ignored. Only Episodic and Khoros report a screen state; the
        // other partners do nothing.
        webviewModel.webViewLoading.observe(mainActivity) { _ ->
            when(partnerType){
                Constants.Partner.EPISODIC -> {
                    Util.episodicDivisionGamesWebpageTrackState(true, analyticsNavData)
                }
                Constants.Partner.KHOROS -> {
                    val dataHashMap = HashMap<DataKeys, Any?>().apply {
                        this[DataKeys.BANNER_TITLE] = bannerTitle
                        this[DataKeys.RANK] = bannerRank
                    }
                    AnalyticsReporter.trackState(AnalyticsScreen.COMMUNITY, dataHashMap)
                }
                else -> {
                    // no-op
                }
            }
        }

        // Each deep-link URL from the page is turned into a parameter map for AppsFlyer rather
        // than being navigated to directly.
        webviewModel.webViewDeepLink.observe(mainActivity) { url ->
            launchDeepLinkFromWebview(url)
        }

        // Only a true value acts and false is ignored; the deals-tab event below works the same
        // way.
        webviewModel.popBackStackTillHome.observe(mainActivity) { flow ->
            if (flow) {
                mainActivity.clearAllSubScreensTillHome()
            }
        }

        webviewModel.navigateToDealsTab.observe(mainActivity) { launchNow ->
            if (launchNow) {
                mainActivity.launchAllDeals(false)
            }
        }
    }

    /**
     * Builds the client map and asks the repository for a partner token without forcing a refresh,
     * off the main thread. It then turns the result into the JSON payload and resumes on Main
     * before calling initiateWebView.
     */
    private fun fetchPartnerTokenData(activity: MainActivity) {
        val webviewModel = ViewModelProvider(activity)[PartnerWebViewModel::class.java]
        val tokenProvider = TokenRepository(Settings.GetSingltone().appContext)
        CoroutineScope(Dispatchers.IO).launch {
            val partnerClient = getPartnerClientMap()
            val response = tokenProvider.getPartnerAccessToken(
                shouldForceRefreshToken = false,
                clientMap = partnerClient, scope = partnerType.scope
            )
            // A null output still yields a payload, because setUserAuthTokenDetails writes an
            // empty string for the token.
            val tokenData = (response as BaseNetworkResult<PartnerAccessToken?>).getOutputContent()
            authToken = setUserAuthTokenDetails(response = tokenData, scope = partnerType.scope)
            withContext(Dispatchers.Main) {
                initiateWebView(activity, webviewModel)
            }
        }
    }

    /**
     * Same path as fetchPartnerTokenData, except that it requests an Okta access token and passes
     * it as oktaResponse, which selects the Okta branch of the payload builder.
     */
    private fun fetchOktaAccessTokenData(activity: MainActivity) {
        val webviewModel = ViewModelProvider(activity)[PartnerWebViewModel::class.java]
        val tokenProvider = TokenRepository(Settings.GetSingltone().appContext)
        CoroutineScope(Dispatchers.IO).launch {
            val partnerClient = getPartnerClientMap()
            val response = tokenProvider.getAccessToken(
                shouldForceRefreshToken = false,
                clientMap = partnerClient, scope = partnerType.scope
            )
            val tokenData = (response as BaseNetworkResult<OktaAccessToken?>).getOutputContent()
            authToken = setUserAuthTokenDetails(oktaResponse = tokenData, scope = partnerType.scope)
            withContext(Dispatchers.Main) {
                initiateWebView(activity, webviewModel)
            }
        }
    }

    /**
     * Called on the main thread after every token fetch. flowType decides between opening the web
     * view and refreshing its token.
     */
    internal fun initiateWebView(activity: MainActivity, viewModel: PartnerWebViewModel) {
        if (flowType == INITIAL_FLOW) {
            // Cleared so that token requests made later by the open web view use the
            // offline_access scope.
            isAccessScopedToClient = false
            if (partnerType == Constants.Partner.STUDENT_DISCOUNT) {
                isCameFromStudentDiscount = true
            }

            // Chatbot cookies are cleared only when the feature flag is on, the user has used the
            // chatbot, and the partner is Student Discount or Schedule and Save.
            if (UtilFeatureFlagRetriever.isClearChatBotCookieEnabled()
                && UserPreferences(Settings.GetSingltone().appContext).hasUsedChatBot ) {
                if (partnerType == Constants.Partner.STUDENT_DISCOUNT || partnerType == Constants.Partner.SCHEDULE_SAVE) {
                    Utils.clearChatbotCookies()
                }
            }

            val config = getConfig()
            val moduleData = config.moduleData
            // If moduleData is any other type, the URL sent to the visitor-info call is empty.
            val moduleDataConfig = if (moduleData is PartnerConfig) moduleData else null
            val url = moduleDataConfig?.url ?: ""
            // The web view opens only inside this callback. For Khoros, Student Discount and
            // Schedule and Save, a non-empty result replaces the config URL. An empty or null
            // result, or any other partner, keeps the URL from the config.
            getAdobeVisitorInfo(url) { s ->
                if (partnerType == Constants.Partner.KHOROS
                    || partnerType == Constants.Partner.STUDENT_DISCOUNT
                    || partnerType == Constants.Partner.SCHEDULE_SAVE) {
                        // Replace the url with the one carrying the Adobe visitor info
                        if (isNotNullOrEmpty(s)) {
                        config.moduleData = moduleDataConfig?.copy(url = s!!)
                        }
                }
                initWebview(activity, config)
            }

        } else {
            // Refresh case: the payload just fetched goes to the open web view instead of a new
            // one.
            viewModel.setRefreshToken(authToken)
        }
    }


    /**
     * Builds the JSON payload passed to the partner web view.
     * The fields differ based on the partner scope and on which token was fetched.
     */
    private fun setUserAuthTokenDetails(
        oktaResponse: OktaAccessToken? = null,
        response: PartnerAccessToken? = null,
        scope: String
    ): String {
        var userDetails = ""
        val jsonObject = JsonObject()
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        // This start value never reaches the JSON, because both branches that write preference
        // assign it first.
        var preference = "pickup"

        // Khoros
        if (scope == Constants.Partner.KHOROS.scope) {
            // For the Khoros scope, banner and lowercase zipcode are added first. With a partner
            // token and a scope other than the Student Discount scope, the last branch then adds
            // token, giving the keys banner, zipcode and token.
            jsonObject.addProperty("banner", Settings.GetSingltone().appBanner.hostName)
            jsonObject.addProperty(JSON_ZIP_CODE_LOWERCASE, userPreferences.postalCode)
        }

        // Schedule and Save, FPSheer
        if (oktaResponse != null) {
            // An Okta token comes only from the Schedule and Save or FP Sheer path. Both get
            // banner, guid, uuid, storeID and token, with an empty token when the raw value is
            // null.
            jsonObject.addProperty("banner", Settings.GetSingltone().appBanner.hostName)
            jsonObject.addProperty(JSON_KEY_GUID, userPreferences.safeCustGuID)
            jsonObject.addProperty("uuid", userPreferences.safeCustUuID)
            jsonObject.addProperty(JSON_STORE_ID, userPreferences.storeId)
            jsonObject.addProperty("token", oktaResponse.getRawValue() ?: "")

            // FP Sheer adds customerId, zipcode and env, which is the server environment in
            // lowercase. The other Okta scope adds preference and camel-case zipCode instead.
            if (scope == Constants.Partner.FP_SHEER.scope) {
                jsonObject.addProperty("customerId", userPreferences.safeCustGuID)
                jsonObject.addProperty("zipcode", userPreferences.postalCode)
                jsonObject.addProperty(JSON_ENV, Utils.getServerEnvironment().lowercase())
            } else {
                val selectedDeliveryType = DeliveryTypePreferences(
                    Settings.GetSingltone().appContext
                ).getSelectedDeliveryPreferenceType()
                // Worked mapping: selected type 3 gives instore, 6 gives pickup, and any other
                // number, such as 0, gives delivery.
                when (selectedDeliveryType) {
                    3 ->  preference = "instore"
                    6 ->  preference = "pickup"
                    else -> {
                        preference = "delivery"
                    }
                }
                jsonObject.addProperty(JSON_KEY_PREFERENCE, preference)
                jsonObject.addProperty(JSON_ZIP_CODE, userPreferences.postalCode)
            }
        }
        // Student Discount
        else if (scope == Constants.Partner.STUDENT_DISCOUNT.scope) {
            // Student Discount uses the same delivery mapping and sends the token as authToken. It
            // puts the ZIP code under both shopZipcode and zipCode, and the UUID under the
            // upper-case key UUID.
            val selectedDeliveryType = DeliveryTypePreferences(
                Settings.GetSingltone().appContext
            ).getSelectedDeliveryPreferenceType()
            when (selectedDeliveryType) {
                3 ->  preference = "instore"
                6 ->  preference = "pickup"
                else -> {
                    preference = "delivery"
                }
            }
            jsonObject.addProperty(JSON_AUTH_TOKEN, response?.getRawValue() ?: "")
            jsonObject.addProperty("customerId", userPreferences.safeCustGuID)
            jsonObject.addProperty("banner", Settings.GetSingltone().appBanner.hostName)
            jsonObject.addProperty(JSON_SHOP_ZIP_CODE, userPreferences.postalCode)
            jsonObject.addProperty("email", userPreferences.email)
            jsonObject.addProperty(JSON_ZIP_CODE, userPreferences.postalCode)
            jsonObject.addProperty(JSON_KEY_PREFERENCE, preference)
            jsonObject.addProperty(JSON_STORE_ID, userPreferences.storeId)
            jsonObject.addProperty(JSON_KEY_GUID, userPreferences.safeCustGuID)
            jsonObject.addProperty(JSON_KEY_UUID_ALL_CAP, userPreferences.safeCustUuID)
        }
        // Other partners using the partner access token
        else {
            // Any remaining partner gets only a token key; a null response gives an empty string.
            jsonObject.addProperty("token", response?.getRawValue() ?: "")
        }
        // Gson serializes the object to compact JSON, and that string is the whole payload stored
        // in authToken.
        userDetails = jsonObject.toString()
        return userDetails
    }

    /**
     * Example: a URL ending ?a=1&b=2 yields {a=1, b=2, is_to_persist_back_stack=true} for
     * AppsFlyer. A URL with no query builds an empty map, so no call is made.
     */
    private fun launchDeepLinkFromWebview(url: String) {
        val parsedUri = Uri.parse(url)
        val map: HashMap<String, String?> = HashMap<String, String?>()
        // The names come as a set, so a key repeated in the query appears once, and
        // getQueryParameter keeps its first decoded value.
        for (key in parsedUri.queryParameterNames) {
            val value = parsedUri.getQueryParameter(key) as String
            map[key] = value
        }
        if (map.isNotEmpty() && map.size > 0) {
            //add this extra parameter to ignore cleanup of back stack
            map["is_to_persist_back_stack"] = "true"
            AppsFlyerWrapper.getInstance().captureConversionKeys(map)
        }
    }
}
