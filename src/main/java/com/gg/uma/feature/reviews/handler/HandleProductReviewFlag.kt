/*
 * Posts a ProductReviewFlagRequest to the reviews/flag path of the current server environment's
 * x-api base URL, with that environment's headers. It hands the answer, read as a plain String, to
 * the delegate.
 */
package com.gg.uma.feature.reviews.handler

import com.gg.uma.feature.reviews.model.ProductReviewFlagRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/** Reports a review as inappropriate to the reviews service; the answer is an acknowledgement. */
class HandleProductReviewFlag(
    private val request: ProductReviewFlagRequest,
    delegate: NWHandlerBaseNetworkModule.Delegate<String>? = null
) : NWHandlerBaseNetworkModule<String>(delegate) {

    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().xApiEnv.headers

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * Gson writes the request with its SerializedName keys each time the body is asked for; a new
     * Gson is built on every call.
     */
    override fun getRequestData(): String = Gson().toJson(request)

    override fun getResponseType(): Class<String> = String::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleProductReviewFlag"
        private const val END_POINT = "/reviews/flag"
    }
}
