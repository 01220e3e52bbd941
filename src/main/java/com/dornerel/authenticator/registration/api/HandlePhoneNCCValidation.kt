/*
 * Validates a phone number or country code with a GET request whose last URL part is that value,
 * and passes the parsed response or an error to a delegate. The network base handler reads the
 * URL, headers and protection settings from the overrides, then calls returnResult or returnError.
 * Error parsing and wrapping follow the same order and flag rules as the email validation handler.
 */
package com.dornerel.authenticator.registration.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.model.RegistrationEmailNPhoneValidationResponse
import com.dornerel.authenticator.registration.model.RegistrationError
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

@Deprecated("Registration code is no longer used in UMA-app, depreciated as per LM-21968")
internal class HandlePhoneNCCValidation(
    private val delegate: BaseDelegate<RegistrationEmailNPhoneValidationResponse>,
    private val fullUrl: String,
    private val headers: List<Pair<String, String>>,
    private val phoneNumberOrCC: String,
    private val settings: RegistrationSettings? = null
) : NWHandler<RegistrationEmailNPhoneValidationResponse>() {

    init {
        logger = settings?.logger
    }

    override fun getUrl(): String {
        // Appends the value with no separator or encoding, so fullUrl must end where the value
        // begins; base/ plus 5551234 gives base/5551234.
        return fullUrl + phoneNumberOrCC
    }

    override fun getHeaders(): List<Pair<String, String>>? {
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        // getRequestData is not overridden here, because the value travels in the URL.
        return NetworkModuleHttpMethods.GET
    }

    override fun getErrorLabelName(): String? {
        return "HandlePhoneNCCValidation"
    }

    override fun enableDomainProtection(): Boolean {
        return settings?.enableImpervaProtection?:false
    }

    override fun getDomainKey(): String? {
        return settings?.domainKey
    }

    override fun returnError(error: BaseNetworkError) {
        try {
            // A non-JSON or empty error body throws JsonSyntaxException, handled by the catch below.
            val errorResponse: RegistrationError = Gson().fromJson(
                error.errorString,
                RegistrationError::class.java
            ) ?: throw JsonSyntaxException("Empty error body")

            // The message order is the first sub-error text, then message, then error, and the
            // last argument is true only when the first sub-error text is null or empty.
            delegate.onError(
                NetworkErrorWrapper(
                    errorResponse.subErrors?.firstOrNull()?.message
                        ?: errorResponse.message ?: errorResponse.error,
                    errorResponse.errorCode,
                    error.httpStatus,
                    errorResponse.subErrors?.firstOrNull()?.message.isNullOrEmpty()
                ).apply { tag = getErrorLabelName() }
            )
        } catch (ex: JsonSyntaxException) {
            // Unparseable or empty bodies end here with the unknown error code and the flag set to
            // true.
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

    override fun returnResult(res: BaseNetworkResult<RegistrationEmailNPhoneValidationResponse>) {
        // The success content reaches the delegate as it is, even when it is null.
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        return ""
    }

    override fun getResponseType(): Class<RegistrationEmailNPhoneValidationResponse>? {
        return RegistrationEmailNPhoneValidationResponse::class.java
    }

    override fun isPIURL(): Boolean {
        // The phone value is part of the URL, and this override reports true for it.
        return true
    }
}
