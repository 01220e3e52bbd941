/*
 * Fetches zone 1 data for every screen except the landing page, which gets null.
 */
package com.gg.uma.base.viewmodel

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone

/**
 * Unlike zone 0, there is no ISM check, so the home screen fetches zone 1 even in ISM mode.
 */
suspend fun BaseViewModel.fetchZonesZone1Result(
    screenName: HandleFetchAEMZone.ScreenName,
    fragment: String,
    forMkpSeller: Boolean,
    aisleId: String,
    aisleName: String
) = if (screenName != HandleFetchAEMZone.ScreenName.LANDING_PAGE) {
    this.fetchZonesData(screenName,1, false, fragment = fragment, forMkpSeller = forMkpSeller, aisleId = aisleId, aisleName = aisleName)
} else null
