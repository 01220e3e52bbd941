/*
 * Requests all of the user's lists from the list-sync service with a GET and delivers the parsed
 * CustomListGetAllListV2Response to the delegate. It supplies NWHandlerBaseNetworkModule with the
 * URL, JSON headers, the subscription key and the session token. The query string is built from
 * the store, banner, list content and channel values. Only non-null response content is forwarded.
 * Error messages come from the error's errorString, and the error code is always empty.
 */
package com.gg.uma.feature.mylist.handler.customlist

import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

class HandleCustomListGetAllListV2(private val storeId: String, private val channel: String, private val delegate: Delegate<CustomListGetAllListV2Response>) : NWHandlerBaseNetworkModule<CustomListGetAllListV2Response>(delegate) {

    override fun getUrl(): String =  Settings.serverEnv.listSyncXapiEnv.baseUrl + END_POINT_URL

    /**
     * API used to get List data
     * **/

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    /**
     * The token header is added only while UserSession.token is non-null. A request made without a
     * session carries only the common, content and subscription-key headers.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = commonHeaders(false).toMutableList()
        headers.add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
        headers.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headers.add(Pair(OCP_APIM_SUBSCIPTION_KEY,  Settings.serverEnv.listSyncXapiEnv.subscriptionKey))
        UserSession.token?.let{
            headers.add(Pair(X_ACCESS_TOKEN, it.rawValue.toString()))
        }
        return headers
    }

    override fun returnResult(res: BaseNetworkResult<CustomListGetAllListV2Response>) {
        res.outputContent?.let {
            delegate.onSuccess(it)
        }
    }

    /**
     * Parameters are appended after whatever the base class returns, in the order storeId, banner,
     * listContent, channel. For example, storeId "" and channel "app" yield banner,
     * listContent=my-list and channel=app, with no storeId.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = super.getQueryParameters().toMutableList()
        // storeId is a non-null String, so this check only drops empty or whitespace-only values.
        if(! storeId.isNullOrBlank())
            queryParams.add(Pair(STORE_ID, storeId))

        // The banner value is a string resource. The Banners entry found for a fixed banner name
        // gives an alternativeBannerName resource id, which is resolved through the application
        // context.
        queryParams.add(Pair(BANNER_NAME, Settings.GetSingltone().appContext.getString(Banners.findByBannerName(
            Settings.GetSingltone().appContext, "safeway"
        ).alternativeBannerName)))

        queryParams.add(Pair(LIST_CONTENT, LIST_CONTENT_VALUE))

        // Channel is always sent, even when empty.
        queryParams.add(Pair(CHANNEL, channel ))
        return queryParams
    }

    /**
     * Returns an empty string when the error or its errorString is null.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            pageName = pageName,
            loggingMode = "SILENT",
            apiName = "getAllLists",
            serviceType = "List"
        )
    }

    override fun getResponseType(): Class<CustomListGetAllListV2Response> {
        return CustomListGetAllListV2Response::class.java
    }

    companion object {
        private const val END_POINT_URL = "/xapi/occl/v2/getAllLists"
        private const val TAG = "HandleCustomListGetAllListV2"
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val X_ACCESS_TOKEN = "x-access-token"

        private const val STORE_ID = "storeId"
        private const val BANNER_NAME = "banner"
        private const val LIST_CONTENT = "listContent"
        private const val LIST_CONTENT_VALUE = "my-list"

        private const val CHANNEL = "channel"

    }
}
