/*
 * Describes one POST of a substitution decision. The request is serialized to JSON with Gson as
 * the body and sent to the substitutions endpoint through the OSS handler base. The reply is
 * parsed as UpdateSubstitutionResponse and handed to the delegate.
 */
package com.gg.uma.feature.reviewsubstitutions.handler

import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.OSSHandlerBase

/** Sends the user's substitution decisions for an order to the order service. */
class HandleUpdateSubstitutions(
    delegate: NWHandlerBaseNetworkModule.Delegate<UpdateSubstitutionResponse>?,
    private val request: UpdateSubstitutionRequest
) : OSSHandlerBase<UpdateSubstitutionResponse>(delegate, null) {

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * A new Gson is built per call, and with its default settings, fields left null are left out
     * of the body.
     */
    override fun getRequestData(): String = Gson().toJson(request)

    override fun getEndPoint(): String = "/orderspage/substitutions"

    override fun getResponseType(): Class<UpdateSubstitutionResponse> = UpdateSubstitutionResponse::class.java
}
