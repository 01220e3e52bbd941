/*
 * Describes the GET request for a store's rewards gallery. The base network module reads the URL,
 * headers, query and response type from these overrides and hands the parsed
 * GalleryOfferRewardResponse to the delegate.
 */
package com.gg.uma.feature.reward.handler

import android.content.Context
import com.gg.uma.api.model.reward.GalleryOfferRewardResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/** Fetches the rewards gallery: the offers the user can redeem rewards for at the store [storeId]. */
class HandlerGalleryOfferReward(
    private val storeId: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<GalleryOfferRewardResponse>?,
    private val context: Context
) : NWHandlerBaseNetworkModule<GalleryOfferRewardResponse>(delegate) {

    /**
     * URL and headers are read from the current server environment each time they are asked for,
     * so both follow a change of environment.
     */
    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().xApiEnv.headers

    /**
     * storeId is the only query parameter and is sent as given.
     */
    override fun getQueryParameters(): List<Pair<String, String>> = listOf("storeId" to storeId)

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<GalleryOfferRewardResponse> = GalleryOfferRewardResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandlerGalleryOfferReward"
        private const val END_POINT = "/rewards/service/galleryoffers"
    }
}
