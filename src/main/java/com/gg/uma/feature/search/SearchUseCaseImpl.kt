/*
 * A thin layer over the search repository: spotlights and ads pass straight through. A product
 * search first checks its term. The launch pad's content, when one arrives, is written to the AEM
 * support preferences, where the search screens read it.
 */
package com.gg.uma.feature.search

import com.gg.uma.common.Resource
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.spotlight.handler.HandleSpotlightProducts
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse

/**
 * The search use case over [searchRepository]; [dealRepository] is the deals source of the screens
 * that search deals too. A blank search term searches nothing (null).
 */
class SearchUseCaseImpl(
    private val searchRepository: SearchRepository,
    private val dealRepository: DealsRepository? = null
) : SearchUseCase {

    override suspend fun fetchSearchKeywords(
        searchTerm: String?,
        queryParams: Map<String, String>,
        isFromSubstitution: Boolean
    ): Resource<ProductsByBloomReachResponse>? {
        // isNullOrBlank also smart-casts searchTerm to String for the repository call. A term of
        // only spaces also yields null, so callers treat null as "no search" rather than as an
        // error.
        if (searchTerm.isNullOrBlank()) return null
        // Substitute searches and ordinary searches send the same request, and isFromSubstitution
        // is not passed on.
        return searchRepository.fetchSearchKeywords(searchTerm, queryParams)
    }

    override suspend fun fetchSpotlightProducts(
        searchQuery: String,
        viewType: HandleSpotlightProducts.ViewType,
        disableTracking: Boolean
    ): Resource<SpotlightResponse> = searchRepository.fetchSpotlightProducts(searchQuery, viewType, disableTracking)

    /** A failed fetch keeps the content fetched before. */
    override suspend fun fetchLaunchPadData() {
        searchRepository.fetchLaunchPadData()?.let {
            // A new preferences wrapper is created on each call. The stored response is
            // overwritten only here, and only with a non-null result.
            AEMSupportPreferences(Settings.GetSingltone().appContext).aemLaunchPadResponse = it
        }
    }

    override suspend fun fetchAdsFromGoogleAdManagerSDK(
        searchQuery: String,
        adPlacement: String,
        isTrackingDisabled: Boolean
    ): Resource<NativeCustomFormatAd> =
        searchRepository.fetchAdsFromGoogleAdManagerSDK(searchQuery, adPlacement, isTrackingDisabled)
}
