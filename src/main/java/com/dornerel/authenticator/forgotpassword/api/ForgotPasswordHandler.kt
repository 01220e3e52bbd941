/*
 * Sends a forgot-password request through the network module. The base NWHandler reads the URL,
 * headers, method and JSON body from these overrides, then calls returnResult or returnError,
 * which pass the outcome on to the delegate. Error bodies are parsed as ResetPasswordError into a
 * NetworkErrorWrapper tagged with this handler's label name.
 */
package com.dornerel.authenticator.forgotpassword.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.BaseNWHandler
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.forgotpassword.model.ForgotPasswordResponse
import com.dornerel.authenticator.resetpassword.model.ResetPasswordError
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

/**
 * Asks the password service to send the reset email of an account: DELETE {banner, email} to
 * fullUrl, as the reset screens' forgot-password request does.
 */
class ForgotPasswordHandler(
    private val delegate: BaseDelegate<ForgotPasswordResponse>,
    private val fullUrl: String,
    private val headers: List<Pair<String, String>>,
    private val email: String,
    private val banner: String,
    logger: BaseNWHandler.NetworkLogger? = null
) : NWHandler<ForgotPasswordResponse>() {

    init {
        // Copies the optional logger into the base handler's property; a null argument sets it to
        // null.
        this.logger = logger
    }

    override fun getResponseType(): Class<ForgotPasswordResponse> = ForgotPasswordResponse::class.java

    override fun getUrl(): String = fullUrl

    override fun getHeaders(): List<Pair<String, String>> = headers

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.DELETE

    /**
     * For example, banner "b" and email "e" give {"banner":"b","email":"e"}, because Gson writes
     * map entries in insertion order.
     */
    override fun getRequestData(): String = Gson().toJson(mapOf("banner" to banner, "email" to email))

    override fun getErrorLabelName(): String = "ForgotPasswordHandler"

    override fun getAPIErrorCode(error: BaseNetworkError): String = ""

    override fun getAPIErrorMessage(error: BaseNetworkError): String = ""

    override fun returnError(error: BaseNetworkError) {
        val wrapper = try {
            val errorResponse = Gson().fromJson(error.errorString, ResetPasswordError::class.java)
            // For a null or empty error string Gson returns null, so every field below becomes
            // null. The message prefers the first sub-error's message, then externalMessage, then
            // error. The last argument is true when that sub-error message is null or empty.
            val subMessage = errorResponse?.subErrors?.firstOrNull()?.message
            NetworkErrorWrapper(
                subMessage ?: errorResponse?.externalMessage ?: errorResponse?.error,
                errorResponse?.errorCode, error.httpStatus, subMessage.isNullOrEmpty()
            )
        } catch (e: JsonSyntaxException) {
            // If the body is not valid JSON, the parser's message is used with the module's
            // unknown-error code.
            NetworkErrorWrapper(e.message, BaseNetworkError.UNKNOWN_ERROR_CODE.toString(), error.httpStatus, true)
        }
        // Tagging the wrapper lets the delegate tell which request produced the error.
        wrapper.tag = errorLabelName
        delegate.onError(wrapper)
    }

    override fun returnResult(res: BaseNetworkResult<ForgotPasswordResponse>) {
        delegate.onSuccess(res.outputContent)
    }
}
