package com.gg.uma.misc.criteoad.usecase

import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.gg.uma.misc.criteoad.CriteoAdRepository

/**
 * Sends a screen's ad events through [repository]; every screen uses the same beacon endpoints,
 * and the screen is only recorded in the debug log. Blank beacon ids are dropped.
 */
class CriteoAdUseCaseImpl(private val repository: CriteoAdRepository) : CriteoAdUseCase {

    override suspend fun onAdsLoaded(beaconIds: List<String>, screen: AdScreen) {
        val ids = beaconIds.filter { it.isNotBlank() }
        if (ids.isEmpty()) return
        LogAdapter.debug(TAG, "ads loaded on $screen: ${ids.size}")
        repository.onAdsLoaded(ids)
    }

    override suspend fun onAdViewed(beaconId: String?, screen: AdScreen) {
        if (beaconId.isNullOrBlank()) return
        LogAdapter.debug(TAG, "ad viewed on $screen")
        repository.onAdViewed(beaconId)
    }

    override suspend fun onAdClicked(beaconId: String?, screen: AdScreen) {
        if (beaconId.isNullOrBlank()) return
        LogAdapter.debug(TAG, "ad clicked on $screen")
        repository.onAdClicked(beaconId)
    }

    private companion object {
        const val TAG = "CriteoAdUseCaseImpl"
    }
}
