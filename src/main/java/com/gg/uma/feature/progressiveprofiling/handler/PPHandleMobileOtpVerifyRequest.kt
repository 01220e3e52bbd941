/*
 * Builds the authenticated POST that checks a one-time code typed for an enrolled factor, sending
 * the code and the marketing preferences. The answer, a PPMobileVerifyOtpResponse, goes to the
 * delegate.
 */
package com.gg.uma.feature.progressiveprofiling.handler

import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyRequestBody
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

/**
 * Checks the one-time code of an enrolled factor. With [getPointAllocationStatus] the answer also
 * tells whether profile-completion points were granted.
 */
class PPHandleMobileOtpVerifyRequest(
    delegate: NWHandlerBaseNetworkModule.Delegate<PPMobileVerifyOtpResponse>,
    private val requestBody: PPMobileVerifyRequestBody,
    private val factorId: String,
    private val customerId: String,
    private val getPointAllocationStatus: Boolean = false
) : UCAHandlerBase<PPMobileVerifyOtpResponse>(delegate) {

    init {
        setAuthenticationEnabled(true)
    }

    /**
     * The flag only picks the API version. True asks for V2, whose answer can carry
     * pointsAllocationStatus; false, the default, stays on V1. The path is the same either way.
     */
    override fun getVersion(): NWHandlerBaseNetworkModule.Version =
        if (getPointAllocationStatus) NWHandlerBaseNetworkModule.Version.V2 else NWHandlerBaseNetworkModule.Version.V1

    override fun getEndPoint(): String = "/customers/$customerId/factors/$factorId/verify"

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun isPIRequestData(): Boolean = true

    /**
     * Gson writes the annotated fields otpToVerify and preferences. A null code typed in has
     * already become an empty string in the body class.
     */
    override fun getRequestData(): String = Gson().toJson(requestBody)

    override fun getResponseType(): Class<PPMobileVerifyOtpResponse> = PPMobileVerifyOtpResponse::class.java

    override fun getService(): Int = 1
}
