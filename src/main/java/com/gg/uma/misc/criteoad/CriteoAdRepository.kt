package com.gg.uma.misc.criteoad

/**
 * Reports sponsored-product ad events (by beacon/ad id) to the ad network.
 */
interface CriteoAdRepository {
    suspend fun onAdsLoaded(adIds: List<String>)

    suspend fun onAdViewed(adId: String)

    suspend fun onAdClicked(adId: String)
}
