/*
 * Describes one HTTP PUT call that sends a list of cart substitution items as a JSON body to the
 * order-items path of a given store and order. The response is parsed into EditOrder, and results
 * go to the delegate through ErumsHandlerBase. The request headers carry JSON content type and
 * accept values, an APIM subscription key from the current server environment, the shared common
 * headers, and the session token when one exists.
 */
package com.gg.uma.feature.cartv2.handler

import com.gg.uma.feature.cartv2.model.CartPostMultipleSubstitutionRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.ErumsHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * If storeId or orderNumber is left null, string interpolation writes the literal text null into
 * that path segment, for example /orders/null/123/orderItems.
 */
class HandleEditCartPostMultipleSubstitutions(
    private val orderNumber: String? = null,
    private val storeId: String? = null,
    private val request: CartPostMultipleSubstitutionRequest,
    delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder>
) :
    ErumsHandlerBase<EditOrder>(delegate) {
    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PUT
    }
    override fun getEndPoint(): String {
        return "/orders/$storeId/$orderNumber/orderItems"
    }

    override fun getService(): Int {
        return 2
    }

    override fun isXApi(): Boolean {
        return false
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version {
        return NWHandlerBaseNetworkModule.Version.V2
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        return ArrayList()
    }
    override fun getRequestData(): String {
        // Only cartItemsList is serialized; no other field of the request object goes into the
        // body.
        return Gson().toJson(request.cartItemsList)
    }
    override fun getErrorLabelName(): String {
        return "HandleEditCartPostMultipleSubstitutions"
    }

    override fun getResponseType(): Class<EditOrder> {
        return EditOrder::class.java
    }

    /**
     * The error code is always empty, so callers can only tell failures apart by message.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        // The message is empty when the error is null or carries no errorString.
        return error?.errorString ?: ""
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val list = ArrayList<Pair<String, String>>()
        list.add(Pair(NWHandlerBaseNetworkModule.HDR.ContentType.toString(), "application/json"))
        list.add(Pair(NWHandlerBaseNetworkModule.HDR.Accept.toString(), "application/json"))
        list.add(Pair(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString(), getSubscribeKey()))
        list.addAll(NWHandlerBaseNetworkModule.commonHeaders())
        // The token header is added only when UserSession has a token; otherwise the call goes out
        // without it.
        val token: OktaAccessToken? = UserSession.getToken()
        if (token != null) {
            list.add(Pair(token.headerName, token.headerValue))
        }
        return list
    }

    fun getSubscribeKey(): String {
        // The key is read on each header build, so it follows the current server environment.
        return Settings.getServerEnv().eRumsEnv.subscriptionKey
    }
}
