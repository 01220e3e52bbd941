/*
 * Fetches zone 0 data only for the home screen outside ISM mode or for the L2 zone screen, and
 * returns null for any other screen.
 */
package com.gg.uma.base.viewmodel

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone

/**
 * && binds tighter than ||, so ISM mode blocks only HOME: HOME with ISM on returns null, while
 * L2_ZONE with ISM on still fetches.
 */
suspend fun BaseViewModel.fetchZonesZone0Result(
    screenName: HandleFetchAEMZone.ScreenName,
    isISMMode: Boolean,
    fragment: String,
    forMkpSeller: Boolean,
    aisleId: String,
    aisleName: String
) = if (screenName == HandleFetchAEMZone.ScreenName.HOME && !isISMMode || screenName == HandleFetchAEMZone.ScreenName.L2_ZONE) {
    this.fetchZonesData(screenName, 0, false, fragment = fragment, forMkpSeller = forMkpSeller, aisleId = aisleId, aisleName = aisleName)
} else null
