package com.gg.uma.feature.search

import com.gg.uma.common.Resource
import com.gg.uma.feature.spotlight.handler.HandleSpotlightProducts
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse

/** What the search screens ask for: products, sponsored spotlights and ads. */
interface SearchUseCase {

    /**
     * Searches products for [searchTerm]; [isFromSubstitution] marks a search for a substitute
     * (its caller already filters by department or stock).
     */
    suspend fun fetchSearchKeywords(
        searchTerm: String?,
        queryParams: Map<String, String>,
        isFromSubstitution: Boolean = false
    ): Resource<ProductsByBloomReachResponse>?

    suspend fun fetchSpotlightProducts(
        searchQuery: String,
        viewType: HandleSpotlightProducts.ViewType,
        disableTracking: Boolean
    ): Resource<SpotlightResponse>

    /** Fetches the search launch pad's content and keeps it for the search screens. */
    suspend fun fetchLaunchPadData()

    suspend fun fetchAdsFromGoogleAdManagerSDK(
        searchQuery: String,
        adPlacement: String,
        isTrackingDisabled: Boolean
    ): Resource<NativeCustomFormatAd>
}
