/*
 * Fetches a recommendation carousel from the AEM X-API base URL plus END_POINT. The query carries
 * store, mbox, channel and host, plus an optional third-party id and product count. The headers
 * are the common headers plus the AEM subscription key, not the base handler's headers.
 * returnResult sends a non-null output to the delegate's onSuccess and turns anything else into a
 * logged JSON-parse error. getAPIErrorMessage extracts a server "message" field from the error
 * body and falls back to fixed messages.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.carousel.AdobeRecsResponse
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject

class HandleGetAdobeRecs(
    private val delegate: Delegate<AdobeRecsResponse>? = null,
    private val mBox: String,
    private val storeId: String,
    private val channel: String,
    private val thirdPartyId : String? = null,
    private val limit : Int? = null) :
    NWHandlerBaseNetworkModule<AdobeRecsResponse>(delegate) {

    /**
     * Runs once at construction, so every request made by this instance has ack expectation and
     * zip-for-guest turned off.
     */
    init {
        isExpectingAck = false
        setUseZipForGuest(false)
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().getAEMEnv().getXAPIBaseUrl() + END_POINT
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        // Base parameters are copied into a fresh list first, and the extra parameters are
        // appended after them.
        val queryParams = mutableListOf<Pair<String, String>>().apply { addAll(super.getQueryParameters()) }
        queryParams.add(Pair(STORE_ID, storeId))
        queryParams.add(Pair(M_BOX, mBox))
        queryParams.add(Pair("entity.categoryId", ""))
        queryParams.add(Pair(CHANNEL, channel))
        queryParams.add(Pair(HOST, Settings.getServerEnv().getAEMEnv().getHost()))
        // The optional parameters are added only when they are non-null. For example, limit 12 is
        // sent as numberOfProducts=12, and a null limit sends no such parameter.
        thirdPartyId?.let {thirdId ->
            queryParams.add(Pair(THIRD_PARTY_ID, thirdId))
        }
        limit?.let {
            queryParams.add(Pair(NUMBER_OF_PRODUCTS, it.toString()))
        }
        return queryParams
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // Starts from commonHeaders() instead of super.getHeaders(), so only the common headers
        // and the key below are sent.
        val headers = mutableListOf<Pair<String, String>>().apply { addAll(commonHeaders()) }
        headers.add(Pair(HDR.APIM_KEY.toString(),
            Settings.getServerEnv().getAEMEnv().getSubscriptionKey()))
        return headers
    }


    companion object{
        private val TAG = HandleGetAdobeRecs::class.java.simpleName
    }

    override fun getResponseType(): Class<AdobeRecsResponse> {
        return AdobeRecsResponse::class.java
    }

    override fun returnResult(res: BaseNetworkResult<AdobeRecsResponse>) {
        // The early return skips the error branch. When the delegate is null, the code falls
        // through, and the null check below does nothing, so no callback runs.
        res.outputContent?.let { response ->
            delegate?.let {
                it.onSuccess(response)
                return
            }
        }
        // Reached when outputContent is null. The error reuses the JSON-parse code and message,
        // together with the response's HTTP status code.
        delegate?.let {
            val error = NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode(),
                NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage(),
                res.httpStatusCode,
                handlerErrorLabelName
            )

            // Logs the whole result serialized to JSON, tagged with the method name.
            LogAdapter.error(
                TAG,
                error.logErrorResponse(Utils.toJson(res), "returnResult"),
                true
            )
            it.onError(error)
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
            return try {
                // If errorString is {"message":"x"}, this returns "x". If it is JSON without
                // "message", it returns the service-problem message. A null error or a null
                // errorString falls through to the JSON-parse message.
                error?.let { networkError ->
                    networkError.errorString?.let {
                        val jsonObject = JSONObject(it)
                        if (jsonObject.has("message")) {
                            return jsonObject.getString("message")
                        }
                        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                    }
                }
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            } catch (e: java.lang.Exception) {
                // Text that is not a JSON object makes JSONObject throw. The exception is reported
                // and the JSON-parse message is returned.
                reportError(e)
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            }
    }
}

private const val END_POINT = "/pdreco/carousel"
private const val STORE_ID = "storeId"
private const val HOST = "host"
private const val M_BOX = "mbox"
private const val CHANNEL = "channel"
private const val THIRD_PARTY_ID = "thirdPartyId"
private const val NUMBER_OF_PRODUCTS = "numberOfProducts"
