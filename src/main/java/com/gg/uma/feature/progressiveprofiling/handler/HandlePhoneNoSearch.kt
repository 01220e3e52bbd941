/*
 * Builds the authenticated V1 POST to the customer search for a phone number. The answer, the
 * accounts that use that number, is parsed as CustomerPhoneNoSearchResponse for the delegate.
 */
package com.gg.uma.feature.progressiveprofiling.handler

import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

/** Searches the customer accounts that use a phone number. */
class HandlePhoneNoSearch(
    delegate: NWHandlerBaseNetworkModule.Delegate<CustomerPhoneNoSearchResponse>,
    private val request: CustomerPhoneNoSearchRequest
) : UCAHandlerBase<CustomerPhoneNoSearchResponse>(delegate) {

    init {
        setAuthenticationEnabled(true)
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version = NWHandlerBaseNetworkModule.Version.V1

    /**
     * This is the same path and method as the e-mail searches; only the field name in the body
     * differs.
     */
    override fun getEndPoint(): String = "/customers/search"

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun isPIRequestData(): Boolean = true

    /**
     * The body is {"phone":"<digits>"}, with the field named by the request's annotation. It is
     * flagged as personal information above.
     */
    override fun getRequestData(): String = Gson().toJson(request)

    override fun getResponseType(): Class<CustomerPhoneNoSearchResponse> = CustomerPhoneNoSearchResponse::class.java

    override fun getService(): Int = 1
}
