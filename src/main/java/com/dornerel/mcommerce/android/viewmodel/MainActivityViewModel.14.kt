package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.analytics.trackAction
import com.auth0.android.jwt.JWT
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.unifiedanalytics.model.Event
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.FPSubscriptionData
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.EcommTokenRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.unifiedanalytics.model.Global
import com.dornerel.unifiedanalytics.model.UAEContextData
import com.dornerel.unifiedanalytics.model.User
import kotlin.collections.mutableMapOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivityViewModel : BaseObservableViewModel(),
    SSOViewModel,
    MultiClipRepository,
    AemWebMobileRepository,
    DftaUiDataManager,
    DftaAnalytics {

    /**
     * Must be set before syncTokenAndConfiguration or getExperimentIdForAuthentication is called.
     */
    private lateinit var userPreferences: UserPreferences
    private lateinit var tokenRepository: EcommTokenRepository
    /**
     * This must be assigned before mfaAnalyticsCall reaches the new-user branch, or that branch
     * throws UninitializedPropertyAccessException.
     */
    lateinit var emailSMSOptChoiceMapForAnalytics: HashMap<String, Boolean>

    private var possibleSubscriptionsStatus: String? = ""
    private var planId: String? = null
    private var subscriptionStatus: String? = null
    private var isDeliverySubscriptionError = false
    private var isUserOnTrial: Boolean = false
    private var cancelSubscriptionData: CancelSubscriptionData? = null
    var isMfaSsoFlow = false
    private lateinit var ssoAccountRepository: SSOAccountRepository
    private lateinit var accountRepository: AccountRepository
    private var isEmailFlow: Boolean = false
    private var isUserNotExisted: Boolean = false

    fun syncTokenAndConfiguration() {
        // CARRS users who are logged in but have no customer UUID yet
        var authCodeCheckForSso = false
        // Only for this banner: a logged-in user with a null or empty customer UUID forces the
        // token fetch below.
        if (Banners.getCurrentBanner() == Banners.CARRS) {
            val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
            if (userPreferences.getSafeCustUuID().isNullOrEmpty()) {
                val loginPreferences = LoginPreferences(Settings.GetSingltone().getAppContext())
                authCodeCheckForSso = loginPreferences.isLoggedIn()
            }
        }
        // The access token is fetched whenever the sync reports a change or the banner check above
        // sets the flag, but the account save, session token and legacy cleanup run only when the
        // flag is false, even if the sync also returned true.
        if (tokenRepository.syncTokenAndConfiguration() || authCodeCheckForSso) {
            val oktaPreferences = OktaPreferences(Settings.GetSingltone().getAppContext())
            tokenRepository.fetchAccessToken(true, oktaPreferences.getClientMap())
            if (!authCodeCheckForSso) {
                ssoAccountRepository.setLocalSSOAccount(
                    SSOAccount(
                        Settings.GetSingltone().getAppContext().getString(R.string.safeway),
                        accountRepository.getEmail(),
                        tokenRepository?.getRefreshToken()
                    )
                )
                setSessionToken()
                // clear legacy shared preferences and database
                viewModelScope.launch(Dispatchers.IO) { clearLegacySharedPreferencesAndDb() }
            }

        }
    }

    /**
     * The JWT constructor throws on a malformed token. Returns null when the "gid" claim is
     * absent.
     */
    private fun getGuidFromToken(accessToken: String): String? {
        return JWT(accessToken).getClaim("gid").asString()
    }

    private fun getUuidFromToken(accessToken: String): String? {
        return JWT(accessToken).getClaim("uuid").asString()
    }

    /**
    Success response from subscription api is handled in this method
     */
    fun subscriptionApiSuccess(data: SubscriptionsDetails) {
        data?.data?.let {
            // Only the exact status "Suspended" marks a delivery subscription error.
            isDeliverySubscriptionError = it.status?.subscriptionStatus == "Suspended"

            // A missing subscription code is stored as "", not null.
            planId = it.subscriptionCode?.let {
                it
            } ?: ""

            isUserOnTrial = (it.status?.optStatus == "TRIAL")

            // A missing subscription status is recorded as "Fresh".
            subscriptionStatus =
                (it.status?.subscriptionStatus
                    ?: "Fresh")

            possibleSubscriptionsStatus = it.subscriptionStatus?.optStatus

            // Cancel data is built only for PENDING_CANCELLATION. Kotlin's nullable equals makes a
            // null reasonCode count as a cancellation, and "change_plan" in any case does not. Any
            // other status yields null.
            cancelSubscriptionData = it.subscriptionStatus?.optStatus?.let { status ->
                if ((status == "PENDING_CANCELLATION"
                            && !it.reasonCode.equals(
                        "CHANGE_PLAN",
                        true
                    ))
                ) {
                    CancelSubscriptionData(
                        endData = it.curentPlanExpiryDate?.let { expiryDate ->
                            TimeUtil.formattedDate(
                                expiryDate,
                                "yyyy-MM-dd",
                                "yyyy-MM-dd'T'HH:mm:ss"
                            )
                        },
                        planCost = it.fee.toString(),
                        planName = it?.subscriptionType?.type
                    )
                } else null

            }

        }
    }

    /**
     * Generates Java overloads for each trailing default parameter.
     */
    @JvmOverloads
    fun clipOffer(
        offer: OfferObject,
        autoClipped: Boolean = false,
        product: ProductModel? = null,
        position: Int? = null,
        forceAnalytics: Boolean = false
    ): Job {
        // Runs on the IO dispatcher and returns the Job so callers can join or cancel the clip.
        return doInIo {
            clipOfferBlock(
                autoClipped, offer,
                product,
                this@MainActivityViewModel,
                position,
                forceAnalytics
            )
        }
    }


    fun mfaAnalyticsCall() {
        val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
        val loginPreferences = LoginPreferences(Settings.GetSingltone().getAppContext())
        analyticsMfaContextData?.let {
            it["sf.zipcode"] =
                userPreferences.getTemporaryZip() ?: userPreferences.getPostalCode()
        }
        analyticsMfaContextData?.let {
            it["sf.storenumber"] = userPreferences.getStoreId()
        }
        analyticsMfaContextData?.let {
            it["sf.loginstate"] =
                if (loginPreferences.isLoggedIn()) "logged in" else "logged out"
        }
        analyticsMfaContextData?.let {
            it["sf.cardnumber"] = userPreferences.getClubCard()
        }
        analyticsMfaContextData?.let {
            it["sf.householdID"] = userPreferences.getHHID()
        }
        analyticsMfaContextData?.let {
            it["sf.customerid"] = userPreferences.getSafeCustGuID()
        }
        analyticsMfaContextData?.let {
            it["sf.customerUUID"] = userPreferences.getSafeCustUuID()
        }

        // The app-to-app flag is checked before the new-user flag. Either way, the sign-in events
        // below are sent as well.
        if (isMfaSsoFlow) {
            //Call sign-in-app-to-app
            trackAction("sign-in-app-to-app", analyticsMfaContextData)

        } else if (isUserNotExisted) {
            //create account success call
            val newMap = mutableMapOf<String, Any>()
            // If both channels are opted in, email wins: emailoptin=true and smsoptin=false.
            if (emailSMSOptChoiceMapForAnalytics["opt_in_email"] == true) {
                newMap["sf.emailoptin"] = true
                newMap["sf.smsoptin"] = false
            } else if (emailSMSOptChoiceMapForAnalytics["opt_in_sms"] == true) {
                newMap["sf.emailoptin"] = false
                newMap["sf.smsoptin"] = true
            } else {
                newMap["sf.emailoptin"] = false
                newMap["sf.smsoptin"] = false
            }
            // These read the raw map values. With both opted in, the server-side event gets "true"
            // for both, unlike the single choice made above.
            val emailOptIn = emailSMSOptChoiceMapForAnalytics["opt_in_email"]?.toString() ?: "false"
            val smsOptIn = emailSMSOptChoiceMapForAnalytics["opt_in_sms"]?.toString() ?: "false"
            ServerSideTagAgent.trackState(
                getUAEContextDataForAuthentication(
                    "create-account-success",
                    User().apply {
                        this.emailOptIn = emailOptIn
                        this.smsOptIn = smsOptIn
                    })
            )
            val analyticsDataMap =
                if (newMap.isNotEmpty()) (analyticsMfaContextData?.plus(newMap)) else analyticsMfaContextData
            trackAction("create-account-success", analyticsDataMap)

            AppsFlyerEvent.trackEvent(
                type = AnalyticsAction.APPSFLER_COMPLETE_REGISTRATION, eventValues = mutableMapOf(
                    "af_registration_method" to if (isEmailFlow) "email" else "phone"
                )
            )
        }

        // This copy is taken before the delayed clear below, so "sf.action" is never written into
        // the shared context.
        val analyticsDataMap = mutableMapOf<String, Any>()

        analyticsMfaContextData?.let { contextData ->
            analyticsDataMap.putAll(contextData)
            analyticsDataMap["sf.action"] = "sign_in"
        }
        ServerSideTagAgent.trackState(getUAEContextDataForAuthentication("sign-in"))

        //Call sign-in
        Settings.GetSingltone().getAppContext()?.let {
            // The sign_in action is skipped while SHOW_ONBOARDING_UI is true. The preference
            // defaults to false, so it is tracked when unset.
            if (!UMASystemPreference.getInstance(it)
                    .getBoolean("SHOW_ONBOARDING_UI", false)
            ) {
                trackAction("sign_in", analyticsDataMap)

            }
        }
        LogAdapter.verbose(
            "MainActivityViewModel",
            if (isEmailFlow) {
                if (isUserNotExisted) "MFA-Email-FirstTimeUser" else "MFA-Email-ReturningUser"
            } else {
                if (isUserNotExisted) "MFA-Mobile-FirstTimeUser" else "MFA-Mobile-ReturningUser"
            }, true
        )

        // This runs after a 100 ms delay on the view model scope. If the view model is cleared
        // first, the maps are never emptied.
        viewModelScope.launch {
            delay(100)
            analyticsMfaContextData?.clear()
            analyticsDataMap.clear()
        }

        // The Target prefetch starts one second later on the Default dispatcher.
        viewModelScope.launch(Dispatchers.Default) {
            delay(1000)
            callAdobeTargetPrefetch(true)
        }

        fetchFeatureFlags()
        // Both flags are reset so the next call takes the returning-user path unless they are set
        // again.
        isMfaSsoFlow = false
        isUserNotExisted = false
    }




    /**
     * Generates [UAEContextData] Object required for Authentication
     *
     * @param subEvent: String    e.g "sign-in", etc
     * @param user: User?         e.g User().apply { this.emailOptIn = "true" }
     *
     */

    fun getUAEContextDataForAuthentication(
        subEvent: String = "", user: User? = null
    ): UAEContextData {
        val uae3ContextData = UAEContextData()
        uae3ContextData.event = Event(type = "pageAction", subEvent = subEvent)
        // The experiment id is attached only while the sign-in/sign-up optimization flag is
        // enabled.
        if (UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()) {
            uae3ContextData.global = Global(
                experiment = arrayListOf(getExperimentIdForAuthentication())
            )
        }
        user?.let {
            uae3ContextData.user = it
        }
        return uae3ContextData
    }

    /**
     * Provides Experiment ID for Authentication
     * @return String
     */
    fun getExperimentIdForAuthentication(): String {
        // Users on NEW_LANDING get the "_b" id, all others the "_a" id.
        return if (this.userPreferences.getLaunchLanding() == Constants.LandingStatus.NEW_LANDING.toString())
            "ACIP42433_b"
        else
            "ACIP42433_a"
    }
}
