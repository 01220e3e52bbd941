/*
 * Describes the POST call that reads the marketplace main landing zones. The overrides below
 * supply the request: the xApi environment's URL with the getZone path, its headers plus a JSON
 * content type, a Gson-built body and SellerListDataResponse as the class the reply is read into.
 * Every constructor value is copied into the body as given, and the screen name is fixed to the
 * main landing screen. A seller id narrows the zones to that seller's.
 */
package com.gg.uma.feature.marketplace.handler

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.feature.marketplace.model.SellerListDataResponse
import com.gg.uma.feature.marketplace.model.SellerListRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * Reads the marketplace landing zones (one of them lists the sellers) for the store and zip; with a
 * seller id, only that seller's zones.
 */
class HandleFetchSellerList(
    private val channel: String?,
    private val deliveryTimeZone: String?,
    private val priorityZone: Boolean?,
    private val storeId: String?,
    private val zipcode: String?,
    private val zoneNumber: String?,
    private val sellerId: String?,
    delegate: NWHandlerBaseNetworkModule.Delegate<SellerListDataResponse>?,
    private val isMarketplace: Boolean
) : NWHandlerBaseNetworkModule<SellerListDataResponse>(delegate) {

    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> {
        // Copies the environment's header list into a new list, so adding the content type leaves
        // the shared environment headers unchanged.
        val headers = ArrayList(Settings.getServerEnv().xApiEnv.headers)
        headers.add(CONTENT_TYPE to APPLICATION_JSON)
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * Gson skips null fields by default, so an unset channel, store, zip, zone or seller id is not
     * sent at all, while marketplace, a plain Boolean, is always sent.
     */
    override fun getRequestData(): String = Gson().toJson(
        SellerListRequest(
            screenName = HandleFetchAEMZone.ScreenName.MKP_MAIN_LANDING.getScreenName(),
            channel = channel,
            deliveryTimeZone = deliveryTimeZone,
            priorityZone = priorityZone,
            storeId = storeId,
            zipcode = zipcode,
            zoneNumber = zoneNumber,
            sellerId = sellerId,
            marketplace = isMarketplace
        )
    )

    override fun getResponseType(): Class<SellerListDataResponse> = SellerListDataResponse::class.java

    /**
     * The tag under which this call's errors are labelled.
     */
    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleFetchSellerList"
        private const val END_POINT = "/dnfservice/content/mobile/getZone"
        private const val CONTENT_TYPE = "Content-Type"
        private const val APPLICATION_JSON = "application/json"
    }
}
