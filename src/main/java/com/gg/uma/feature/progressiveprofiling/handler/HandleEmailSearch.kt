package com.gg.uma.feature.progressiveprofiling.handler

import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

/**
 * Searches the customer accounts that use an e-mail address (progressive profiling checks the
 * address is free before sending a code to it).
 */
class HandleEmailSearch(
    delegate: NWHandlerBaseNetworkModule.Delegate<CustomerEmailSearchResponse>,
    private val request: CustomerEmailSearchRequest
) : UCAHandlerBase<CustomerEmailSearchResponse>(delegate) {

    init {
        setAuthenticationEnabled(true)
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version = NWHandlerBaseNetworkModule.Version.V1

    override fun getEndPoint(): String = "/customers/search"

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /** The body holds an e-mail address, so it is flagged as personal information. */
    override fun isPIRequestData(): Boolean = true

    override fun getRequestData(): String = Gson().toJson(request)

    override fun getResponseType(): Class<CustomerEmailSearchResponse> = CustomerEmailSearchResponse::class.java

    override fun getService(): Int = 1
}
