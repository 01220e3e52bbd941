/*
 * Sends a POST that adds the requested products to a user's subscribe-and-save subscriptions.
 * OsarHandlerBase runs the call, and this class only supplies the endpoint, method, JSON body,
 * response class and error label. The parsed SnSAllSubscriptionsRes, or an error, goes to the
 * optional delegate.
 */
package com.gg.uma.feature.subscriptions.handler

import com.gg.uma.feature.scheduleorder.nwhandler.OsarHandlerBase
import com.gg.uma.feature.subscriptions.model.CreateSnsAddSubscriptionRequest
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/**
 * Adds the request's products to the subscribe-and-save subscriptions of the user [udID]; the
 * answer is the user's whole updated subscription list.
 */
class HandleCreateSnSAddSubscriptionsV2(
    private val udID: String,
    private val request: CreateSnsAddSubscriptionRequest,
    delegate: NWHandlerBaseNetworkModule.Delegate<SnSAllSubscriptionsRes>? = null
) : OsarHandlerBase<SnSAllSubscriptionsRes>(delegate) {

    /**
     * udID fills the %s of the v2 path, e.g. "abc" gives
     * /arorchestrationservice/api/v2/replenish/abc/subscriptions.
     */
    override fun getEndPoint(): String = String.format(END_POINT, udID)

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * The body is the request turned into JSON by Gson each time it is asked for, with keys taken
     * from the SerializedName annotations.
     */
    override fun getRequestData(): String = Gson().toJson(request)

    override fun getResponseType(): Class<SnSAllSubscriptionsRes> = SnSAllSubscriptionsRes::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleCreateSnSAddSubscriptionsV2"
        private const val END_POINT = "/arorchestrationservice/api/v2/replenish/%s/subscriptions"
    }
}
