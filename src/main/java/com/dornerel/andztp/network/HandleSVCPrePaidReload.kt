/*
 * Sends a prepaid reload as a POST of the Gson-serialized request to the banner-specific reload
 * URL, giving NWHandler the URL, headers, body and expected response class. A successful response
 * goes straight to the delegate. A failure body is parsed for a user-facing title and description,
 * which are packed into a NetworkErrorWrapper together with the raw body and the HTTP status.
 */
package com.dornerel.andztp.network

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.PrePaidReloadRequest
import com.dornerel.andztp.model.PrePaidReloadResponse
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.authenticator.util.NetworkErrorWrapper

class HandleSVCPrePaidReload (
    private val delegate: BaseNetworkDelegate<PrePaidReloadResponse>,
    private val settings: ZTPSettings,
    private val request: PrePaidReloadRequest
): NWHandler<PrePaidReloadResponse>(){
    override fun getResponseType(): Class<PrePaidReloadResponse> {
        return PrePaidReloadResponse::class.java
    }

    override fun getUrl(): String {
        return settings.environment.getPrepaidReload(settings.bannerName)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // The generic header list is extended in place with the subscription key, so
        // Utils.getGenericHeaders must return a mutable list.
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
        return PrePaidReloadResponse::class.java.simpleName
    }

    override fun returnError(error: BaseNetworkError) {
        var result: PrePaidReloadResponse? = null
        try {
            // The error body is read as a PrePaidReloadResponse; if the JSON is malformed, result
            // stays null and the fixed fallback texts below are used.
            result = Gson().fromJson(error.errorString, PrePaidReloadResponse::class.java)
        } catch (e: JsonSyntaxException) {
        }

        // The title comes from the first detail's category and the description from the last
        // detail's description, so a single detail supplies both. For example, details [{category:
        // A}, {description: B}] gives "A#B", while an empty list or a null field falls back to the
        // fixed text.
        val title = result?.details?.firstOrNull()?.category ?: "Transfer Declined"
        val desc = result?.details?.lastOrNull()?.description ?: "Please review the email we will send shortly to know why your transfer was declined or call payment center at 1-800-555-0100"

        // Error text is passed on as "title#description"
        delegate.onError(NetworkErrorWrapper(title + "#" + desc, error.errorString, error.httpStatus))
    }

    override fun returnResult(res: BaseNetworkResult<PrePaidReloadResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }
}
