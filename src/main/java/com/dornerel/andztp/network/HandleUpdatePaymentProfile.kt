/*
 * Posts a payment profile update as Gson-serialized JSON to the banner-specific URL and reports
 * either the decoded UpdatePaymentProfileResponse or the error to the delegate. It is the only
 * handler here that also sends a functions key header. Its constructor takes the request before
 * the settings, unlike the neighboring handlers.
 */
package com.dornerel.andztp.network

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.UpdatePaymentProfileRequest
import com.dornerel.andztp.model.UpdatePaymentProfileResponse
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings

class HandleUpdatePaymentProfile (
    private val delegate: BaseNetworkDelegate<UpdatePaymentProfileResponse>,
    private val updatePaymentProfileRequest: UpdatePaymentProfileRequest,
    private val settings: ZTPSettings
): NWHandler<UpdatePaymentProfileResponse>() {
    override fun returnResult(res: BaseNetworkResult<UpdatePaymentProfileResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getResponseType(): Class<UpdatePaymentProfileResponse> {
        return UpdatePaymentProfileResponse::class.java
    }

    override fun getUrl(): String {
        return settings.environment.getUpdatePaymentProfile(settings.bannerName)
    }

    override fun returnError(error: BaseNetworkError) {
        // Normalizes the error body before passing it on. getAPIErrorMessage returns the same
        // string, so the only effect is that a null errorString becomes "".
        error.errorString = getAPIErrorMessage(error)
        delegate.onError(error)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        var headers: MutableList<Pair<String, String>> = Utils.getGenericHeaders(settings)
        headers.add(Pair("Ocp-Apim-Subscription-Key", settings.environment.ucommSubscriptionKey))
        // Both keys are read from settings.environment, so changing the environment changes the
        // keys sent with this call.
        headers.add(Pair("x-functions-key", settings.environment.xFunKey))
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        return Gson().toJson(updatePaymentProfileRequest)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        // The label is this handler's own class name, whereas the prepaid handlers use their
        // response class name.
        return HandleUpdatePaymentProfile::class.java.simpleName
    }

}
