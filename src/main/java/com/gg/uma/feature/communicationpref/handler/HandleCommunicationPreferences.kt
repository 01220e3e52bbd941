/*
 * Describes an authenticated GET of a customer's subscriptions, parsed into
 * CommunicationPrefResponse; UCAHandlerBase sends it using these overrides.
 */
package com.gg.uma.feature.communicationpref.handler

import com.gg.uma.feature.communicationpref.response.CommunicationPrefResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

class HandleCommunicationPreferences(
    delegate: NWHandlerBaseNetworkModule.Delegate<CommunicationPrefResponse>?, val uuid: String
) : UCAHandlerBase<CommunicationPrefResponse>(delegate) {

    override fun getVersion() = NWHandlerBaseNetworkModule.Version.V2

    init {
        // Runs at construction, so every instance has authentication on before it is sent.
        setAuthenticationEnabled(true)
    }

    override fun getResponseType() = CommunicationPrefResponse::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getEndPoint(): String {
        // uuid is inserted as given, so "abc" gives /customers/abc/subscriptions.
        return "/customers/${uuid}/subscriptions"
    }

    override fun getService(): Int {
        return 1
    }
}
