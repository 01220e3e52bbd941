/*
 * Sends one request that moves custom-list items: a POST to the list-sync base URL plus the
 * move-items path, with the JSON string given at construction as its body. The overrides supply
 * the base network module with the URL, method, headers, body, response class, and error and
 * logging labels. A response with content is passed to the delegate's onSuccess. The base URL and
 * subscription key are read from the current server environment on each call.
 */
package com.gg.uma.feature.mylist.handler.customlist

import com.gg.uma.feature.mylist.model.customlist.CustomListMoveItemsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

class HandleCustomListMoveItems(
    private val requestData: String,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<CustomListMoveItemsResponse>
) : NWHandlerBaseNetworkModule<CustomListMoveItemsResponse>(delegate) {

    companion object {
        private const val TAG = "HandleCustomListMoveItems"
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val X_ACCESS_TOKEN = "x-access-token"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val END_POINT_URL = "/dapi/occl/moveItems"
    }

    override fun getUrl(): String = Settings.getServerEnv().getListSyncXapiEnv().getBaseUrl().plus(END_POINT_URL)

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // toMutableList makes a new list, so adding the JSON accept and content-type headers and
        // the list-sync subscription key leaves the list from commonHeaders(false) unchanged.
        val commonHeaders = commonHeaders(false).toMutableList().apply {
            add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
            add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
            add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().getListSyncXapiEnv().getSubscriptionKey()))
        }
        // The access-token header is added only when the session holds a token; without one, the
        // request is sent without it.
        UserSession.getToken()?.run { commonHeaders.add(Pair(X_ACCESS_TOKEN, this.rawValue.toString())) }
        return commonHeaders
    }

    override fun getRequestData(): String = requestData

    override fun returnResult(res: BaseNetworkResult<CustomListMoveItemsResponse>) {
        // When the result has no output content, the delegate is not called here at all.
        res.getOutputContent()?.let {
            delegate.onSuccess(it)
        }
    }

    override fun getResponseType(): Class<CustomListMoveItemsResponse> = CustomListMoveItemsResponse::class.java

    /**
     * A null error, or an error with no errorString, gives an empty message.
     */
    override fun getAPIErrorMessage(result: BaseNetworkError?): String =
        result?.errorString ?: ""

    /**
     * Always empty, whatever error is passed in.
     */
    override fun getAPIErrorCode(result: BaseNetworkError?): String {
        return ""
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        val pageName = this.getPageName()
        return ApiLoggerConfig(
            pageName = pageName,
            loggingMode = "SILENT",
            apiName = "customListMoveItems",
            serviceType = "List"
        )
    }

    /**
     * The class-name TAG is the label reported for errors.
     */
    override fun getErrorLabelName(): String = TAG
}
