/*
 * Fetches the items of one custom list from the list-sync service with a GET and returns the
 * parsed CustomListGetItemsResponse to the delegate. Headers carry JSON content types, the
 * subscription key and, when a session token exists, the access token. The query names the store,
 * banner, list content, list id and filter. Errors map to the error's errorString with an empty
 * code, and logging uses a silent List-service config.
 */
package com.gg.uma.feature.mylist.handler.customlist

import com.gg.uma.feature.mylist.model.customlist.CustomListGetItemsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * storeId, listId and filter are all non-null Strings; only storeId is checked before use.
 */
class HandleCustomListGetItems (private val storeId: String, private val listId: String,private val filter: String, private val delegate: Delegate<CustomListGetItemsResponse>) : NWHandlerBaseNetworkModule<CustomListGetItemsResponse>(delegate) {

    override fun getUrl(): String =  Settings.serverEnv.listSyncXapiEnv.baseUrl + END_POINT_URL

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    /**
     * The token header is added only while UserSession.token is non-null.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = commonHeaders(false).toMutableList()
        headers.add(Pair(CONTENT_ACCEPT_HEADER, CONTENT_ACCEPT_HEADER_VALUE))
        headers.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
        headers.add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.serverEnv.listSyncXapiEnv.subscriptionKey))
        UserSession.token?.let{
            headers.add(Pair(X_ACCESS_TOKEN, it.rawValue.toString()))
        }
        return headers
    }

    /**
     * Null outputContent produces no onSuccess call.
     */
    override fun returnResult(res: BaseNetworkResult<CustomListGetItemsResponse>) {
        res.outputContent?.let {
            delegate.onSuccess(it)
        }
    }

    /**
     * Order is the base parameters, then storeId if not blank, banner, listContent=my-list, listId
     * and filter. For example, storeId " ", listId "L1" and filter "all" give banner, listContent,
     * listId=L1 and filter=all, without storeId.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = super.getQueryParameters().toMutableList()
        if(! storeId.isNullOrBlank())
            queryParams.add(Pair(STORE_ID, storeId))

        // The banner value comes from resolving the alternativeBannerName resource of the Banners
        // entry for a fixed banner name through the application context.
        queryParams.add(Pair(BANNER_NAME, Settings.GetSingltone().appContext.getString(Banners.findByBannerName(
            Settings.GetSingltone().appContext, "safeway"
        ).alternativeBannerName)))

        queryParams.add(Pair(LIST_CONTENT, LIST_CONTENT_VALUE))

        // listId and filter are appended unconditionally, so they are added even when empty.
        queryParams.add(Pair(LIST_ID, listId ))

        queryParams.add(Pair(FILTER, filter))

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

    override fun getResponseType(): Class<CustomListGetItemsResponse> {
        return CustomListGetItemsResponse::class.java
    }

    companion object {
        private const val END_POINT_URL = "/xapi/occl/getItems"
        private const val TAG = "HandleCustomListGetItems"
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

        private const val LIST_ID = "listId"
        private const val FILTER = "filter"
    }
}
