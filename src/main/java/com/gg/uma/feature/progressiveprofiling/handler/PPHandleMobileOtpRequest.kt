/*
 * Builds the authenticated POST that enrolls a phone number as a factor of a customer, the phone
 * counterpart of HandleEmailOtpRequest. The answer lists the enrolled factors for the delegate.
 */
package com.gg.uma.feature.progressiveprofiling.handler

import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.PPMobileOtpResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

/**
 * Enrolls a phone number as a sign-in factor of the customer, which sends a one-time code to it.
 * The body carries the factor type and the number.
 */
class PPHandleMobileOtpRequest(
    delegate: NWHandlerBaseNetworkModule.Delegate<PPMobileOtpResponse>,
    private val request: CustomerPhoneNoSearchRequest,
    private val factorType: String,
    private val customerId: String
) : UCAHandlerBase<PPMobileOtpResponse>(delegate) {

    init {
        setAuthenticationEnabled(true)
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version = NWHandlerBaseNetworkModule.Version.V1

    /**
     * This is the same path as the e-mail enrolment: customer "42" gives "/customers/42/factors".
     */
    override fun getEndPoint(): String = "/customers/$customerId/factors"

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * The body carries the phone number, so it is flagged as personal information.
     */
    override fun isPIRequestData(): Boolean = true

    /**
     * Only the phone field of the search request is reused, giving {"factorType":…,"phone":…}.
     * mapOf keeps this key order.
     */
    override fun getRequestData(): String =
        Gson().toJson(mapOf("factorType" to factorType, "phone" to request.phone))

    override fun getResponseType(): Class<PPMobileOtpResponse> = PPMobileOtpResponse::class.java

    override fun getService(): Int = 1
}
