/*
 * Sends a GET for one product's subscription choices for one user. The user goes into the path and
 * the product into a query parameter. OsarHandlerBase parses the answer into
 * GetSubscriptionPreferenceRes and gives it to the delegate.
 */
package com.gg.uma.feature.subscriptions.handler

import com.gg.uma.feature.scheduleorder.nwhandler.OsarHandlerBase
import com.gg.uma.feature.subscriptions.model.GetSubscriptionPreferenceRes
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Reads the subscription choices (frequencies, next order) of one product for one user. */
class HandleSubscriptionPreference(
    private val productId: String,
    private val userGuid: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<GetSubscriptionPreferenceRes>?
) : OsarHandlerBase<GetSubscriptionPreferenceRes>(delegate) {

    /**
     * userGuid fills the %s, e.g. "u1" gives
     * /arorchestrationservice/api/replenish/u1/subscriptions/preference.
     */
    override fun getEndPoint(): String = String.format(END_POINT, userGuid)

    /**
     * The product id goes into the query as productId, e.g. "123" gives productId=123.
     */
    override fun getQueryParameters(): List<Pair<String, String>> = listOf(PRODUCT_ID to productId)

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<GetSubscriptionPreferenceRes> = GetSubscriptionPreferenceRes::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleSubscriptionPreference"
        private const val PRODUCT_ID = "productId"
        private const val END_POINT = "/arorchestrationservice/api/replenish/%s/subscriptions/preference"
    }
}
