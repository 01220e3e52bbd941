package com.gg.uma.misc.criteoad.usecase

import com.dornerel.mcommerce.android.util.AdScreen

/**
 * Reports the sponsored-product ads a screen loaded, showed and had clicked. Beacon ids may be
 * missing; those events are not reported.
 */
interface CriteoAdUseCase {
    suspend fun onAdsLoaded(beaconIds: List<String>, screen: AdScreen)

    suspend fun onAdViewed(beaconId: String?, screen: AdScreen)

    suspend fun onAdClicked(beaconId: String?, screen: AdScreen)
}
