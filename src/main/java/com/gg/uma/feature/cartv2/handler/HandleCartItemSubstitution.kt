/*
 * Asks the xapi substitution endpoint for substitutes for one product. It gives the
 * NWHandlerBaseNetworkModule base its URL, headers, query parameters and response class. The base
 * then delivers the parsed result to returnResult. A non-null body goes to the delegate's
 * onSuccess. A missing body is turned into a JSON-parse NetworkError, which is logged and sent to
 * onError.
 */
package com.gg.uma.feature.cartv2.handler

import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.cartv2.model.ProductSubstitutionResponse
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

private const val CART_SUBSTITUTION_END_POINT = "/xapi/pdreco/substitution"
private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"
private const val TAG = "HandleCartItemSubstitution"

class HandleCartItemSubstitution(
    private val request: ProductSubstitutionRequest,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<ProductSubstitutionResponse>,
) : NWHandlerBaseNetworkModule<ProductSubstitutionResponse>(delegate) {

    override fun getResponseType(): Class<ProductSubstitutionResponse> = ProductSubstitutionResponse::class.java

    /**
     * The ArrayList constructor copies the common headers, so adding the subscription key leaves
     * the shared list untouched. The key comes from the AEM environment, even though the URL comes
     * from the xApi environment.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> =
        ArrayList(NWHandlerBaseNetworkModule.commonHeaders()).apply { add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().aemEnv.subscriptionKey)) }

    override fun getUrl(): String =
        "${Settings.getServerEnv().xApiEnv.url}$CART_SUBSTITUTION_END_POINT"

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val parameters: MutableList<Pair<String, String>> = mutableListOf()
        parameters.add(Pair("bpn", request.bpn))
        // substituteBpn is sent only when it is neither null nor empty. Every other parameter is
        // always sent, in this fixed order.
        if (!request.substituteBpn.isNullOrEmpty()) parameters.add(Pair("substituteBpn", request.substituteBpn))
        parameters.add(Pair("storeId", request.storeId))
        parameters.add(Pair("hhid", request.hhid))
        parameters.add(Pair("channel", request.channel))
        parameters.add(Pair("availabilityCheck", request.availabilityCheck))
        return parameters
    }

    override fun returnResult(res: BaseNetworkResult<ProductSubstitutionResponse>) {
        LogAdapter.debug(TAG, "cart substitution:$res")
        // The error branch runs only when outputContent is null, so a response without a parsed
        // body counts as a JSON-parse failure, whatever its HTTP status.
        res.outputContent?.let {
            delegate.onSuccess(it)
        } ?: NetworkError(
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.httpStatusCode, getHandlerErrorLabelName()
        ).run{
            // The whole result is serialized into the log, tagged with this method's name, before
            // the delegate is told of the failure.
            LogAdapter.error(TAG, this.logErrorResponse(Utils.toJson(res),  ::returnResult.name), true)
            delegate.onError(this)
        }
    }

    override fun getErrorLabelName(): String = TAG

    /**
     * No API-specific error code is extracted. Messages fall back to an empty string when error is
     * null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String = ""

    override fun getAPIErrorMessage(error: BaseNetworkError?): String = error?.errorString.orEmpty()
}
