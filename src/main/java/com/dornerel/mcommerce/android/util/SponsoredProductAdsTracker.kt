package com.dornerel.mcommerce.android.util

import java.util.concurrent.ConcurrentHashMap

/**
 * Remembers which sponsored products were already reported as seen on the current screen, so an
 * impression is reported once; cleared when the user moves to another screen.
 */
object SponsoredProductAdsTracker {

    private val trackedProducts = ConcurrentHashMap<String, Long>()

    /** Forgets every recorded impression. */
    @JvmStatic
    fun clearTrackMap() {
        trackedProducts.clear()
    }
}
