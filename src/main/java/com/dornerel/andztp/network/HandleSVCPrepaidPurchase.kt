/*
 * Sends a prepaid purchase as a POST of the Gson-serialized request to the banner-specific
 * purchase URL, using the generic headers plus a subscription key. On success the decoded
 * PrePaidPurchaseResponse goes to the delegate, and errors are passed on as received.
 */
package com.dornerel.andztp.network

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.PrePaidPurchaseRequest
import com.dornerel.andztp.model.PrePaidPurchaseResponse
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings

class HandleSVCPrepaidPurchase(
    private val delegate: BaseNetworkDelegate<PrePaidPurchaseResponse>,
    private val settings: ZTPSettings,
    private val request: PrePaidPurchaseRequest
) : NWHandler<PrePaidPurchaseResponse>(){
    override fun getResponseType(): Class<PrePaidPurchaseResponse> {
        return PrePaidPurchaseResponse::class.java
    }

    override fun getUrl(): String {
        return settings.environment.getPrepaidPurchase(settings.bannerName)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Uses the same header recipe as the reload call: the subscription key is added to the
        // list that Utils returns.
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
        return PrePaidPurchaseResponse::class.java.simpleName
    }

    override fun returnError(error: BaseNetworkError) {
        // Unlike the reload handler, this one does not parse the error body, so callers receive
        // the raw BaseNetworkError.
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<PrePaidPurchaseResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    /**
     * The code and the message both return the raw error body, or an empty string when the error
     * or its body is null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }
}
