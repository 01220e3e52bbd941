/*
 * Builds the GET request for a user's purchase history and hands the parsed
 * PurchaseHistoryResponse to a delegate. getUrl, getQueryParameters and getHeaders read Settings
 * and UserPreferences again on every call, so the request uses the user and store stored when it
 * is built. returnResult sends the output to onSuccess, or turns a missing output into a
 * JSON-parse NetworkError for onError. The getAPIError methods read the message and code from a
 * JSON error body. The @file annotations merge this file's top-level declarations with
 * HandleAEMGetPurchaseHistoryKt.kt into one JVM class of that name.
 */
@file:JvmName("HandleAEMGetPurchaseHistoryKt")
@file:JvmMultifileClass

package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.order.PurchaseHistoryResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils

import org.json.JSONObject

private const val MobileAndroidShop: String = "mobile-android-shop"

/**
 * GET purchase history Network Handler class.
 */
class HandleAEMGetPurchaseHistory (private val delegate: NWHandlerBaseNetworkModule.Delegate<PurchaseHistoryResponse>? = null, private var endpointType: EndpointType, private val queryParams: List<Pair<String, String>>? = null) :  NWHandlerBaseNetworkModule<PurchaseHistoryResponse>(delegate) {
    init {
        super.setExpectingAck(false)
    }

    companion object {
        private const val TAG = "HandleAEMGetPurchaseHistory"
        /**
         * Template for paths of every type except HHID. TYPE_PAST_PURCHASES with customer GUID G
         * gives "/purchases/pastpurchases/G".
         */
        private const val EXT_URL = "/purchases/%s/"

    }

    override fun getUrl(): String {
        val xApiBaseUrl = Settings.getServerEnv().getAEMEnv().getXAPIBaseUrl()
        var endPoint : String
        val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
        // TYPE_LAST_ORDER_HHID puts the household id into its own template, so HHID 123 gives
        // "/purchases/purchasehistory/products/123". Every other type uses EXT_URL plus the safe
        // customer GUID.
        endPoint = if (endpointType == EndpointType.TYPE_LAST_ORDER_HHID) {
            String.format(endpointType.urlType, userPreferences.getHHID())
        } else {
            val safeCustomerId = userPreferences.getSafeCustGuID()
            String.format(EXT_URL, endpointType.urlType) + safeCustomerId
        }
        return xApiBaseUrl + endPoint
    }

    /**
     * The order is fixed: storeId first (empty if none is stored), then the default sort if it
     * applies, then every caller pair unchanged.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val params = mutableListOf<Pair<String, String>>()
        val ctx = Settings.GetSingltone().getAppContext()
        val preference = UserPreferences(ctx)
        params.add(Pair(STORE_ID_QUERY_PARAM, preference.getStoreId().orEmpty()))
        // isSortByParamAdded is local to each call, so it starts false here before the caller's
        // params are scanned.
        var isSortByParamAdded = false
        // Only the exact pair sortBy=FREQUENCY counts. A caller's sortBy with another value does
        // not stop the default, so both are sent.
        queryParams?.forEach {
            if (it.first == PARAM_SORT_BY_KEY && it.second == PARAM_SORT_BY_FREQUENCY) {
                isSortByParamAdded = true
            }
        }
        // The default sort is added only when the caller has not asked for it and the
        // enableBuyItAgainV2 flag is off. With the flag on and no caller pair, no sortBy is sent.
        if(!isSortByParamAdded && !UtilFeatureFlagRetriever.enableBuyItAgainV2()) {
            params.add(Pair(PARAM_SORT_BY_KEY, PARAM_SORT_BY_FREQUENCY))
        }
        queryParams?.let {
            params.addAll(it)
        }
        return params
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Copies the base headers into a new list before adding the trace, client id and
        // subscription-key entries.
        val header = ArrayList<Pair<String, String>>(super.getHeaders())
        header.add(Pair(HDR.APIM_TRACE.toString(), "true"))
        header.add(Pair(HDR.X_SWY_CLIENT_ID.toString(), MobileAndroidShop))
        header.add(
            Pair(
                HDR.APIM_KEY.toString(),
                Settings.getServerEnv().getAEMEnv().getSubscriptionKey()
            )
        )
        return header
    }

    override fun returnResult(res: BaseNetworkResult<PurchaseHistoryResponse>) {
        // A null output, whatever the HTTP status, is reported as a JSON-parse error carrying that
        // status. With no delegate, nothing is logged or reported.
        res.getOutputContent()?.let { output ->
            delegate?.onSuccess(output)
        } ?: run {
            delegate?.let { delegate ->
                val networkError = NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode(),
                    NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage(),
                    res.getHttpStatusCode(), getHandlerErrorLabelName()
                )
                LogAdapter.error(
                    TAG,
                    networkError.logErrorResponse(
                        Utils.toJson(res), "returnSuspendedResult"
                    ), true
                )
                delegate.onError(networkError)
            }
        }
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<PurchaseHistoryResponse>) {
    }

    override suspend fun showError(networkError: NetworkError) {
    }

    /**
     * Get API error message from the server while sending error response.
     *
     * @param error
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        try {
            // A null error or error string returns the JSON-parse message, and a body without
            // "message" returns the service-problem message. A body that is not JSON is reported
            // and also returns the JSON-parse message.
            error?.getErrorString()?.let {
                val errorString = JSONObject(it)
                // check from API response error message
                return if (errorString.has("message")) {
                    errorString.getString("message")
                } else
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage()
            }
            return NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage()
        } catch (e: Exception) {
            reportError(e)
            return NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage()
        }
    }

    /**
     * Get API error code from server while sending error response.
     *
     * @param error
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        try {
            error?.getErrorString()?.let {
                val errorString = JSONObject(it)
                // Falls back to the HTTP status as text, for example "500", when the body has no
                // errorCode.
                return if (errorString.has("errorCode")) {
                    errorString.getString("errorCode")
                } else {
                    return error.getHttpStatus().toString()
                }
            }
            return NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode()
        } catch (e: Exception) {
            reportError(e)
            return NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode()
        }
    }

    /**
     * Will be validate the response
     */
    override fun isValidResponse(response: PurchaseHistoryResponse?): Boolean {
        // A null response, or one with null purchases, fails validation.
        return response?.purchases!=null
    }

    /**
     * Get json deserialization class name
     */
    override fun getResponseType(): Class<PurchaseHistoryResponse> {
        return PurchaseHistoryResponse::class.java
    }

    interface Delegate<R> : ExternalNWDelegate {
        fun onSuccess(response: R)
    }
}
