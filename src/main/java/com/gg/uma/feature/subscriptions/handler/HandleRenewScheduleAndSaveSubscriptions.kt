/*
 * Sends a PUT that renews one save-and-schedule subscription. The same RenewSubscription type
 * serves as the JSON body and as the parsed answer given to the delegate. OsarHandlerBase runs the
 * request from the values these overrides return.
 */
package com.gg.uma.feature.subscriptions.handler

import com.gg.uma.feature.scheduleorder.nwhandler.OsarHandlerBase
import com.gg.uma.feature.subscriptions.model.RenewSubscription
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Renews one save-and-schedule subscription of a user (PUT, the request as body). */
class HandleRenewScheduleAndSaveSubscriptions(
    private val request: RenewSubscription,
    private val userGuid: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<RenewSubscription>?
) : OsarHandlerBase<RenewSubscription>(delegate) {

    /**
     * userGuid fills the %s, e.g. "u1" gives
     * /arorchestrationservice/api/replenish/u1/subscriptions/renew.
     */
    override fun getEndPoint(): String = String.format(END_POINT, userGuid)

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.PUT

    override fun getRequestData(): String = Gson().toJson(request)

    /**
     * The answer is parsed into the same class that was sent.
     */
    override fun getResponseType(): Class<RenewSubscription> = RenewSubscription::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleRenewScheduleAndSaveSubscriptions"
        private const val END_POINT = "/arorchestrationservice/api/replenish/%s/subscriptions/renew"
    }
}
