package com.gg.uma.feature.dashboard.home.ui

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Lazy source for [HomeFragment]: true iff the merch banner on search feature flag is enabled.
 */
internal object MerchBannerOnSearchEnabled: () -> Boolean {
    /**
     * Queries the retriever on each call rather than keeping a cached result.
     */
    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.isMerchBannerOnSearchEnabled()
    }
}
