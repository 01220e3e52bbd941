package com.dornerel.client.android.net

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.client.android.model.UpdateEmailIdRequest
import com.dornerel.client.android.model.UpdateEmailIdResponse
import com.dornerel.client.android.preferences.UserProfilePreferences
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.util.BaseNetworkDelegate

private const val END_POINT = "/email"

/**
 * Changes the signed-in customer's email address with a merge-patch PATCH on the customer's
 * profile. The body is the request as JSON ({"oldEmailId":..,"emailId":..}); the reply is the
 * updated profile.
 */
class HandleUpdateEmailId(
    private val delegate: BaseNetworkDelegate<UpdateEmailIdResponse?>,
    private val updateEmailIdRequest: UpdateEmailIdRequest?
) : NWHandler<UpdateEmailIdResponse>() {

    override fun getResponseType(): Class<UpdateEmailIdResponse>? {
        return UpdateEmailIdResponse::class.java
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
        return Gson().toJson(updateEmailIdRequest)
    }

    override fun getErrorLabelName(): String {
        return HandleUpdateEmailId::class.java.simpleName
    }

    override fun returnResult(res: BaseNetworkResult<UpdateEmailIdResponse>) {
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
