package com.dornerel.client.android.net

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.client.android.model.UpdatePhoneNumberRequest
import com.dornerel.client.android.model.UpdatePhoneNumberResponse
import com.dornerel.client.android.preferences.UserProfilePreferences
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.util.BaseNetworkDelegate

private const val END_POINT = "/phone"

/**
 * Changes the signed-in customer's phone number with a merge-patch PATCH on the customer's
 * profile. The body is the request as JSON ({"oldPhone":{..},"phone":{..}}); the reply is the
 * updated profile.
 */
class HandleUpdatePhoneNumber(
    private val delegate: BaseNetworkDelegate<UpdatePhoneNumberResponse?>,
    private val updatePhoneNumberRequest: UpdatePhoneNumberRequest?
) : NWHandler<UpdatePhoneNumberResponse>() {

    override fun getResponseType(): Class<UpdatePhoneNumberResponse>? {
        return UpdatePhoneNumberResponse::class.java
    }

    /**
     * The customer id is read from the stored profile when the request starts.
     */
    override fun getUrl(): String {
        val profile = UserProfilePreferences(GlobalSettings.getSingleton().appContext).userProfile
        return AllURLs.getUcaUserProfileURL(profile?.safeCustGuID) + END_POINT
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PATCH
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return UcaHandlerBase().getBaseHeaders()
    }

    /**
     * With a null request, Gson yields the text "null".
     */
    override fun getRequestData(): String {
        return Gson().toJson(updatePhoneNumberRequest)
    }

    override fun getErrorLabelName(): String {
        return HandleUpdatePhoneNumber::class.java.simpleName
    }

    override fun returnResult(res: BaseNetworkResult<UpdatePhoneNumberResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return ""
    }
}
