/*
 * Describes an authenticated GET of one customer's subscriptions from the V3 endpoint, with the
 * reply parsed as NewCommunicationPrefResponse. Unlike the PATCH handlers beside it, it has no
 * request body override and takes the customer id as a plain string. The path is therefore built
 * from uuid exactly as given, even when it is empty.
 */
package com.gg.uma.feature.communicationpref.handler

import com.gg.uma.feature.communicationpref.response.NewCommunicationPrefResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

class HandleNewCommunicationPreferences(
    delegate: NWHandlerBaseNetworkModule.Delegate<NewCommunicationPrefResponse>, val uuid : String
) : UCAHandlerBase<NewCommunicationPrefResponse>(delegate) {
    init {
        setAuthenticationEnabled(true)
    }
    override fun getVersion(): NWHandlerBaseNetworkModule.Version {
        return NWHandlerBaseNetworkModule.Version.V3
    }

    override fun getEndPoint(): String {
        return "/customers/$uuid/subscriptions"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getResponseType(): Class<NewCommunicationPrefResponse> {
        return NewCommunicationPrefResponse::class.java
    }

    override fun getService(): Int {
        return 1
    }
}
