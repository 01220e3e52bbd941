/*
 * Sends an email address as a JSON POST body to a caller-supplied URL through the network base
 * handler, and hands the outcome to a delegate. The base class takes the request pieces from the
 * overrides, then calls returnResult on success or returnError on failure. Both error paths tag
 * the wrapper with this class's label. When settings are present, they supply the logger, the
 * domain-protection flag and the domain key.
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
import org.json.JSONObject

@Deprecated("Registration code is no longer used in UMA-app, depreciated as per LM-21968")
internal class HandleEmailValidation(
    private val delegate: BaseDelegate<RegistrationEmailNPhoneValidationResponse>,
    private val fullUrl: String,
    private val headers: List<Pair<String, String>>,
    private val email: String,
    private val settings: RegistrationSettings? = null
) : NWHandler<RegistrationEmailNPhoneValidationResponse>() {

    init {
        // With no settings, null is assigned to the logger.
        logger = settings?.logger
    }

    override fun getRequestData(): String {
        val json = JSONObject().apply {
            put("emailAddress", email)
        }
        return json.toString()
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

    override fun getErrorLabelName(): String? {
        return "HandleEmailValidation"
    }

    override fun enableDomainProtection(): Boolean {
        // Domain protection is off unless settings exist and turn it on.
        return settings?.enableImpervaProtection?:false
    }

    override fun getDomainKey(): String? {
        return settings?.domainKey
    }

    override fun returnError(error: BaseNetworkError) {
        try {
            // A non-JSON or empty error body throws JsonSyntaxException, which the catch below
            // turns into an unknown-code error.
            val errorResponse: RegistrationError = Gson().fromJson<RegistrationError?>(
                error.errorString,
                RegistrationError::class.java
            ) ?: throw JsonSyntaxException("Empty error body")
            // The message prefers the first sub-error's text, then message, then error, and the
            // flag is true when that sub-error text is null or empty. For example, sub-error A
            // with message B gives A and false, while no sub-errors with message B gives B and
            // true.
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
            // Here the message is the parser's exception text and the code is the base class's
            // unknown error code, with the flag always true.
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
        // Passes the parsed body straight to the delegate without checking it for error fields,
        // unlike RegistrationHandler.
        delegate.onSuccess(res.outputContent)
    }

    /**
     * The error code and message come from the body in returnError, so this and getAPIErrorMessage
     * return empty strings.
     */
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
        return true
    }
}
