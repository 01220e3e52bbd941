/*
 * Posts a whole registration request, serialised with Gson, to a caller-supplied URL and reports
 * the outcome to a delegate. The network base handler builds the call from the overrides, then
 * calls returnError on failure or returnResult on success. Unlike the validation handlers, this
 * one checks a successful response for error text in its body, and such a response can still reach
 * the delegate as an error.
 */
package com.dornerel.authenticator.registration.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.model.RegistrationError
import com.dornerel.authenticator.registration.model.RegistrationRequest
import com.dornerel.authenticator.registration.model.RegistrationResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

@Deprecated("Registration code is no longer used in UMA-app, depreciated as per LM-21968")
internal class RegistrationHandler(
    private val delegate: BaseDelegate<RegistrationResponse>,
    private val fullUrl: String,
    private val headers: List<Pair<String, String>>,
    private val registrationData: RegistrationRequest,
    private val settings: RegistrationSettings? = null
) : NWHandler<RegistrationResponse>() {

    init {
        logger = settings?.logger
    }

    override fun getUrl(): String {
        return fullUrl
    }

    override fun getHeaders(): List<Pair<String, String>>? {
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        // Default Gson output leaves out the request's null fields.
        return Gson().toJson(registrationData)
    }

    override fun getErrorLabelName(): String {
        return "RegistrationHandler"
    }

    override fun enableDomainProtection(): Boolean {
        return settings?.enableImpervaProtection?:false
    }

    override fun getDomainKey(): String? {
        return settings?.domainKey
    }

    override fun returnError(error: BaseNetworkError) {
        try {
            // There is no null check here, so an empty or null body gives a null errorResponse,
            // and the wrapper then gets a null message and a null code.
            val errorResponse: RegistrationError? = Gson().fromJson(
                error.errorString,
                RegistrationError::class.java
            )
            // Only message is used as the text, not the sub-errors or error. The flag is true when
            // the first sub-error text is null or empty, and that includes a null errorResponse.
            delegate.onError(
                NetworkErrorWrapper(
                    errorResponse?.message,
                    errorResponse?.errorCode,
                    error.httpStatus,
                    errorResponse?.subErrors?.firstOrNull()?.message.isNullOrEmpty()
                ).apply { tag = getErrorLabelName() }
            )
        } catch (ex: JsonSyntaxException) {
            // Malformed JSON falls back to the exception text and the unknown error code.
            delegate.onError(
                NetworkErrorWrapper(
                    ex.message,
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    error.httpStatus,
                    true
                ).apply { tag = getErrorLabelName() }
            )
        }
    }

    // A successful HTTP response may still carry an error message in its body
    override fun returnResult(res: BaseNetworkResult<RegistrationResponse>) {
        // This uses the same precedence as the validation error paths: first the sub-error text,
        // then message, then error.
        val error = res.outputContent?.subErrors?.firstOrNull()?.message
            ?: res.outputContent?.message ?: res.outputContent?.error
        // Blank text counts as none, so a body whose message is only spaces still succeeds. A body
        // with message X and no sub-errors goes to onError with the flag true and the response's
        // status code.
        if (!error.isNullOrBlank()) {
            delegate.onError(
                NetworkErrorWrapper(
                    error,
                    res.outputContent?.errorCode,
                    res.httpStatusCode,
                    (res.outputContent?.subErrors?.firstOrNull()?.message.isNullOrEmpty())
                ).apply { tag = getErrorLabelName() }
            )
        } else{
            // Reached when all three texts are null or blank, and the content may itself be null.
            delegate.onSuccess(res.outputContent)
        }
    }

    override fun getAPIErrorCode(error: BaseNetworkError): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        return ""
    }

    override fun getResponseType(): Class<RegistrationResponse>? {
        return RegistrationResponse::class.java
    }

    override fun isPIRequestData(): Boolean {
        return true
    }
}
