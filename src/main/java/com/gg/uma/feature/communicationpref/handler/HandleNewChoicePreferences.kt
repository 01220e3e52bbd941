/*
 * Describes an authenticated PATCH to one customer's V3 subscriptions endpoint, with the
 * preferences request as the JSON body and the reply parsed as NewCommunicationPrefResponse. The
 * base handler reads these overrides to build and send the call, and the path's customer id comes
 * from the same request object.
 */
package com.gg.uma.feature.communicationpref.handler

import com.gg.uma.feature.communicationpref.request.PreferencesRequest
import com.gg.uma.feature.communicationpref.response.NewCommunicationPrefResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

class HandleNewChoicePreferences(
    delegate: NWHandlerBaseNetworkModule.Delegate<NewCommunicationPrefResponse>, val preference: PreferencesRequest?
) : UCAHandlerBase<NewCommunicationPrefResponse>(delegate) {
    init {
        setAuthenticationEnabled(true)
    }
    override fun getVersion(): NWHandlerBaseNetworkModule.Version {
        return NWHandlerBaseNetworkModule.Version.V3
    }

    override fun getEndPoint(): String {
        return "/customers/${preference?.customerId}/subscriptions"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PATCH
    }

    override fun getRequestData(): String {
        // Gson serializes the whole request object, customerId included, so the body repeats the
        // id used in the path.
        return Gson().toJson(preference)
    }

    override fun getResponseType(): Class<NewCommunicationPrefResponse> {
        return NewCommunicationPrefResponse::class.java
    }

    override fun getService(): Int {
        return 1
    }
}
