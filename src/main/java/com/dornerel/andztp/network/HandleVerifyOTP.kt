/*
 * Sends an OTP verification as a POST of the Gson-serialized OTPVerificationRequest to the
 * banner-specific verify URL. It passes the decoded OTPVerificationResponse or the unmodified
 * error to the delegate. Its headers are the generic set plus the subscription key, the same as
 * the prepaid calls.
 */
package com.dornerel.andztp.network

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.OTPVerificationRequest
import com.dornerel.andztp.model.OTPVerificationResponse
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings

class HandleVerifyOTP (
        private val delegate: BaseNetworkDelegate<OTPVerificationResponse>,
        private val settings: ZTPSettings,
    private val request: OTPVerificationRequest
) : NWHandler<OTPVerificationResponse>(){
    override fun getResponseType(): Class<OTPVerificationResponse> {
        return OTPVerificationResponse::class.java
    }

    override fun getUrl(): String {
        // The environment builds the URL from the banner name held in settings.
        return settings.environment.getVerifyOTPUrl(settings.bannerName)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = Utils.getGenericHeaders(settings)
        headers.add(Pair("Ocp-Apim-Subscription-Key", settings.environment.ucommSubscriptionKey))
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        return Gson().toJson(request)
    }

    override fun getErrorLabelName(): String {
        return HandleVerifyOTP::class.java.simpleName
    }

    override fun returnError(error: BaseNetworkError) {
        // Errors are forwarded unchanged, so a null errorString stays null here, unlike in the
        // payment profile handler.
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<OTPVerificationResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    /**
     * Both accessors return the raw body as the code and as the message, with an empty string for
     * a null error or a null body.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }
}
