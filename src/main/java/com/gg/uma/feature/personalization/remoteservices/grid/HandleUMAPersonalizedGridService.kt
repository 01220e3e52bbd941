/*
 * Supplies the base network module with the URL, POST method, JSON body and headers for the grid
 * call. It then turns the module's result into delegate callbacks. A missing response body and a
 * transport error both become the same generic service-problem error, which keeps only the HTTP
 * status.
 */
package com.gg.uma.feature.personalization.remoteservices.grid

import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

private const val END_POINT = "/xapi/personalization/grid"

private const val HEADER_CONTENT_TYPE_V2 = "application/vnd.safeway.v2+json"

private const val PLATFORM_NAME = "android"

private const val ERROR_LOG = "Error getting personalized grid"

/**
 * Posts a request for one page of the personalized deals grid (weekly ad deals) of the user's
 * store. [next] is the token of the page asked for (null for the first), [typeOfChannel] the
 * shopping channel ("delivery", "pickup"...). Every outcome reaches the delegate as exactly one
 * onSuccess or onError call.
 */
internal class HandleUMAPersonalizedGridService(
    private val delegate: NWHandlerBaseNetworkModule.Delegate<P13NRecommendationsResponse>?,
    private val next: String? = null,
    private val typeOfChannel: String? = null
) : NWHandlerBaseNetworkModule<P13NRecommendationsResponse>(delegate) {

    /**
     * Built on first use from the app context held by the Settings singleton, and then reused for
     * every body field it supplies.
     */
    private val userPreferences by lazy { UserPreferences(Settings.GetSingltone().appContext) }

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    /**
     * The host comes from the active server environment and END_POINT is appended to it.
     */
    override fun getUrl(): String = Settings.getServerEnv().personalizedGridEnv.url + END_POINT

    /**
     * Any entry whose value is null is dropped before serialization. A first-page request
     * therefore carries no "nextToken" key, and an unknown channel omits "assortmentChannel".
     */
    override fun getRequestData(): String = Gson().toJson(
        mapOf(
            "storeId" to userPreferences.storeId,
            "zipCode" to userPreferences.postalCode,
            "shopper" to userPreferences.hhid,
            "assortmentChannel" to typeOfChannel,
            "banner" to Settings.GetSingltone().appBanner.hostName,
            "platform" to PLATFORM_NAME,
            "nextToken" to next,
        ).filterValues { it != null }
    )

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        // The base module's headers come first; the ones below are added after them.
        headers.addAll(super.getHeaders().orEmpty())
        headers.add("Ocp-Apim-Subscription-Key" to Settings.getServerEnv().personalizedGridEnv.subscriptionKey)
        headers.add("Content-Type" to HEADER_CONTENT_TYPE_V2)
        // The access token is sent only while a session token exists; otherwise the request goes
        // without it.
        UserSession.getToken()?.let { headers.add("X-access-token" to it.getRawValue().toString()) }
        return headers
    }

    override fun getResponseType(): Class<P13NRecommendationsResponse> = P13NRecommendationsResponse::class.java

    /**
     * The error code and the error message both use the same fixed log text.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?) = ERROR_LOG

    override fun getAPIErrorMessage(error: BaseNetworkError?) = ERROR_LOG

    override fun getErrorLabelName() = "HandleUMAPersonalizedGridService"

    override fun returnResult(res: BaseNetworkResult<P13NRecommendationsResponse>) {
        // A response with no parsed body is reported as an error carrying the response's HTTP
        // status, so the delegate never receives a null success.
        res.outputContent?.let { delegate?.onSuccess(it) } ?: delegate?.onError(serviceProblem(res.httpStatusCode))
    }

    override fun returnError(error: BaseNetworkError) {
        // The network error's own details are replaced by the generic service problem; only its
        // HTTP status is passed on.
        delegate?.onError(serviceProblem(error.httpStatus))
    }

    private fun serviceProblem(httpStatus: Int) = NetworkError(
        NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
        NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
        httpStatus,
        ERROR_LOG
    )
}
