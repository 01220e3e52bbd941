/*
 * Asks the xapi multi-substitution endpoint for substitutes for several cart items at once and
 * parses the reply as a MultipleSubstitutionResponse. The URL, header and result handling mirror
 * the single-item substitution handler. The differences are the endpoint, a "bpns" parameter and
 * no substituteBpn option. A missing body becomes a JSON-parse NetworkError that is logged with a
 * fixed message and sent to the delegate's onError. A present body goes to onSuccess.
 */
package com.gg.uma.feature.cartv2.handler

import com.gg.uma.feature.cartv2.model.MultipleSubstitutionResponse
import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

private const val CART_SUBSTITUTION_END_POINT = "/xapi/pdreco/multi-substitution"
private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"
private const val TAG = "HandleCartSubstitutionMultipleItems"

class HandleCartSubstitutionMultipleItems(
    private val request: ProductSubstitutionRequest,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<MultipleSubstitutionResponse>,
) : NWHandlerBaseNetworkModule<MultipleSubstitutionResponse>(delegate) {

    override fun getResponseType(): Class<MultipleSubstitutionResponse> = MultipleSubstitutionResponse::class.java

    /**
     * The common headers are copied into a new list before the AEM subscription key is appended,
     * so the shared list stays unchanged.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> =
        ArrayList(NWHandlerBaseNetworkModule.commonHeaders()).apply {
            add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().aemEnv.subscriptionKey))
        }

    override fun getUrl(): String =
        "${Settings.getServerEnv().xApiEnv.url}$CART_SUBSTITUTION_END_POINT"

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val parameters: MutableList<Pair<String, String>> = mutableListOf()
        // The "bpns" parameter carries the request's bpn string unchanged. It must therefore
        // already hold every product number the caller wants substitutes for.
        parameters.add(Pair("bpns", request.bpn))
        parameters.add(Pair("storeId", request.storeId))
        parameters.add(Pair("hhid", request.hhid))
        parameters.add(Pair("channel", request.channel))
        parameters.add(Pair("availabilityCheck", request.availabilityCheck))
        return parameters
    }

    /**
     * A null outputContent is treated as a parse failure, regardless of the HTTP status code.
     */
    override fun returnResult(res: BaseNetworkResult<MultipleSubstitutionResponse>) {
        LogAdapter.debug(TAG, "cart substitution:$res")
        res.outputContent?.let {
            delegate.onSuccess(it)
        } ?: NetworkError(
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.httpStatusCode, getHandlerErrorLabelName()).run {
                // Unlike the single-item handler, this log holds only the error code and message
                // wrapped in fixed text, not the serialized response.
                LogAdapter.error(
                    TAG,
                    "CartSubstitutionMultipleItems " + errorCode + " " + errorString + " CartSubstitutionMultipleItems API failed - getSubstitutionForAllCartItem", true)
            delegate.onError(this)
        }
    }

    override fun getErrorLabelName(): String = TAG

    override fun getAPIErrorCode(error: BaseNetworkError?): String = ""

    /**
     * The message is the network error's string, or empty when no error object is given.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String = error?.errorString.orEmpty()
}
