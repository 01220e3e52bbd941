/*
 * Posts a list of substitution choices to one cart and expects the updated cart back as a
 * GetCartResponse. It builds on ErumsHandlerBase, supplying a POST method, a JSON body, an
 * endpoint path and headers. Result delivery and error handling stay with the base class, since
 * returnResult is not overridden.
 */
package com.gg.uma.feature.cartv2.handler

import com.gg.uma.feature.cartv2.model.CartPostMultipleSubstitutionRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.nwhandler.ErumsHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

private const val TAG = "HandleCartPostMultipleSubstitutions"

private const val CONTENT_TYPE_HEADER_VALUE = "application/json"

class HandleCartPostMultipleSubstitutions(
    private val cartId: Int,
    private val request: CartPostMultipleSubstitutionRequest,
    delegate: NWHandlerBaseNetworkModule.Delegate<GetCartResponse>,
) : ErumsHandlerBase<GetCartResponse>(delegate = delegate) {

    override fun getResponseType() = GetCartResponse::class.java

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getService(): Int = 7

    /**
     * A fresh Gson with default settings serializes the request as the POST body.
     */
    override fun getRequestData() = Gson().toJson(request)

    /**
     * The integer cart id is placed in the path, so cartId 42 gives "/cart/42/items".
     */
    override fun getEndPoint() = "/cart/$cartId/items"

    /**
     * Everything travels in the path and body, so no query parameters are sent.
     */
    override fun getQueryParameters(): MutableList<Pair<String, String>> = arrayListOf()

    override fun getAPIErrorMessage(error: BaseNetworkError?) = error?.errorString.orEmpty()

    /**
     * The order is content type, accept, the eRums subscription key, then the shared common
     * headers, then the session token last.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> = arrayListOf()
        headers.add(Pair(HDR.ContentType.toString(), CONTENT_TYPE_HEADER_VALUE))
        headers.add(Pair(HDR.Accept.toString(), CONTENT_TYPE_HEADER_VALUE))
        headers.add(Pair(HDR.APIM_KEY.toString(), Settings.getServerEnv().eRumsEnv.subscriptionKey))
        headers.addAll(NWHandlerBaseNetworkModule.commonHeaders())
        // The auth header is added only when a session token exists. Otherwise the request goes
        // out without one.
        UserSession.token?.let { token ->
            headers.add(Pair(token.headerName, token.headerValue))
        }
        return headers
    }

    override fun getErrorLabelName() = TAG

    override fun getAPIErrorCode(error: BaseNetworkError?): String = ""
}
