/*
 * Posts a GetCpNonceValidationRequest as JSON to the banner's nonce-validation URL. It parses the
 * reply as GetCpNonceValidationResponse and passes outputContent to the delegate. It is built like
 * HandleFDToken, except that errors are normalized through getAPIErrorMessage and the headers add
 * x-functions-key instead of a banner header. The errors give the same string either way.
 */
package com.dornerel.andztp.network

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.GetCpNonceValidationRequest
import com.dornerel.andztp.model.GetCpNonceValidationResponse
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings

/**
 * Shares its URL, headers, method and response type with HandleGetCpNonceValidationDelete. Only
 * the serialized request object differs.
 */
internal class HandleGetCpNonceValidation(
    private val delegate: BaseNetworkDelegate<GetCpNonceValidationResponse>,
    private val getCpNonceValidationRequest:GetCpNonceValidationRequest,
    private val settings: ZTPSettings,


    ) : NWHandler<GetCpNonceValidationResponse>() {
    override fun returnResult(res: BaseNetworkResult<GetCpNonceValidationResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getResponseType(): Class<GetCpNonceValidationResponse> {
        return GetCpNonceValidationResponse::class.java
    }

    override fun getUrl(): String {
        // This is the same endpoint HandleGetCpNonceValidationDelete uses, so changing it here
        // without changing it there splits the two calls.
        return settings.environment.getCpNonceValidation(settings.bannerName)
    }

    override fun returnError(error: BaseNetworkError) {
        // Reassigns errorString to itself, turning a null into "" if the field allows null, then
        // forwards the same error object.
        error.errorString = getAPIErrorMessage(error)
        delegate.onError(error)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        return Utils.getGenericHeaders(settings).also {
            it.add("Ocp-Apim-Subscription-Key" to settings.environment.ucommSubscriptionKey)

            // Adds the environment's function key after the subscription key. Unlike
            // HandleFDToken, no banner header is sent, so the banner reaches the server only
            // through the URL.
            it.add("x-functions-key" to settings.environment.xFunKey)

        }
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        // The body is the only part of this call that differs from the delete handler's request.
        return Gson().toJson(getCpNonceValidationRequest)
    }

    /**
     * Both error accessors return errorString, or "" when the error or its string is null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return HandleGetCpNonceValidation::class.java.simpleName
    }
}
