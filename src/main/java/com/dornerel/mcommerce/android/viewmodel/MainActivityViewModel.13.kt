package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.util.UserUtils
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.erumsstore.Preference
import com.dornerel.mcommerce.android.model.order.OrderCountResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSCCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SLOCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.EcommTokenRepository
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UserSession
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import kotlin.reflect.KClass

class MainActivityViewModel : BaseObservableViewModel(), SSOViewModel,
    MultiClipRepository, AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {

    private var isFromRegistrationFlow = false
    private lateinit var postSignInTokenLiveData: MutableLiveData<DataWrapper<OktaAccessToken>>
    private lateinit var profileRepository: ProfileRepository
    private lateinit var ssoAccountRepository: SSOAccountRepository
    private lateinit var isFromSignUp: ObservableField<Boolean>

    private val tokenRepository: EcommTokenRepository? = null
    private lateinit var mfaAnalyticsCallList: ArrayList<String>
    private var analyticsMfaContextData: MutableMap<String, Any?>? = mutableMapOf()
    lateinit var profileCommunicationPreferences: List<Preference>

    // The first completed sign-in call only marks itself; the second one fires the MFA analytics call
    private fun postMfaAnalyticsDataOnApiComplete() {
        // Both the profile path and the order-count path (success or error) report here, and the
        // second report fires the analytics. In the registration flow, no order count is fetched,
        // so only the profile path can report. The list is lateinit, so it must be assigned before
        // the first call.
        if (mfaAnalyticsCallList.size == 0) {
            mfaAnalyticsCallList.add("success")
        } else {
            mfaAnalyticsCall()
            mfaAnalyticsCallList.clear()
        }
    }

    fun postSignIn(oktaAccessToken: OktaAccessToken, isFromCIFlow: Boolean) {
        // With a null rawValue, no profile or order-count request is made and nothing is posted to
        // postSignInTokenLiveData. The customer ID below is still stored.
        oktaAccessToken.rawValue?.let { idToken ->
            if (isFromRegistrationFlow) {
                DeliveryTypePreferences(Settings.GetSingltone().appContext).setDriveUpAndGoShowFlag(true)
                onProfileSuccess(oktaAccessToken)
            }
            // The class is fixed, so the when always builds a UcaNetworkFactory. Pointing it at
            // any other class makes the cast below throw ClassCastException.
            val profileFactoryClass: KClass<*> = UcaNetworkFactory::class
            val profileFactory = (when (profileFactoryClass) {
                ErumsNetworkFactory::class -> ErumsNetworkFactory()
                SLOCNetworkFactory::class -> SLOCNetworkFactory()
                BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                CatalogNetworkFactory::class -> CatalogNetworkFactory()
                UcaNetworkFactory::class -> UcaNetworkFactory()
                AEMNetworkFactory::class -> AEMNetworkFactory()
                OSSNetworkFactory::class -> OSSNetworkFactory()
                NimbusNetworkFactory::class -> NimbusNetworkFactory()
                SVSSNetworkFactory::class -> SVSSNetworkFactory()
                OSCCNetworkFactory::class -> OSCCNetworkFactory()
                else -> GeneralNetworkFactory()
            } as UcaNetworkFactory).setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse>() {
                override fun onSuccess(profileResponse: ProfileResponse) {
                    logDebug("", "PROFILE_SUCCESS", true)
                    callOnSuccess(profileResponse)
                }

                private fun callOnSuccess(profileResponse: ProfileResponse) {
                    profileResponse.let {
                        if (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) {
                            // This is assigned only when the flag is on, and a null list becomes
                            // empty. The property is lateinit, so reading it with the flag off
                            // throws.
                            profileCommunicationPreferences = it.communicationPreferences ?: listOf()
                        }
                    }
                    ProfileRepository().saveProfileDataFromResponse(profileResponse, isFromCIFlow)
                    Utils.sendFulfillmentAndStoreID()
                    if (!isFromRegistrationFlow()) onProfileSuccess(oktaAccessToken)
                    fetchDietaryPreferences()
                    // get() can be null, and null is not equal to false, so an unset sign-up field
                    // skips the fetch.
                    if (UtilFeatureFlagRetriever.isInAppMarketingComponent() && isFromSignUp().get() == false) {
                        fetchInAppMarketingData()
                    }
                    fetchAemZonesConfig(HandleFetchAEMZone.ScreenName.DEALS)
                    saveNPS()
                    if (UtilFeatureFlagRetriever.isSelfMergeAccountEnabled()) profileResponse.selfMergeAccount?.let { selfMerge ->
                        saveSelfMergeAccountData(selfMerge)
                    }
                    if (UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled()) {
                        saveAccountInfoCheckData(profileResponse.emailVerificationPrompt, profileResponse.phoneVerificationPrompt)
                    }
                }

                override fun onError(networkError: NetworkError) {
                    logError("", "PROFILE_FAILURE : Customer ID : ${getUserPreferences().safeCustUuID ?: ""} : ${networkError.errorCode} error string : ${networkError.errorString} ", true)
                    // On profile failure, the refresh token and the local SSO account are cleared
                    // before FAILED is posted. This lets observers act on a signed-out state.
                    tokenRepository?.clearRefreshToken()
                    ssoAccountRepository.setLocalSSOAccount(null)
                    getPostSignInTokenLiveData().postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            networkError.errorString,
                            networkError.errorCode
                        )
                    )
                }
            }) as UcaNetworkFactory
            // An underivable UUID is sent as an empty string. The last argument is true if either
            // feature flag is on.
            profileFactory.fetchProfileData(getUuidFromToken(idToken) ?: "", oktaAccessToken, UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled(),
                UtilFeatureFlagRetriever.isSelfMergeAccountEnabled() || UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled()).startNwConnection()
            if (!isFromRegistrationFlow) {
                // The class is fixed to GeneralNetworkFactory. The else branch builds the same
                // type, so the cast holds only while the class is GeneralNetworkFactory or one the
                // when does not list.
                val orderCountFactoryClass: KClass<*> = GeneralNetworkFactory::class
                val orderCountFactory = (when (orderCountFactoryClass) {
                    ErumsNetworkFactory::class -> ErumsNetworkFactory()
                    SLOCNetworkFactory::class -> SLOCNetworkFactory()
                    BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                    CatalogNetworkFactory::class -> CatalogNetworkFactory()
                    UcaNetworkFactory::class -> UcaNetworkFactory()
                    AEMNetworkFactory::class -> AEMNetworkFactory()
                    OSSNetworkFactory::class -> OSSNetworkFactory()
                    NimbusNetworkFactory::class -> NimbusNetworkFactory()
                    SVSSNetworkFactory::class -> SVSSNetworkFactory()
                    OSCCNetworkFactory::class -> OSCCNetworkFactory()
                    else -> GeneralNetworkFactory()
                } as GeneralNetworkFactory).setCallBack(object : NWHandlerBaseNetworkModule.Delegate<OrderCountResponse>() {
                    override fun onSuccess(orderCountResponse: OrderCountResponse) {
                        saveOrderSummaryToUserPrefs(orderCountResponse)
                    }
                    override fun onError(networkError: NetworkError?) {
                        LogAdapter.error("OrderSummaryCount", "Failed to retrieve orderSummaryCount")
                        // A failed order count is recorded as zero orders ("new customer"). It
                        // still reports completion, so the analytics pairing is not left waiting.
                        setOrderSummaryAnalyticsData(null)
                        postMfaAnalyticsDataOnApiComplete()
                    }
                }) as GeneralNetworkFactory
                orderCountFactory.fetchOrderCount(getGuidFromToken(idToken) ?: "").startNwConnection()
            }
        }
        UserUtils.setCustomerIdInPreferences(Settings.GetSingltone().appContext, oktaAccessToken)
    }

    private fun onProfileSuccess(token: OktaAccessToken) {
        // A failure to save is reported, but sign-in continues and still posts SUCCESS.
        try { profileRepository.saveProfileData(token) }
        catch (e: Exception) { e.reportError() }
        UserSession.setLoginCredentials(true)
        TimeStampPreferences(Settings.GetSingltone().appContext).setJ4UOfferts(0L)
        postMfaAnalyticsDataOnApiComplete()
        checkAndUpdatePushNotificationPreference()
        // SUCCESS is posted last, after the session, timestamp and analytics steps. postValue
        // delivers the value on the main thread.
        postSignInTokenLiveData.postValue(
            DataWrapper(
                token,
                DataWrapper.STATUS.SUCCESS
            )
        )
    }
    private fun saveOrderSummaryToUserPrefs(orderCountResponse: OrderCountResponse? = null) {
        val userPrefs = UserPreferences(Settings.GetSingltone().appContext)
        // A null response or a missing summary stores 0.
        val orderCount = orderCountResponse?.orderSummary?.createdOrders ?: 0
        userPrefs.orderCount = orderCount
        setOrderSummaryAnalyticsData(orderCountResponse)
        postMfaAnalyticsDataOnApiComplete()
    }

    private fun getOrderCount(orderCountResponse: OrderCountResponse? = null): Int {
        return orderCountResponse?.orderSummary?.createdOrders ?: 0
    }

    private fun setOrderSummaryAnalyticsData(response: OrderCountResponse?) {
        // The map is nullable, so both puts are skipped if it is ever null.
        analyticsMfaContextData?.put("sf.ordercount", getOrderCount(response))
        analyticsMfaContextData?.put("sf.customerstatus",
            if (getOrderCount(response) > 0) {
                Settings.GetSingltone().appContext.getString(R.string.returning_customer)
            }
            else {
                Settings.GetSingltone().appContext.getString(R.string.new_customer)
            }
        )
    }


}
