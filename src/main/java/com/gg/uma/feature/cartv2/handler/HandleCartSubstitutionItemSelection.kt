/*
 * Posts the shopper's substitution choice for a single cart item and expects the updated cart as a
 * GetCartResponse. Like the multiple-substitution handler, it builds on ErumsHandlerBase with a
 * POST method and a Gson JSON body. It differs in three ways: it targets one item's path, it
 * reports isXApi as false, and it writes header names as literals. Its header list omits the
 * shared common headers. The delegate may be null.
 */
package com.gg.uma.feature.cartv2.handler

import com.gg.uma.feature.cartv2.model.CartSubstitutionSelectionRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.nwhandler.ErumsHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

private const val TAG = "HandleCartSubstitutionItemSelection"

private const val CONTENT_TYPE_HEADER = "content-type"

private const val ACCEPT_TYPE_HEADER = "Accept"

private const val CONTENT_TYPE_HEADER_VALUE = "application/json"

private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"

class HandleCartSubstitutionItemSelection(
    private val cartId: String,
    private val itemId: String,
    private val request: CartSubstitutionSelectionRequest,
    delegate: NWHandlerBaseNetworkModule.Delegate<GetCartResponse>?,
) : ErumsHandlerBase<GetCartResponse>(delegate = delegate) {

    override fun getResponseType() = GetCartResponse::class.java

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getService(): Int = 7

    override fun getRequestData() = Gson().toJson(request)

    /**
     * Returns false for the base class's isXApi check, whose effect is decided in
     * ErumsHandlerBase.
     */
    override fun isXApi(): Boolean = false

    /**
     * Both ids are inserted as given, so cartId "c1" and itemId "9" give "/cart/c1/items/9".
     */
    override fun getEndPoint() = "/cart/$cartId/items/$itemId"

    override fun getQueryParameters(): MutableList<Pair<String, String>> = arrayListOf()

    override fun getAPIErrorMessage(error: BaseNetworkError?) = error?.errorString.orEmpty()

    /**
     * Only four headers at most are built here: content type, accept, the eRums subscription key
     * and the optional session token. commonHeaders() is not appended.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        var headers: MutableList<Pair<String, String>> = arrayListOf()
        headers.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headers.add(Pair(ACCEPT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headers.add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().eRumsEnv.subscriptionKey))
        // The token header is included only when the session holds a token.
        UserSession.token?.let { token ->
            headers.add(Pair(token.headerName, token.headerValue))
        }
        return headers
    }

    override fun getErrorLabelName(): String = TAG

    /**
     * No API-specific error code is extracted, so callers always see an empty code.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String = ""
}
