/*
 * Sends a POST request that clips items for one store and turns the reply into delegate callbacks.
 * The overrides give the base network module a URL built from the build's base address, the shared
 * headers with one API key value swapped and a banner header added, a storeId query parameter, and
 * the request serialized to JSON. A parsed body reaches delegate.onSuccess from returnResult,
 * while a missing body or a network error reaches delegate.onError. The suspended result and error
 * hooks only log, so the delegate hears nothing through them.
 */
package com.gg.uma.feature.clip.handler

import com.gg.uma.api.util.NimbusEnv
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.feature.clip.request.ClipOfferRequest
import com.gg.uma.feature.clip.response.ClipOfferResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils

class HandleClipOffer(
    private val storeId: String,
    private val request: ClipOfferRequest,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<ClipOfferResponse>
) : NWHandlerBaseNetworkModule<ClipOfferResponse>(delegate) {

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // The shared header list is cast to a mutable list because the steps below edit it in
        // place.
        val nimbusHeaders = NimbusEnv.getHeaders(NetworkModuleHttpMethods.POST) as MutableList<Pair<String, String>>
        val defaultAppKey = "X-SWY_API_KEY" to "emmd"

        // Only the exact pair with the default value is swapped, and it keeps its position. For
        // example, [X-SWY_API_KEY=emmd, A=B] becomes [X-SWY_API_KEY=appandroid, A=B], while any
        // other value of that key is left as it is.
        val updatedHeaders = if (nimbusHeaders.contains(defaultAppKey)) {
            nimbusHeaders.apply {
                val index = indexOf(defaultAppKey)
                set(index, "X-SWY_API_KEY" to "appandroid")
            }
        } else {
            nimbusHeaders
        }
        // The banner header is appended on every call, after the swap, so it comes last in the
        // list.
        updatedHeaders.add("X-SWY_BANNER" to "safeway")
        LogAdapter.debug(TAG, "clipoffer:${updatedHeaders}")
        return updatedHeaders
    }

    override fun getResponseType() = ClipOfferResponse::class.java

    override fun getUrl() = "${NimbusEnv.getNimbusBaseUrl(UMABuildConfig.BUILD)}$CLIP_ITEM_URL"

    override fun getErrorLabelName(): String = TAG

    /**
     * Error code and error message both come from errorString, and a null error gives an empty
     * string.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorCode:${error}")
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:${error}")
        return error?.errorString ?: ""
    }

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(
            NetworkError(
                error.errorString, "", error.httpStatus, handlerErrorLabelName
            )
        )
        LogAdapter.debug(TAG, "returnError:${error}")
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<ClipOfferResponse>) {
        LogAdapter.debug(TAG, "returnSuspendedResult:${res}")
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        LogAdapter.error(TAG, "returnSuspendedError:${error}")
    }

    /**
     * super runs first, and then exactly one of onSuccess or onError is called. A null
     * outputContent is treated as a parsing failure carrying code 1002 and is logged with the
     * whole result as JSON.
     */
    override fun returnResult(res: BaseNetworkResult<ClipOfferResponse>) {
        super.returnResult(res)
        res.outputContent?.let {
            delegate.onSuccess(it)
        } ?: run {
            val errorObj = NetworkError("parsingError", "", 1002, handlerErrorLabelName)
            LogAdapter.error(
                TAG, errorObj.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"), true
            )
            delegate.onError(errorObj)
        }
        LogAdapter.debug(TAG, "returnResult - $res")
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val params = mutableListOf<Pair<String, String>>()
        params.add(QUERY_PARAM_STORE_ID to storeId)
        LogAdapter.debug(TAG, "getQueryParameters:${params}")
        return params
    }

    override fun getRequestData(): String = Gson().toJson(request)

    companion object {
        private const val TAG = "HandleClipOffer"
        private const val QUERY_PARAM_STORE_ID = "storeId"
        private const val CLIP_ITEM_URL = "/Clipping1/services/clip/items"
    }
}
