package com.gg.uma.feature.progressiveprofiling.handler

import com.gg.uma.feature.progressiveprofiling.model.PPMobileOtpResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

/**
 * Puts back the customer's previous phone factor of type [factorType] (when the user keeps the
 * number already on the account instead of a new one).
 */
class HandlePhoneNumberReinstate(
    delegate: NWHandlerBaseNetworkModule.Delegate<PPMobileOtpResponse>,
    private val factorType: String,
    private val customerId: String
) : UCAHandlerBase<PPMobileOtpResponse>(delegate) {

    init {
        setAuthenticationEnabled(true)
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version = NWHandlerBaseNetworkModule.Version.V1

    override fun getEndPoint(): String = "/customers/$customerId/factors/reinstate"

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getRequestData(): String = Gson().toJson(mapOf("factorType" to factorType))

    override fun getResponseType(): Class<PPMobileOtpResponse> = PPMobileOtpResponse::class.java

    override fun getService(): Int = 1
}
