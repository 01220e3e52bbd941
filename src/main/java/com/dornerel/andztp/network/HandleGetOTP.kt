/*
 * Posts a GetOTPRequest as JSON to the banner's OTP URL and parses the reply as GetOTPResponse for
 * the delegate. It adds only the subscription key to the generic headers. Unlike the other
 * handlers, it forwards errors without touching errorString.
 */
package com.dornerel.andztp.network

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.GetOTPRequest
import com.dornerel.andztp.model.GetOTPResponse
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings

/**
 * The constructor takes settings before the request, the reverse of the other handlers, so
 * positional calls must follow this order.
 */
internal class HandleGetOTP(
    private val delegate: BaseNetworkDelegate<GetOTPResponse>,
    private val settings: ZTPSettings,
    private val request: GetOTPRequest

) : NWHandler<GetOTPResponse>() {
    override fun getResponseType(): Class<GetOTPResponse> {
        return GetOTPResponse::class.java
    }

    override fun getUrl(): String {
        // The URL is picked per banner from the active environment, as in the other handlers.
        return settings.environment.getOTPUrl(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        return Utils.getGenericHeaders(settings).also {
            // Sends no banner or function-key header, so the banner reaches the server only
            // through the URL.
            it.add("Ocp-Apim-Subscription-Key" to settings.environment.ucommSubscriptionKey)
        }
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {

        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        // Gson serializes the request with its defaults, leaving null fields out.
        return Gson().toJson(request)
    }

    override fun getErrorLabelName(): String {
        return HandleGetOTP::class.java.simpleName
    }

    override fun returnError(error: BaseNetworkError) {
        // The error reaches onError unchanged, so a null errorString stays null here, unlike in
        // the token and nonce handlers.
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<GetOTPResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        // Not used by returnError in this handler. It returns errorString or "".
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }
}
