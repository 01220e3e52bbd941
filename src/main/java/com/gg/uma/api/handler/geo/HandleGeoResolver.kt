/*
 * Sends a geofence push notification request as JSON and returns the parsed response, or a
 * NetworkError, to an optional delegate. The request object supplies the body, serialized whole
 * with Gson. It also supplies an optional requestId header. The endpoint is a bare path with no
 * query parameters. Results arrive through returnResult, which reports success only when parsed
 * content is present. Transport errors go through returnError, which lets the parent handle them
 * before logging. With a null delegate, returnResult does nothing.
 */
package com.gg.uma.api.handler.geo

import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationRequest
import com.gg.uma.feature.ism.model.IsmGeoPromotionNotificationResponse
import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.GeoHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

/**
 * Network call that sends a geofence push notification request
 */
class HandleGeoResolver(
    private val delegate: NWHandlerBaseNetworkModule.Delegate<IsmGeoPromotionNotificationResponse>?,
    private val ismGeoPromotionNotificationRequest: IsmGeoPromotionNotificationRequest
) : GeoHandlerBase<IsmGeoPromotionNotificationResponse>(delegate) {

    /**
     * Header order is common headers, then the session token header only when a token exists, then
     * the subscription key and JSON content type. Fixed eventType "GeoFencePushNotification" and
     * version "1" follow. The requestId header comes last and is added only when both
     * eventMetadata and its requestId are non-null.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = ArrayList(commonHeaders())
        val token = UserSession.token
        if (token != null) {
            headers.add(Pair(token.headerName, token.headerValue))
        }

        headers.add(
            Pair(
                OCP_APIM_SUBSCRIPTION_KEY,
                Settings.serverEnv.geoMarketingPushNotificationEnv.apiKeyForGeoMarkingPushNotification
            )
        )
        headers.add(Pair(CONTENT_TYPE_KEY, CONTENT_TYPE))
        headers.add(Pair(EVENT_TYPE, "GeoFencePushNotification"))
        headers.add(Pair(VERSION, "1"))
        ismGeoPromotionNotificationRequest.eventMetadata?.requestId?.let {
            headers.add(
                Pair(
                    REQ_ID,
                    it
                )
            )
        }
        return headers
    }

    /**
     * A fresh Gson serializes the whole request; by Gson's default, null fields are left out of
     * the JSON.
     */
    override fun getRequestData(): String {
        return Gson().toJson(ismGeoPromotionNotificationRequest)
    }

    private fun getResponseFromJson(jsonString: String): IsmGeoPromotionNotificationResponse {
        val gSon = Gson()
        return gSon.fromJson(jsonString, IsmGeoPromotionNotificationResponse::class.java)
    }

    /**
     * Any non-null parsed response counts as valid; none of its fields are checked.
     */
    override fun isValidResponse(response: IsmGeoPromotionNotificationResponse?): Boolean {
        return (null != response)
    }

    /**
     * returnResult logs and sends Success or Error back by invoking delegate method
     */
    override fun returnResult(res: BaseNetworkResult<IsmGeoPromotionNotificationResponse>) {
        // Success needs both parsed content and a delegate. Missing content with a delegate
        // present becomes an error below.
        if (null != res.outputContent && null != delegate) {
            delegate!!.onSuccess(res.outputContent!!)
        } else if (null != delegate) {
            // A non-200 status becomes the code as text, so 500 gives "500". A 200 with no content
            // uses the generic service-problem code, because the status itself shows no failure.
            // The message is always the service-problem message.
            val error =
                NetworkError(
                    if (res.httpStatusCode != 200) res.httpStatusCode.toString() else NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName
                )
            // The full result is logged as JSON before the error reaches the delegate.
            LogAdapter.error(TAG, error.logErrorResponse(Utils.toJson(res), "returnResult"), true)
            delegate!!.onError(error)
        }
    }


    override fun getResponseType(): Class<IsmGeoPromotionNotificationResponse> {
        return IsmGeoPromotionNotificationResponse::class.java
    }

    /**
     * Whatever the error is, the code and message report a JSON parse failure.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
    }

    /**
     * returnError receives error and logs it and delegates the error message back by invoking onError method
     */
    override fun returnError(error: BaseNetworkError) {
        // The parent handles the error first; this class then logs it under its own tag.
        super.returnError(error)
        logResponseError(TAG, error)
    }

    /**
     * No query parameters are sent; all request data travels in the headers and body.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        return emptyList()
    }

    override fun getEndPoint(): String {
        return UMA_GEO_NOTIFICATION_END_POINT
    }

    companion object {
        private const val OCP_APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"
        private const val UMA_GEO_NOTIFICATION_END_POINT = "/emco/umageo/"
        private const val CONTENT_TYPE_KEY = "Content-Type"
        private const val CONTENT_TYPE = "application/json"
        private const val EVENT_TYPE = "eventType"
        private const val VERSION = "version"
        private const val REQ_ID = "requestId"
        private const val TAG = "HandleGeoResolver"
    }
}
