/*
 * Describes a GET request for the current Schedule & Save terms of one user. OsarHandlerBase
 * builds the x-api gateway URL and the JSON headers around the end point made here. The result is
 * parsed as TermsAndConditionsResponse.
 */
package com.gg.uma.feature.scheduleorder.nwhandler

import com.gg.uma.feature.scheduleorder.model.TermsAndConditionsResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Reads the current Schedule & Save terms for one user. */
class HandleSnsTermsAndConditions(
    private val userGuid: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<TermsAndConditionsResponse>?
) : OsarHandlerBase<TermsAndConditionsResponse>(delegate) {

    /**
     * Puts userGuid into the %s slot. For example, "u1" gives
     * "/arorchestrationservice/api/replenish/u1/terms", which OsarHandlerBase appends to the x-api
     * base URL.
     */
    override fun getEndPoint(): String = String.format(END_POINT, userGuid)

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<TermsAndConditionsResponse> = TermsAndConditionsResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleSnsTermsAndConditions"
        private const val END_POINT = "/arorchestrationservice/api/replenish/%s/terms"
    }
}
