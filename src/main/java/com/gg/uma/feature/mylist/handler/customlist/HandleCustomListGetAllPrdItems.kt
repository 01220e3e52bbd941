/*
 * Fetches the product items of a custom list from the list-sync service with a GET and passes the
 * parsed CustomListGetAllPrdItemsResponse to the delegate. It supplies NWHandlerBaseNetworkModule
 * with the endpoint URL, JSON headers, the subscription key and the optional session token. The
 * query is keyed by an optional list id plus banner and list-content values. Logging configuration
 * is not overridden in this class.
 */
package com.gg.uma.feature.mylist.handler.customlist

import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllPrdItemsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * listID defaults to null. A null or blank id is omitted from the query rather than sent empty.
 */
class HandleCustomListGetAllPrdItems(private val listID: String? = null, private val delegate: Delegate<CustomListGetAllPrdItemsResponse>) : NWHandlerBaseNetworkModule<CustomListGetAllPrdItemsResponse>(delegate) {

    override fun getUrl(): String =  Settings.serverEnv.listSyncXapiEnv.baseUrl + END_POINT_URL


    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    /**
     * The token header is included only when UserSession.token is non-null.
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
     * When outputContent is null, the delegate gets no onSuccess call from here.
     */
    override fun returnResult(res: BaseNetworkResult<CustomListGetAllPrdItemsResponse>) {
        res.outputContent?.let {
            delegate.onSuccess(it)
        }
    }

    /**
     * Order is the base parameters, then listId when present, banner, and listContent=my-list.
     * With listID null, the request carries only banner and listContent beyond the base ones.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = super.getQueryParameters().toMutableList()
        if(! listID.isNullOrBlank())
            queryParams.add(Pair(LIST_ID, listID))

        // The banner is resolved as a string resource from the alternativeBannerName of the
        // Banners entry for a fixed banner name.
        queryParams.add(Pair(BANNER_NAME, Settings.GetSingltone().appContext.getString(Banners.findByBannerName(
            Settings.GetSingltone().appContext, "safeway"
        ).alternativeBannerName)))

        queryParams.add(Pair(LIST_CONTENT, LIST_CONTENT_VALUE))
        return queryParams
    }

    /**
     * Returns an empty string when the error or its errorString is null; the error code below is
     * always empty.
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

    override fun getResponseType(): Class<CustomListGetAllPrdItemsResponse> {
        return CustomListGetAllPrdItemsResponse::class.java
    }

    companion object {
        private const val END_POINT_URL = "/dapi/occl/getAllPrdItems"
        private const val TAG = "HandleCustomListGetAllPrdItems"
        private const val CONTENT_ACCEPT_HEADER = "accept"
        private const val CONTENT_ACCEPT_HEADER_VALUE = "application/json"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val OCP_APIM_SUBSCIPTION_KEY = "ocp-apim-subscription-key"
        private const val X_ACCESS_TOKEN = "x-access-token"

        private const val LIST_ID = "listId"
        private const val BANNER_NAME = "banner"
        private const val LIST_CONTENT = "listContent"
        private const val LIST_CONTENT_VALUE = "my-list"

    }
}
