/*
 * Network module for the multi-clip POST: the base class drives the call and uses these overrides
 * for URL, headers, body and response parsing, and results reach the delegate given at
 * construction.
 */
package com.gg.uma.feature.clipmultiplecoupons.handler

import com.gg.uma.feature.clipmultiplecoupons.request.MultiClipRequest
import com.gg.uma.feature.clipmultiplecoupons.response.MultiClipResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/** Clips several offers in one POST; the body is the request as JSON. */
class HandleMultipleClip(
    delegate: NWHandlerBaseNetworkModule.Delegate<MultiClipResponse>?,
    private val request: MultiClipRequest
) : NWHandlerBaseNetworkModule<MultiClipResponse>(delegate) {

    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> {
        // Copies the environment headers so adding Content-Type leaves the shared list untouched.
        val headers = ArrayList(Settings.getServerEnv().xApiEnv.headers)
        headers.add(CONTENT_TYPE to APPLICATION_JSON)
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * Gson skips null fields by default, so a null uid, hhid or items is left out of the JSON.
     */
    override fun getRequestData(): String = Gson().toJson(request)

    /**
     * Answers are parsed into MultiClipResponse for the delegate.
     */
    override fun getResponseType(): Class<MultiClipResponse> = MultiClipResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleMultipleClip"
        private const val END_POINT = "/offers/multiclip"
        private const val CONTENT_TYPE = "Content-Type"
        private const val APPLICATION_JSON = "application/json"
    }
}
