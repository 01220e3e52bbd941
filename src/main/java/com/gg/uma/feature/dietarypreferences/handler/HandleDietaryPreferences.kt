/*
 * Describes one dietary-preferences call to the network base class. The path carries the customer
 * uuid, and the selectedOnly flag goes as a query parameter on every call. A body turns the call
 * from a GET into a PUT that sends the preferences as Gson JSON.
 */
package com.gg.uma.feature.dietarypreferences.handler

import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase

/**
 * Reads the dietary preferences of the customer [uuid] (only the ones opted in when
 * [selectedOnly]), or saves [preferenceBody] when one is given (PUT).
 */
class HandleDietaryPreferences @JvmOverloads constructor(
    delegate: NWHandlerBaseNetworkModule.Delegate<DietaryPreferencesResponse>?,
    val uuid: String,
    private val selectedOnly: Boolean,
    private val preferenceBody: DietaryPreferencesResponse? = null
) : UCAHandlerBase<DietaryPreferencesResponse>(delegate) {

    /**
     * Every call is sent authenticated.
     */
    init {
        setAuthenticationEnabled(true)
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version = NWHandlerBaseNetworkModule.Version.V3

    override fun getEndPoint(): String = "/customers/$uuid/preferences/dietary"

    /**
     * Sent as "true" or "false", also on a save.
     */
    override fun getQueryParameters(): List<Pair<String, String>> =
        listOf(SELECTED_ONLY to selectedOnly.toString())

    override fun getHttpMethod(): NetworkModuleHttpMethods =
        if (preferenceBody != null) NetworkModuleHttpMethods.PUT else NetworkModuleHttpMethods.GET

    /**
     * Null for a read, so nothing is sent.
     */
    override fun getRequestData(): String? = preferenceBody?.let { Gson().toJson(it) }

    override fun getResponseType(): Class<DietaryPreferencesResponse> = DietaryPreferencesResponse::class.java

    override fun getService(): Int = 1

    companion object {
        private const val SELECTED_ONLY = "selectedOnly"
    }
}
