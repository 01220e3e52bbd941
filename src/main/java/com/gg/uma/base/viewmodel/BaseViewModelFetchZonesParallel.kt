/*
 * Starts one coroutine per zone number 0 through 5. Each calls fetchZonesData for its zone only
 * when the screen name allows it, and for zones 4 and 5 only when enabledZoneFourAndFive is also
 * true; otherwise it finishes with null. All six run at the same time inside one coroutineScope,
 * and the function returns once every one has finished, with the results ordered by zone number.
 */
package com.gg.uma.base.viewmodel

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Fetches zones 0 to 5 of [BaseViewModel] in parallel. A zone that does not apply to the screen yields null.
 */
internal suspend fun BaseViewModel.fetchZonesParallelBody(
    screenName: HandleFetchAEMZone.ScreenName,
    isISMMode: Boolean,
    fragment: String?,
    forMkpSeller: Boolean,
    aisleId: String?,
    aisleName: String?,
    enabledZoneFourAndFive: Boolean
): List<DataWrapper<AEMZone>?> {
    // coroutineScope does not return until all six async children complete; if any child throws,
    // the others are cancelled and the exception propagates to the caller.
    return coroutineScope {
        val zone0Deferred = async {
            // Zone 0 is fetched only for HOME, and it is the only zone that forwards isISMMode;
            // every other zone passes false in that position.
            if (screenName == HandleFetchAEMZone.ScreenName.HOME) {
                fetchZonesData(
                    screenName,
                    0,
                    isISMMode,
                    fragment,
                    forMkpSeller,
                    aisleId,
                    aisleName
                )
            } else null
        }
        val zone1Deferred = async {
            // Zone 1 applies only to L2_ZONE and LANDING_PAGE, so HOME never gets it even though
            // HOME gets zones 2 and 3.
            if (screenName == HandleFetchAEMZone.ScreenName.L2_ZONE || screenName == HandleFetchAEMZone.ScreenName.LANDING_PAGE)
                fetchZonesData(
                    screenName,
                    1,
                    false,
                    fragment,
                    forMkpSeller,
                    aisleId,
                    aisleName
                )
            else null
        }
        val zone2Deferred = async {
            if (screenName == HandleFetchAEMZone.ScreenName.HOME || screenName == HandleFetchAEMZone.ScreenName.L2_ZONE || screenName == HandleFetchAEMZone.ScreenName.LANDING_PAGE)
                fetchZonesData(
                    screenName,
                    2,
                    false,
                    fragment,
                    forMkpSeller,
                    aisleId,
                    aisleName
                )
            else null
        }
        val zone3Deferred = async {
            if (screenName == HandleFetchAEMZone.ScreenName.HOME || screenName == HandleFetchAEMZone.ScreenName.L2_ZONE || screenName == HandleFetchAEMZone.ScreenName.LANDING_PAGE)
                fetchZonesData(
                    screenName,
                    3,
                    false,
                    fragment,
                    forMkpSeller,
                    aisleId,
                    aisleName
                )
            else null
        }
        val zone4Deferred = async {
            // Zones 4 and 5 need both the flag and one of the three screens; with the flag off
            // they are null on every screen.
            if (enabledZoneFourAndFive && (screenName == HandleFetchAEMZone.ScreenName.HOME || screenName == HandleFetchAEMZone.ScreenName.L2_ZONE || screenName == HandleFetchAEMZone.ScreenName.LANDING_PAGE))
                fetchZonesData(
                    screenName,
                    4,
                    false,
                    fragment,
                    forMkpSeller,
                    aisleId,
                    aisleName
                )
            else null
        }
        val zone5Deferred = async {
            if (enabledZoneFourAndFive && (screenName == HandleFetchAEMZone.ScreenName.HOME || screenName == HandleFetchAEMZone.ScreenName.L2_ZONE || screenName == HandleFetchAEMZone.ScreenName.LANDING_PAGE))
                fetchZonesData(
                    screenName,
                    5,
                    false,
                    fragment,
                    forMkpSeller,
                    aisleId,
                    aisleName
                )
            else null
        }

        // The index in the list equals the zone number, so callers can read zone n at position n.
        // Example: L2_ZONE with the flag off yields [null, zone1, zone2, zone3, null, null].
        // Awaiting in order does not serialize the work, because all six were already started.
        listOf(
            zone0Deferred.await(),
            zone1Deferred.await(),
            zone2Deferred.await(),
            zone3Deferred.await(),
            zone4Deferred.await(),
            zone5Deferred.await()
        )
    }
}
