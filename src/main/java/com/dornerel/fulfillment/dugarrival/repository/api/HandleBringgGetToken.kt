/*
 * Requests a Bringg token by POSTing the user id as JSON to an address built from the base URL,
 * the service id and two uuids, and reports failures to the delegate. The class supplies the base
 * handler's hooks for the URL, method, body, headers and response type. It passes null and the
 * delegate to the base constructor. Error bodies are parsed into an OSLMError, wrapped in a
 * NetworkErrorWrapper tagged with errorLabelName, and sent to onError.
 */
package com.dornerel.fulfillment.dugarrival.repository.api

import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.fulfillment.base.api.FulfilmentHandlerBase
import com.dornerel.fulfillment.dugarrival.model.BringgTokenRequest
import com.dornerel.fulfillment.dugarrival.model.BringgTokenResponse
import com.dornerel.fulfillment.dugarrival.model.OSLMError

class HandleBringgGetToken(
    private val uuid1:String?,
    private val uuid2:String?,
    private val serviceId: String?,
    private val baseUrl: String?,
    private val userId:String?,
    private val networkConfig: NetworkConfig<Parcelable>?,
    private val suspendedDelegate: SuspendedDelegate<BringgTokenResponse>
): FulfilmentHandlerBase<BringgTokenResponse>(null, suspendedDelegate) {

    override fun getEndPoint(): String {
        return ""
    }

    override fun getUrl(): String {
        // Plain concatenation with no slash between baseUrl and serviceId, so any null part
        // appears as "null"; for example, base "x/", service "s" and uuids "a" and "b" give
        // "x/s/a/b/".
        return baseUrl+serviceId+"/$uuid1/$uuid2/"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
       return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        val req = BringgTokenRequest(userId=userId)
        return Gson().toJson(req)
    }

    override fun getHeaders(): ArrayList<Pair<String, String>> {
        // Copies the base headers into a new list before adding the JSON content type.
        val headers = ArrayList<Pair<String, String>>(super.getHeaders())
        headers.add(Pair("Content-Type",
            "application/json"))
        return headers
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        try {
            // A null errorString gives a null errorData. The message then falls back to
            // UNKNOWN_ERROR, and the code falls back to the HTTP status as text, or "null" if
            // there is no status.
            val errorData = Gson().fromJson(error?.errorString, OSLMError::class.java)
            val networkErrorWrapper = NetworkErrorWrapper(
                errorData?.errorMessage ?: BaseNetworkError.UNKNOWN_ERROR,
                errorData?.errorCode ?: error?.httpStatus.toString(),
                error?.httpStatus
            )
            networkErrorWrapper.setTag(errorLabelName)
            suspendedDelegate.onError(networkErrorWrapper)

        } catch (jsonSyntaxException: JsonSyntaxException) {
            // This branch runs when the body is not valid JSON. It reports the parser's message
            // with the unknown-error code and passes true as a fourth argument.
            val netError = NetworkErrorWrapper(
                jsonSyntaxException.message, BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                error?.httpStatus, true
            )
            netError.setTag(errorLabelName)
            suspendedDelegate.onError(netError)
        }
    }

    override fun getResponseType(): Class<BringgTokenResponse> {
        return BringgTokenResponse::class.java
    }

}
