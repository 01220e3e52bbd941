/*
 * Describes one GET request for the OSAR base handler. The path embeds the user id, and
 * SnSAllSubscriptionsRes is declared as the response class.
 */
package com.gg.uma.feature.subscriptionsall.handler

import com.gg.uma.feature.scheduleorder.nwhandler.OsarHandlerBase
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Reads all subscribe-and-save subscriptions of the user [udID]. */
class HandleSnSAllSubscriptionsV2(
    private val udID: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<SnSAllSubscriptionsRes>? = null
) : OsarHandlerBase<SnSAllSubscriptionsRes>(delegate) {

    /**
     * udID fills the %s: for example, "u1" gives
     * /arorchestrationservice/api/v2/replenish/u1/subscriptions.
     */
    override fun getEndPoint(): String = String.format(END_POINT, udID)

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<SnSAllSubscriptionsRes> = SnSAllSubscriptionsRes::class.java

    /**
     * TAG labels the errors reported for this handler.
     */
    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleSnSAllSubscriptionsV2"
        private const val END_POINT = "/arorchestrationservice/api/v2/replenish/%s/subscriptions"
    }
}
