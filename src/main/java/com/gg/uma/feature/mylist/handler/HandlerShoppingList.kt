/*
 * Fetches the signed-in user's shopping list details for one store with a GET request. The
 * overrides give the base network class the URL, the headers, the storeId query and
 * ShoppingListResponse as the parse type. Results reach the caller only through the suspended
 * callbacks: a parsed body goes to delegate.onSuccess, while a missing body or a network error
 * becomes a NetworkError passed to delegate.onError. The non-suspended result and error hooks only
 * log.
 */
package com.gg.uma.feature.mylist.handler

import android.content.Context

import com.gg.uma.api.util.NimbusEnv
import com.gg.uma.common.UMAHandlerBaseNetwork
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.feature.mylist.model.ShoppingListResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils

class HandlerShoppingList(
    private val storeId: String,
    private val delegate: NWHandlerBaseNetworkModule.SuspendedDelegate<ShoppingListResponse>,
    context: Context,
) : UMAHandlerBaseNetwork<ShoppingListResponse>(
    isLoggedIn = true,
    delegate = delegate,
    context = context,
) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getUrl(): String {
        // The environment base URL comes from the build config, with the list details path
        // appended.
        return NimbusEnv.getNimbusBaseUrl(UMABuildConfig.BUILD) + SHOPPING_LIST_URL
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        // Base headers come first; the cookie and mobile version headers are appended after them.
        headers.addAll(super.getHeaders())
        // The session token is passed to the service as a cookie
        val cookieValue = "$COOKIE_TOKEN_VALUE_PREFIX${getToken()?.rawValue}"
        val swyMobileVersionValue = X_SWY_MOBILE_VERSION_VALUE.trimIndent()
        headers.addAll(
            listOf(
                COOKIE_TOKEN_KEY to cookieValue,
                X_SWY_MOBILE_VERSION to swyMobileVersionValue,
            )
        )
        // Logs the header names only, not their values.
        LogAdapter.debug(TAG, "getHeaders:${headers.map { it.first }}")
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queries = mutableListOf<Pair<String, String>>()
        queries.add(QUERY_PARAM_STORE_ID to storeId)
        LogAdapter.debug(TAG, "getQueryParameters:$queries")
        return queries
    }

    override fun getResponseType(): Class<ShoppingListResponse> {
        return ShoppingListResponse::class.java
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorCode:$error")
        // A null error yields an empty code; both the code and the message use errorString.
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        LogAdapter.debug(TAG, "getErrorLabelName - Error Label Name")
        return "getErrorLabelName"
    }

    override fun returnResult(res: BaseNetworkResult<ShoppingListResponse>) {
        LogAdapter.debug(TAG, "returnResult - $res")
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<ShoppingListResponse>) {
        LogAdapter.debug(TAG, "returnSuspendedResult:$res")
        // The base handling runs before the delegate learns the outcome.
        super.returnSuspendedResult(res)
        res.outputContent?.let {
            delegate.onSuccess(it)
        } ?: run {
            // A response with no parsed body is reported as a parsing error with code 1002 and
            // this handler's error label. It is logged with the response as JSON and flagged for
            // reporting.
            val parsingError =
                NetworkError("parsingError", "", 1002, handlerErrorLabelName)
            LogAdapter.error(
                tag = TAG,
                msg = parsingError.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"),
                report = true
            )
            delegate.onError(parsingError)
        }
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnError:$error")
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        LogAdapter.error(TAG, "returnSuspendedError:$error")
        // Wraps errorString and the HTTP status into a NetworkError with this handler's error
        // label.
        delegate.onError(
            NetworkError(
                error.errorString,
                "",
                error.httpStatus,
                handlerErrorLabelName
            )
        )
    }

    /**
     * The token is read from UserSession each time the headers are built, so each request uses the
     * current session's token.
     */
    private fun getToken() = UserSession.token

     companion object {
        private const val TAG = "HandlerShoppingList"

        private const val SHOPPING_LIST_URL = "/emmd/service/mylist/default/details"
        private const val COOKIE_TOKEN_KEY = "Cookie"
        private const val COOKIE_TOKEN_VALUE_PREFIX = "swyConsumerDirectoryPro="
        private const val X_SWY_MOBILE_VERSION_VALUE = "1.0"
        private const val X_SWY_MOBILE_VERSION = "X-SWY_MOBILE_VERSION"
        private const val QUERY_PARAM_STORE_ID = "storeId"
    }
}
