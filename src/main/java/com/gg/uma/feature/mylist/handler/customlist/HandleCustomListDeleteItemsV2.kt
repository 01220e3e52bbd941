/*
 * Sends a DELETE to the list-sync service's delete-items endpoint and hands the parsed
 * MyListSyncDeleteItemsResponseV2 to the delegate. The request body arrives as a ready-made
 * string. The class fills the hooks of NWHandlerBaseNetworkModule: URL, method, headers, body,
 * response type and error mapping. Error handling shares one mutable field, baseNetworkError.
 * getAPIErrorMessage stores the error, and getDeleteErrorMessage and the error-tracking config
 * read it. So the tracked message depends on whether an error was stored before that config is
 * built.
 */
package com.gg.uma.feature.mylist.handler.customlist

import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponseV2
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings

class HandleCustomListDeleteItemsV2 (private val requestData: String, private val delegate: Delegate<MyListSyncDeleteItemsResponseV2>) : NWHandlerBaseNetworkModule<MyListSyncDeleteItemsResponseV2>(delegate) {

    /**
     * Holds the last error passed to getAPIErrorMessage. It stays null until that method runs, and
     * each call overwrites it, even with null.
     */
    var baseNetworkError: BaseNetworkError? = null

    override fun getUrl(): String =  Settings.serverEnv.listSyncXapiEnv.baseUrl + END_POINT_URL

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.DELETE
    }

    /**
     * Headers are the shared commonHeaders(false) plus JSON accept and content-type, the list-sync
     * subscription key and the session token. When UserSession.token is null the token header is
     * left out rather than sent empty.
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
     * Only non-null parsed content reaches delegate.onSuccess; a result with null outputContent
     * triggers no callback here.
     */
    override fun returnResult(res: BaseNetworkResult<MyListSyncDeleteItemsResponseV2>) {
        res.outputContent?.let {
            delegate.onSuccess(it)
        }
    }

    /**
     * Returns an empty string when the error or its errorString is null, after recording the error
     * in baseNetworkError.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        baseNetworkError = error
        return error?.errorString ?: ""
    }

    /**
     * Maps the stored error to a user-facing string. httpStatus 500 gives service_problem_message.
     * Any other status, such as 404, or a null error gives myList_sync_oh_nuts_update_msg.
     */
    fun getDeleteErrorMessage(error: BaseNetworkError?): String {
        // Stores the error in baseNetworkError
        getAPIErrorMessage(error)
       return  if(baseNetworkError?.httpStatus == 500)
           BannerUtils.getString(R.string.service_problem_message)
       else
           BannerUtils.getString(R.string.myList_sync_oh_nuts_update_msg)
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
            apiName = "deleteItems",
            serviceType = "List"
        )
    }

    /**
     * The message is derived from baseNetworkError at the moment this is called, so with no stored
     * error it resolves to the generic message.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        return AdobeGlobalErrorTracking(
            pageName = "product-details",
            serviceName = "delete-from-list",
            appSection = "deleteItemFromList",
            level = "ALERT",
            errorMessage = getDeleteErrorMessage(baseNetworkError)
        )
    }

    /**
     * Sent as the request body unchanged; this class neither builds nor checks it.
     */
    override fun getRequestData(): String? {
        return requestData
    }

    override fun getResponseType(): Class<MyListSyncDeleteItemsResponseV2> {
        return MyListSyncDeleteItemsResponseV2::class.java
    }

    companion object {
        private const val END_POINT_URL = "/dapi/occl/v2/deleteItems"
        private const val TAG = "HandleCustomListDeleteItems"
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"

        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val X_ACCESS_TOKEN = "x-access-token"

    }
}
