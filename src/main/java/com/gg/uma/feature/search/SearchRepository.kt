package com.gg.uma.feature.search

import com.gg.uma.feature.search.uimodel.LaunchPadResponse
import com.gg.uma.common.Resource
import com.gg.uma.feature.spotlight.handler.HandleSpotlightProducts
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse

/** The search's sources: the product search, the sponsored spotlights and the ad server's ads. */
interface SearchRepository {

    /** Searches products for [searchTerm] with the given query parameters. */
    suspend fun fetchSearchKeywords(
        searchTerm: String,
        queryParams: Map<String, String>
    ): Resource<ProductsByBloomReachResponse>

    /** The sponsored spotlight of [viewType] for [searchQuery]. */
    suspend fun fetchSpotlightProducts(
        searchQuery: String,
        viewType: HandleSpotlightProducts.ViewType,
        disableTracking: Boolean
    ): Resource<SpotlightResponse>

    /** The search launch pad's content from the content system; null when the call failed. */
    suspend fun fetchLaunchPadData(): LaunchPadResponse?

    /** The ad of the ad server for [searchQuery] at [adPlacement]. */
    suspend fun fetchAdsFromGoogleAdManagerSDK(
        searchQuery: String,
        adPlacement: String,
        isTrackingDisabled: Boolean
    ): Resource<NativeCustomFormatAd>
}
