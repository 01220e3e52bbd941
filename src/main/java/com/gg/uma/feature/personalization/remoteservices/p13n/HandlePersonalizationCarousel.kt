/*
 * Requests one personalized carousel by POST and reports the parsed PersonalizationResponse, or a
 * generic service problem, through the delegate. The base network module builds the call from
 * these overrides and routes the reply to returnResult or a failure to returnError. Each path
 * makes at most one delegate call.
 */
package com.gg.uma.feature.personalization.remoteservices.p13n

import com.gg.uma.feature.personalization.commons.entities.PersonalizationResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.Settings

private const val END_POINT = "/xapi/personalization/carousel"

private const val HEADER_CONTENT_TYPE_V2 = "application/vnd.safeway.v2+json"

private const val PLATFORM_NAME = "android"

private const val ERROR_LOG = "Error getting personalization carousel"

/**
 * Posts a personalized carousel request ([placement] names the carousel, e.g. buy it again).
 * Items of the order [orderId] or of the cart can be left out. Every outcome reaches the delegate
 * as exactly one onSuccess or onError call.
 */
internal class HandlePersonalizationCarousel(
    private val orderId: String?,
    private val placement: String?,
    private val excludeOrderItems: Boolean = false,
    private val excludeCartItems: Boolean,
    private val storeId: String?,
    private val uiPageSize: Int?,
    private val householdId: Long?,
    private val assortmentChannel: String?,
    private val banner: String?,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<PersonalizationResponse>?,
    private val modelConfigurationId: String? = null
) : NWHandlerBaseNetworkModule<PersonalizationResponse>(delegate) {

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getUrl(): String = Settings.getServerEnv().personalizedGridEnv.url + END_POINT

    /**
     * Keys whose value is null are filtered out of the JSON. This includes modelConfigurationId,
     * which defaults to null and so is absent unless a caller sets it. excludeOrderItems defaults
     * to false, but excludeCartItems after it has no default, so a caller can rely on that default
     * only by passing named arguments.
     */
    override fun getRequestData(): String = Gson().toJson(
        mapOf(
            "orderId" to orderId,
            "placement" to placement,
            "excludeOrderItems" to excludeOrderItems,
            "excludeCartItems" to excludeCartItems,
            "storeId" to storeId,
            "uiPageSize" to uiPageSize,
            "householdId" to householdId,
            "assortmentChannel" to assortmentChannel,
            "banner" to banner,
            "platform" to PLATFORM_NAME,
            "modelConfigurationId" to modelConfigurationId,
        ).filterValues { it != null }
    )

    /**
     * The subscription key and Content-Type are appended after whatever the base module supplies.
     * X-access-token is appended only when UserSession has a token; without one the request goes
     * out without it.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(super.getHeaders().orEmpty())
        headers.add("Ocp-Apim-Subscription-Key" to Settings.getServerEnv().personalizedGridEnv.subscriptionKey)
        headers.add("Content-Type" to HEADER_CONTENT_TYPE_V2)
        UserSession.getToken()?.let { headers.add("X-access-token" to it.getRawValue().toString()) }
        return headers
    }

    override fun getResponseType(): Class<PersonalizationResponse> = PersonalizationResponse::class.java

    /**
     * The fixed carousel log text stands for both the code and the message, whatever the error.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?) = ERROR_LOG

    override fun getAPIErrorMessage(error: BaseNetworkError?) = ERROR_LOG

    override fun getErrorLabelName() = "HandlePersonalizationCarousel"

    /**
     * Missing output content is treated as an error carrying res.httpStatusCode. onSuccess returns
     * Unit, so with a delegate present the elvis branch never adds a second call.
     */
    override fun returnResult(res: BaseNetworkResult<PersonalizationResponse>) {
        res.outputContent?.let { delegate?.onSuccess(it) } ?: delegate?.onError(serviceProblem(res.httpStatusCode))
    }

    /**
     * Transport and API failures alike keep only their HTTP status; their own code and message are
     * replaced.
     */
    override fun returnError(error: BaseNetworkError) {
        delegate?.onError(serviceProblem(error.httpStatus))
    }

    /**
     * Builds the one error shape both failure paths share, from the service-problem code and
     * message plus the given status.
     */
    private fun serviceProblem(httpStatus: Int) = NetworkError(
        NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
        NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
        httpStatus,
        ERROR_LOG
    )
}
