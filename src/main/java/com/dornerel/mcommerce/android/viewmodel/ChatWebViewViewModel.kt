package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The chat web page's side in the app (ChatWebViewFragment): a fresh access token for the page, and
 * the user's auth details as the JavaScript the page expects (the legacy chat's custom event, or
 * the contact-center chat's start function).
 */
class ChatWebViewViewModel(
    private val tokenRepository: TokenRepository,
    private val loginPreferences: LoginPreferences,
    private val userPreferences: UserPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences
) : ViewModel() {

    /** Renews the access token (forced) and posts it; FAILED with the reason when it cannot. */
    fun refreshAndGetNewToken(): LiveData<DataWrapper<OktaAccessToken>> {
        val result = MutableLiveData<DataWrapper<OktaAccessToken>>()
        viewModelScope.launch {
            val answer = tokenRepository.getAccessToken(true, Settings.GetSingltone().appBanner?.hostName)
            val token = answer.outputContent
            result.value = if (token != null) DataWrapper(token, DataWrapper.STATUS.SUCCESS)
            else DataWrapper(null, DataWrapper.STATUS.FAILED, answer.error?.errorString)
        }
        return result
    }

    fun isChatV2Enabled(): Boolean = UtilFeatureFlagRetriever.isChatV2Enabled()

    /** The user's auth details for the legacy chat (JSON), with [token] when one was issued. */
    fun getUserAuthTokenDetails(token: OktaAccessToken?): String = authDetails(token).toString()

    /** The user's auth details for the contact-center chat (JSON), with [token] when one was issued. */
    fun getUserAuthTokenDetailsForCCAIChat(token: OktaAccessToken?): String =
        authDetails(token).put("isGuest", !loginPreferences.isLoggedIn).toString()

    /** `javascript:function('event', input)`, the legacy chat's custom event call. */
    fun setUpJavaScriptCall(function: String, eventName: String, input: String?): String? {
        if (input.isNullOrEmpty()) return null
        return "javascript:$function('$eventName', $input)"
    }

    /** `javascript:method(input)`, the contact-center chat's start call. */
    fun setUpCCAIJavaScriptCall(method: String, input: String?): String? {
        if (input.isNullOrEmpty()) return null
        return "javascript:$method($input)"
    }

    private fun authDetails(token: OktaAccessToken?): JSONObject = JSONObject().apply {
        put("accessToken", token?.rawValue.orEmpty())
        put("tokenType", token?.tokenType.orEmpty())
        put("customerGuid", if (loginPreferences.isLoggedIn) userPreferences.safeCustGuID.orEmpty() else "")
        put("storeId", userPreferences.storeId.orEmpty())
        put("deliveryPreference", deliveryTypePreferences.getSelectedDeliveryPreferenceType())
    }

    class Factory(
        private val tokenRepository: TokenRepository,
        private val loginPreferences: LoginPreferences,
        private val userPreferences: UserPreferences,
        private val deliveryTypePreferences: DeliveryTypePreferences
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ChatWebViewViewModel(tokenRepository, loginPreferences, userPreferences, deliveryTypePreferences) as T
        }
    }
}
