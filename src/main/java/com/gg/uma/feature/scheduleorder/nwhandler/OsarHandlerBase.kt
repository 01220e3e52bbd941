package com.gg.uma.feature.scheduleorder.nwhandler

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * Base of the calls to the replenishment (schedule and save, subscribe and save) orchestration
 * service. It is reached through the x-api gateway: its base URL and headers; a subclass names
 * only its end point, method, body and response type.
 */
abstract class OsarHandlerBase<T>(
    delegate: NWHandlerBaseNetworkModule.Delegate<T>?
) : NWHandlerBaseNetworkModule<T>(delegate) {

    /** The path after the gateway's base URL, e.g. /arorchestrationservice/api/replenish/{id}/preferences. */
    abstract override fun getEndPoint(): String

    override fun getUrl(): String = "${Settings.getServerEnv().xApiEnv.url}${getEndPoint()}"

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = ArrayList<Pair<String, String>>(Settings.getServerEnv().xApiEnv.headers)
        headers.add(CONTENT_TYPE to APPLICATION_JSON)
        return headers
    }

    companion object {
        const val CONTENT_TYPE = "Content-Type"
        const val APPLICATION_JSON = "application/json"
    }
}
