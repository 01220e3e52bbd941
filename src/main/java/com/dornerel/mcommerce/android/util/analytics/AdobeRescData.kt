package com.dornerel.mcommerce.android.util.analytics

import com.dornerel.mcommerce.android.util.ABTestingHelper

/**
 * The A/B testing (Adobe Target) content the home screen and its analytics read: fetching it
 * prefetches every location once, so later reads are answered from the cache.
 */
class AdobeRescData {

    fun fetchRescData() {
        ABTestingHelper.performAdobeTargetPrefetchWithCallback()
    }
}
