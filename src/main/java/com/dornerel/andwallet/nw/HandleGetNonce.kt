/*
 * Posts a GetNonceRequest to the card environment URL from settings and passes the outcome to the
 * delegate. The overrides supply the URL, headers, JSON body and POST method. Results come back
 * through returnResult and returnError, and both forward to the delegate. Authentication uses the
 * bearer tokenId together with the configured API key, and each request gets a timestamp plus a
 * request id derived from it.
 */
package com.dornerel.andwallet.nw

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.creditcard.GetNonceRequest
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.util.ZTPSettings

import java.util.Date

class HandleGetNonce(
    private val delegate: BaseNetworkDelegate<NonceResponse>,
    private val settings: ZTPSettings,
    private val requestObj: GetNonceRequest,
    private val tokenId: String

) : NWHandler<NonceResponse>() {

    override fun getResponseType(): Class<NonceResponse> = NonceResponse::class.java

    override fun getUrl(): String = settings.environment.cardEnv.fdURL

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        // The Timestamp and Client-Request-Id headers both come from this one clock reading. For
        // example, a reading of 1000 gives Timestamp 1000 and Client-Request-Id 1001.
        val tsInMillis = Date().time
        val ts = tsInMillis.toString()
        headers.add(Pair("Authorization", "Bearer $tokenId"))
        headers.add(Pair("Api-Key", settings.environment.cardEnv.fdAPIKey))
        headers.add(Pair("Timestamp", ts))
        headers.add(
            Pair(
                "Client-Request-Id",
                (tsInMillis + 1).toString()
            )
        )
        headers.add(Pair("Content-Type", "application/json"))

        return headers
    }

    override fun getRequestData(): String {
        return Gson().toJson(requestObj)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getErrorLabelName(): String = HandleGetNonce::class.java.simpleName

    override fun returnError(error: BaseNetworkError) {
        // getAPIErrorCode returns this same errorString, or an empty string when it is null. The
        // delegate therefore gets the error unchanged, except that a null string becomes empty.
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<NonceResponse>) {
        delegate.onSuccess(res.getOutputContent())
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }
}
