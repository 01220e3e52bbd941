/*
 * Asks the MFA service to send a one-time code to an email address or phone number through the
 * network module. The base NWHandler reads the URL, headers, method and body from these overrides
 * and hands the decoded response or the failure to the delegate. A null config leaves both the URL
 * base and the headers empty.
 */
package com.dornerel.authenticator.oktamfa.api

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.oktamfa.model.OktaMfaSendCodeResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.configuration.NetworkConfig
import org.json.JSONObject

/** POSTs {"email": ..} or {"phone": ..} to the MFA service's send-code and reports whether the account exists. */
internal class HandleMfaSendCode(
    private val delegate: BaseDelegate<OktaMfaSendCodeResponse>,
    private val config: NetworkConfig<*>?,
    private val userId: String,
    private val isEmail: Boolean
) : NWHandler<OktaMfaSendCodeResponse>() {

    /**
     * trimEnd prevents a doubled slash: a base of ".../api/" or ".../api" both give
     * ".../api/send-code". A null config yields just "/send-code".
     */
    override fun getUrl(): String = config?.baseUrl.orEmpty().trimEnd('/') + "/send-code"

    override fun getHeaders(): List<Pair<String, String>> = config?.serviceHeaders.orEmpty()

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * isEmail picks the key and userId is sent as given. For example, isEmail false with
     * "5551234567" gives {"phone":"5551234567"}.
     */
    override fun getRequestData(): String = JSONObject().put(if (isEmail) "email" else "phone", userId).toString()

    override fun getResponseType(): Class<OktaMfaSendCodeResponse> = OktaMfaSendCodeResponse::class.java

    /**
     * Returns true for the base handler's personal-information check, since the body holds an
     * email address or phone number.
     */
    override fun isPIRequestData(): Boolean = true

    override fun returnResult(res: BaseNetworkResult<OktaMfaSendCodeResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        // The HTTP status is used both as the error code string and as the status, and the raw
        // error string becomes the message.
        delegate.onError(NetworkErrorWrapper(error.errorString, error.httpStatus.toString(), error.httpStatus, true)
            .apply { tag = errorLabelName })
    }
}
