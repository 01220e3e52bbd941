/*
 * Describes an authenticated PATCH of one customer's subscriptions, with the preferences request
 * sent as the JSON body. It matches the V3 choice handler in path, method and body. It differs in
 * targeting API version V2 and parsing the reply as Preferences, so a change to either handler
 * does not carry over to the other.
 */
package com.gg.uma.feature.communicationpref.handler

import com.gg.uma.feature.communicationpref.request.PreferencesRequest
import com.gg.uma.feature.communicationpref.response.Preferences
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

class HandleOptChoicePreferences(
    delegate: NWHandlerBaseNetworkModule.Delegate<Preferences>, val preference: PreferencesRequest?
) : UCAHandlerBase<Preferences>(delegate) {
    init {
        setAuthenticationEnabled(true)
    }
    override fun getVersion(): NWHandlerBaseNetworkModule.Version {
        return NWHandlerBaseNetworkModule.Version.V2
    }

    override fun getEndPoint(): String {
        return "/customers/${preference?.customerId}/subscriptions"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PATCH
    }

    override fun getRequestData(): String {
        return Gson().toJson(preference)
    }

    override fun getResponseType(): Class<Preferences> {
        return Preferences::class.java
    }

    override fun getService(): Int {
        return 1
    }
}
