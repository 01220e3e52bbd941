/*
 * Performs the token request as an NWHandler. It supplies a banner-specific URL, headers, POST and
 * a JSON body built from the FDTokenRequest. The response is parsed as FDTokenResponse. On
 * success, outputContent goes to the delegate. On failure, errorString is reassigned through
 * getAPIErrorCode before the error is passed to delegate.onError.
 */
package com.dornerel.andztp.network

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.FDTokenRequest
import com.dornerel.andztp.model.FDTokenResponse
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings

/**
 * The delegate receives exactly one callback per outcome: onSuccess from returnResult, or onError
 * from returnError.
 */
internal class HandleFDToken(
    private val delegate: BaseNetworkDelegate<FDTokenResponse>,
    private val FDTokenRequest: FDTokenRequest,
    private val settings: ZTPSettings,

    ) : NWHandler<FDTokenResponse>() {
    override fun returnResult(res: BaseNetworkResult<FDTokenResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getResponseType(): Class<FDTokenResponse> {
        return FDTokenResponse::class.java
    }

    override fun returnError(error: BaseNetworkError) {
        // getAPIErrorCode returns the error's own errorString, so the text is kept as is, apart
        // from null becoming "" if errorString is nullable.
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun getUrl(): String {
        // The URL depends on both the environment and settings.bannerName, so the same handler
        // reaches a different endpoint for each banner.
        return settings.environment.getUpayToken(settings.bannerName)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // The extra headers are appended after the generic ones, so they come last in the list.
        return Utils.getGenericHeaders(settings).also {
            it.add("Ocp-Apim-Subscription-Key" to settings.environment.ucommSubscriptionKey)

            // Sends the same bannerName that picked the URL, so the header and the endpoint always
            // agree.
            it.add("banner" to settings.bannerName)

        }
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        // A new Gson with default settings is used per call, so field names go out unchanged and
        // null fields are left out of the body.
        return Gson().toJson(FDTokenRequest)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        // Returns the same text as getAPIErrorMessage, and "" only when the error or its string is
        // null.
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return HandleFDToken::class.java.simpleName
    }
}
