/*
 * Builds the authenticated V2 POST to the customer search for an e-mail address. The answer is
 * parsed as CustomerEmailSearchResponseV2 and handed to the delegate.
 */
package com.gg.uma.feature.progressiveprofiling.handler

import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponseV2
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

/**
 * The v2 e-mail search: same request as [HandleEmailSearch], answered with the id of the account
 * that already uses the address.
 */
class HandleEmailSearchV2(
    delegate: NWHandlerBaseNetworkModule.Delegate<CustomerEmailSearchResponseV2>,
    private val request: CustomerEmailSearchRequest
) : UCAHandlerBase<CustomerEmailSearchResponseV2>(delegate) {

    init {
        setAuthenticationEnabled(true)
    }

    /**
     * Version and response type are what set this apart from HandleEmailSearch; path, method and
     * body match it.
     */
    override fun getVersion(): NWHandlerBaseNetworkModule.Version = NWHandlerBaseNetworkModule.Version.V2

    override fun getEndPoint(): String = "/customers/search"

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * The body holds an e-mail address, so it is flagged as personal information.
     */
    override fun isPIRequestData(): Boolean = true

    /**
     * The request's only field is named by its annotation, so the body is {"email":"<address>"}.
     */
    override fun getRequestData(): String = Gson().toJson(request)

    override fun getResponseType(): Class<CustomerEmailSearchResponseV2> = CustomerEmailSearchResponseV2::class.java

    override fun getService(): Int = 1
}
