/*
 * Fetches purchase-history facets for one household id with a GET to the xApi server, whose URL
 * ends with that id. Headers combine the common set, the auth headers and the xApi subscription
 * key. A result with content goes to the delegate's onSuccess; otherwise a parse error carrying
 * the HTTP status is logged and passed to onError. Error message and code are read from the JSON
 * error body, with fixed fallbacks for absent or unparsable bodies.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.feature.mylist.model.PurchaseHistoryFacetsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_JSON_PARSE
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_SERVICE_PROBLEM
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject

/**
 * Ends with a slash because the household id is appended directly, e.g. "123" gives
 * ".../facets/123".
 */
private const val END_POINT = "/xapi/purchases/purchasehistory/facets/"

class HandlePurchaseHistoryFacets(private val hhid: String, private val delegate: Delegate<PurchaseHistoryFacetsResponse>?) :
    NWHandlerBaseNetworkModule<PurchaseHistoryFacetsResponse>(delegate) {

    companion object {
        private val TAG = "HandlePurchaseHistoryFacets"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET
    override fun getUrl(): String {
        return Settings.serverEnv.xApiEnv.url + END_POINT + hhid
    }

    /**
     * Headers are added in a fixed order: common, then auth, then the APIM subscription key.
     */
    override fun getHeaders(): List<Pair<String, String>> = arrayListOf<Pair<String, String>>().apply {
        addAll(commonHeaders())
        addAll(getAuthHeaders())
        add(Pair(HDR.APIM_KEY.toString(), Settings.serverEnv.xApiEnv.subscriptionKey))
    }

    /**
     * With a null delegate nothing happens, whether or not content arrived.
     */
    override fun returnResult(res: BaseNetworkResult<PurchaseHistoryFacetsResponse>) {
        val outputContent = res.outputContent
        if (outputContent != null && delegate != null) {
            delegate.onSuccess(outputContent)
        } else if (delegate != null) {
            // A missing body is reported with the JSON-parse error code and message, together with
            // the actual HTTP status.
            val error = NetworkError(
                ERROR_JSON_PARSE.errorCode,
                ERROR_JSON_PARSE.errorMessage,
                res.httpStatusCode,
                handlerErrorLabelName
            )
            // The log carries the whole result serialized to JSON.
            LogAdapter.error(
                TAG, error.logErrorResponse(
                    Utils.toJson(res),
                    "returnSuspendedResult"
                ),
                true
            )
            delegate.onError(error)
        }
    }

    override fun getResponseType(): Class<PurchaseHistoryFacetsResponse> {
        return PurchaseHistoryFacetsResponse::class.java

    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            // When the body parses, its "message" field is used, and a missing field gives the
            // service-problem message.
            val errorObject = error?.errorString?.let { JSONObject(it) }
            // A null error or errorString falls back to the parse-error message. JSONObject throws
            // on a malformed body, and the catch block returns the same parse-error message.
            errorObject?.let { it.optString("message", null) ?: ERROR_SERVICE_PROBLEM.errorMessage }
                ?: ERROR_JSON_PARSE.errorMessage
        } catch (e: Exception) {
            reportError(e)
            ERROR_JSON_PARSE.errorMessage
        }

    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return try {
            // Takes the body's "errorCode" field, falling back to the HTTP status as text, e.g.
            // 404 gives "404"; a null error or errorString leaves this null.
            val errorCodeString = error?.let { err ->
                err.errorString?.let { msg ->
                    JSONObject(msg).optString("errorCode", null) ?: err.httpStatus.toString()
                }
            }
            if (errorCodeString != null)
                errorCodeString
            else {
                ERROR_JSON_PARSE.errorCode
            }
        } catch (e: Exception) {
            // A malformed JSON body lands here, is reported, and yields the parse-error code.
            reportError(e)
            ERROR_JSON_PARSE.errorCode
        }
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<PurchaseHistoryFacetsResponse>) {
    }

    override suspend fun showError(networkError: NetworkError) {
    }
}
