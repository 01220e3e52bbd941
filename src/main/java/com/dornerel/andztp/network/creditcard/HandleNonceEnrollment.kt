/*
 * Describes the card enrolment to NWHandler as a POST whose body is the given nonce request
 * serialised to JSON, marked as personal data. The URL is chosen by banner, and the headers add
 * the subscription key and the banner. The parsed answer or the error goes to the delegate
 * unchanged.
 */
package com.dornerel.andztp.network.creditcard

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andztp.model.creditcard.NonceEnrollmentRequest
import com.dornerel.andztp.model.creditcard.NonceEnrollmentResponse
import com.dornerel.andztp.network.BaseNetworkDelegate
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPSettings

/** Enrolls the card behind a nonce for the customer; the answer holds the new account's fdAccountId. */
internal class HandleNonceEnrollment(
    private val delegate: BaseNetworkDelegate<NonceEnrollmentResponse>,
    private val settings: ZTPSettings,
    private val request: NonceEnrollmentRequest
) : NWHandler<NonceEnrollmentResponse>() {
    override fun getResponseType(): Class<NonceEnrollmentResponse> = NonceEnrollmentResponse::class.java

    override fun getUrl(): String = settings.environment.getNonceEnrollment(settings.bannerName)

    override fun getHeaders(): MutableList<Pair<String, String>> =
        Utils.getGenericHeaders(settings).also {
            it.add("Ocp-Apim-Subscription-Key" to settings.environment.ucommSubscriptionKey)
            it.add("banner" to settings.bannerName)
        }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * Gson serialises the request as given, so the caller must fill in the nonce and the customer
     * data before the connection starts.
     */
    override fun getRequestData(): String = Gson().toJson(request)

    /**
     * Among the handlers here, only this one marks its body as personal data, so NWHandler can
     * treat it differently from the others.
     */
    override fun isPIRequestData(): Boolean = true

    /**
     * The simple class name labels errors from enrolment apart from those of the other calls.
     */
    override fun getErrorLabelName(): String = HandleNonceEnrollment::class.java.simpleName

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<NonceEnrollmentResponse>) {
        // onSuccess accepts null, so the caller must check the body before reading the new
        // account's fdAccountId.
        delegate.onSuccess(res.outputContent)
    }
}
