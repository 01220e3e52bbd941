/*
 * Sends one POST to the personalization recommendations endpoint for deals and turns its outcome
 * into a single delegate call. The base network module reads the method, URL, headers and JSON
 * body from the overrides here and parses the reply into P13NRecommendationsResponse. It then
 * hands the result to returnResult or the failure to returnError. Both paths end in exactly one
 * onSuccess or onError, or in no call when no delegate was given.
 */
package com.gg.uma.feature.personalization.remoteservices.p13n

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.google.gson.Gson

private const val END_POINT = "/xapi/personalization/recommendations"

private const val HEADER_CONTENT_TYPE_V2 = "application/vnd.safeway.v2+json"

private const val PLATFORM_NAME = "android"

private const val ERROR_LOG = "Error getting personalized deals recommendations"

/**
 * Posts a request for the deals recommended to the user at [placement] (e.g. the splash screen
 * that follows a declined CLV offer), like the personalization carousel request; the answer lists
 * the deals (dealsInfo) with their title. Every outcome reaches the delegate once.
 */
internal class HandleP13NDealsRecommendations(
    private val orderId: String?,
    private val placement: String?,
    private val uiPageSize: Int?,
    private val excludeOrderItems: Boolean,
    private val excludeCartItems: Boolean,
    private val storeId: String?,
    private val householdId: Long?,
    private val assortmentChannel: String?,
    private val banner: String?,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<P13NRecommendationsResponse>?,
) : NWHandlerBaseNetworkModule<P13NRecommendationsResponse>(delegate) {

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getUrl(): String = Settings.getServerEnv().personalizedGridEnv.url + END_POINT

    /**
     * filterValues drops every null argument, so its key is left out of the body rather than sent
     * as null. The two booleans and platform are always present. For example, orderId = null and
     * uiPageSize = 10 give a body with "uiPageSize":10 and no orderId key.
     */
    override fun getRequestData(): String = Gson().toJson(
        mapOf(
            "orderId" to orderId,
            "placement" to placement,
            "uiPageSize" to uiPageSize,
            "excludeOrderItems" to excludeOrderItems,
            "excludeCartItems" to excludeCartItems,
            "storeId" to storeId,
            "householdId" to householdId,
            "assortmentChannel" to assortmentChannel,
            "banner" to banner,
            "platform" to PLATFORM_NAME,
        ).filterValues { it != null }
    )

    /**
     * The base module's headers come first, then the subscription key and the versioned content
     * type from the server environment. The access token is added only while the session holds
     * one.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(super.getHeaders().orEmpty())
        headers.add("Ocp-Apim-Subscription-Key" to Settings.getServerEnv().personalizedGridEnv.subscriptionKey)
        headers.add("Content-Type" to HEADER_CONTENT_TYPE_V2)
        UserSession.getToken()?.let { headers.add("X-access-token" to it.getRawValue().toString()) }
        return headers
    }

    override fun getResponseType(): Class<P13NRecommendationsResponse> = P13NRecommendationsResponse::class.java

    /**
     * Both the code and the message ignore the error passed in and return the fixed log text.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?) = ERROR_LOG

    override fun getAPIErrorMessage(error: BaseNetworkError?) = ERROR_LOG

    override fun getErrorLabelName() = "HandleP13NDealsRecommendations"

    /**
     * A reply with no parsed content counts as a failure and is reported with its HTTP status. If
     * delegate is null the elvis branch also runs, but onError is skipped as well, so no call is
     * made.
     */
    override fun returnResult(res: BaseNetworkResult<P13NRecommendationsResponse>) {
        res.outputContent?.let { delegate?.onSuccess(it) } ?: delegate?.onError(serviceProblem(res.httpStatusCode))
    }

    override fun returnError(error: BaseNetworkError) {
        delegate?.onError(serviceProblem(error.httpStatus))
    }

    /**
     * Every failure maps to the same generic service-problem code and message, so callers cannot
     * tell failures apart except by the HTTP status; ERROR_LOG goes along as the log text.
     */
    private fun serviceProblem(httpStatus: Int) = NetworkError(
        NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
        NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
        httpStatus,
        ERROR_LOG
    )
}
