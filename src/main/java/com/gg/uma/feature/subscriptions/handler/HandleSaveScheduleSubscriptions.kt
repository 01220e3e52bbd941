/*
 * One handler serves two calls on the same per-user subscriptions path, and method picks between
 * them. CREATE_SUBSCRIPTION sends a POST with the request as JSON. GET_SUBSCRIPTION sends a
 * bodiless GET. Both parse the answer as SaveScheduleSubscriptionsRes for the delegate.
 */
package com.gg.uma.feature.subscriptions.handler

import com.gg.uma.feature.scheduleorder.nwhandler.OsarHandlerBase
import com.gg.uma.feature.subscriptions.SaveScheduleSubscriptionMethod
import com.gg.uma.feature.subscriptions.model.CreateSubscriptionSaveScheduleRequest
import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/**
 * Reads (GET) or creates (POST, with the request as body) the save-and-schedule subscriptions of
 * one user.
 */
class HandleSaveScheduleSubscriptions(
    private val method: SaveScheduleSubscriptionMethod,
    private val request: CreateSubscriptionSaveScheduleRequest,
    private val userGuid: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<SaveScheduleSubscriptionsRes>?
) : OsarHandlerBase<SaveScheduleSubscriptionsRes>(delegate) {

    /**
     * userGuid fills the %s, e.g. "u1" gives
     * /arorchestrationservice/api/replenish/u1/subscriptions.
     */
    override fun getEndPoint(): String = String.format(END_POINT, userGuid)

    /**
     * Only CREATE_SUBSCRIPTION posts; the other enum value falls to GET.
     */
    override fun getHttpMethod(): NetworkModuleHttpMethods =
        if (method == SaveScheduleSubscriptionMethod.CREATE_SUBSCRIPTION) NetworkModuleHttpMethods.POST
        else NetworkModuleHttpMethods.GET

    /**
     * A GET carries no body, so the request is serialized only when creating; for a read it is
     * passed but never sent.
     */
    override fun getRequestData(): String? =
        if (method == SaveScheduleSubscriptionMethod.CREATE_SUBSCRIPTION) Gson().toJson(request) else null

    override fun getResponseType(): Class<SaveScheduleSubscriptionsRes> = SaveScheduleSubscriptionsRes::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleSaveScheduleSubscriptions"
        private const val END_POINT = "/arorchestrationservice/api/replenish/%s/subscriptions"
    }
}
