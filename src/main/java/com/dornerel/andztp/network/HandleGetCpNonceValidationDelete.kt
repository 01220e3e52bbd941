/*
 * Sends a GetCpNonceValidationRequestDelete to the same nonce-validation URL, with the same
 * headers and POST method, as HandleGetCpNonceValidation. On the wire, the JSON body is therefore
 * the only thing that distinguishes the two calls. Replies are parsed into the shared
 * GetCpNonceValidationResponse type and handed to the delegate. Errors have their errorString
 * normalized and are forwarded unchanged otherwise.
 */
package com.dornerel.andztp.network

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.GetCpNonceValidationRequestDelete
import com.dornerel.andztp.model.GetCpNonceValidationResponse
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings

/**
 * Typed with GetCpNonceValidationResponse, so the same delegate type serves both the validation
 * and the delete calls.
 */
internal class HandleGetCpNonceValidationDelete(
    private val delegate: BaseNetworkDelegate<GetCpNonceValidationResponse>,
    private val getCpNonceValidationRequestDelete:GetCpNonceValidationRequestDelete,
    private val settings: ZTPSettings,


    ) : NWHandler<GetCpNonceValidationResponse>() {
    override fun returnResult(res: BaseNetworkResult<GetCpNonceValidationResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getResponseType(): Class<GetCpNonceValidationResponse> {
        return GetCpNonceValidationResponse::class.java
    }

    override fun getUrl(): String {
        // Must stay the same URL as HandleGetCpNonceValidation's. Both calls rely on the request
        // body to tell them apart.
        return settings.environment.getCpNonceValidation(settings.bannerName)
    }

    override fun returnError(error: BaseNetworkError) {
        // If errorString allows null, a null becomes "" here. Any other text is kept.
        error.errorString = getAPIErrorMessage(error)
        delegate.onError(error)
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        return Utils.getGenericHeaders(settings).also {
            it.add("Ocp-Apim-Subscription-Key" to settings.environment.ucommSubscriptionKey)

            // Adds the same subscription key and function key as the validation call, after the
            // generic headers.
            it.add("x-functions-key" to settings.environment.xFunKey)

        }
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        // Gson defaults apply, so null fields in the delete request are left out of the JSON.
        return Gson().toJson(getCpNonceValidationRequestDelete)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        // Returns errorString or "", the same as getAPIErrorMessage.
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return HandleGetCpNonceValidationDelete::class.java.simpleName
    }
}
