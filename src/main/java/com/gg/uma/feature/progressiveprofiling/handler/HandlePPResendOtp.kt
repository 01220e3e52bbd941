/*
 * Builds the authenticated POST that asks for the one-time code of an already enrolled factor to
 * be sent again. Both ids are placed in the path.
 */
package com.gg.uma.feature.progressiveprofiling.handler

import com.gg.uma.feature.progressiveprofiling.model.PPResendOtpResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

/** Sends the one-time code of an enrolled factor again. */
class HandlePPResendOtp(
    delegate: NWHandlerBaseNetworkModule.Delegate<PPResendOtpResponse>,
    private val customerId: String,
    private val factorId: String
) : UCAHandlerBase<PPResendOtpResponse>(delegate) {

    init {
        setAuthenticationEnabled(true)
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version = NWHandlerBaseNetworkModule.Version.V1

    /**
     * Customer "42" and factor "f1" give "/customers/42/factors/f1/resend". Note that the
     * constructor takes customerId before factorId.
     */
    override fun getEndPoint(): String = "/customers/$customerId/factors/$factorId/resend"

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * An empty JSON object is sent, since the path alone names the factor. With nothing personal
     * in it, isPIRequestData is not overridden.
     */
    override fun getRequestData(): String = "{}"

    override fun getResponseType(): Class<PPResendOtpResponse> = PPResendOtpResponse::class.java

    override fun getService(): Int = 1
}
