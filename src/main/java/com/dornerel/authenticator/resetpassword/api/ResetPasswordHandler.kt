/*
 * Builds the request for a password-reset token call and hands its outcome to a delegate. The
 * overrides give the NWHandler base the URL, headers, method, JSON body and response type.
 * returnResult passes the response content to delegate.onSuccess, and returnError turns the error
 * body into a NetworkErrorWrapper tagged with the handler label and passes it to delegate.onError.
 */
package com.dornerel.authenticator.resetpassword.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.BaseNWHandler
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.resetpassword.model.ResetPasswordError
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

@Deprecated(message = "Reset Password code is no longer used in UMA-app, depreciated as per LM-21968")
class ResetPasswordHandler(
    private val delegate: BaseDelegate<ResetPasswordResponse>,
    private val serviceHost: String,
    private val headers: List<Pair<String, String>>,
    private val httpMethod: NetworkModuleHttpMethods,
    private val responseType: Class<ResetPasswordResponse>,
    private val requestData: ResetPasswordRequest?,
    logger: BaseNWHandler.NetworkLogger? = null
) : NWHandler<ResetPasswordResponse>() {

    init {
        // Copies the constructor argument into the inherited logger property; a null argument sets
        // it to null.
        this.logger = logger
    }


    override fun getResponseType(): Class<ResetPasswordResponse> {
        return responseType
    }

    /**
     * The path is joined to serviceHost with no separator check, so a host of "host" yields
     * "host/api/csms/pwd/token".
     */
    override fun getUrl(): String = "$serviceHost/api/csms/pwd/token"

    override fun getHeaders(): List<Pair<String, String>> {
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return httpMethod
    }

    override fun getRequestData(): String {
        // Gson turns a null requestData into the literal body "null" and does not throw.
        return Gson().toJson(requestData)
    }

    override fun getErrorLabelName(): String {
        return "ResetPasswordHandler"
    }

    override fun getAPIErrorCode(error: BaseNetworkError): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        return ""
    }

    override fun returnError(error: BaseNetworkError) {
        try {
            // Gson returns null for a null or empty error string, so the elvis throws to send that
            // case into the same catch as malformed JSON.
            val errorResponse = Gson().fromJson(error.errorString, ResetPasswordError::class.java)
                ?: throw JsonSyntaxException("Empty error body")

            // Prefer the first sub-error message, then the external message, then the raw error
            val displayMsg = errorResponse.subErrors?.firstOrNull()?.message
                ?: errorResponse.externalMessage ?: errorResponse.error
            // The last argument is true when no usable sub-error message exists; for subErrors
            // [{message:"X"}] the display message is "X" and the flag is false.
            val wrapper = NetworkErrorWrapper(
                displayMsg, errorResponse.errorCode, error.httpStatus,
                errorResponse.subErrors?.firstOrNull()?.message.isNullOrEmpty()
            )
            wrapper.tag = errorLabelName
            delegate.onError(wrapper)
        } catch (e: JsonSyntaxException) {
            // The fallback uses the parser's message and the unknown error code as text, and keeps
            // the HTTP status.
            val wrapper = NetworkErrorWrapper(
                e.message,
                BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                error.httpStatus, true
            )
            wrapper.tag = errorLabelName
            delegate.onError(wrapper)
        }
    }

    override fun returnResult(res: BaseNetworkResult<ResetPasswordResponse>) {
        delegate.onSuccess(res.outputContent)
    }

}
