/*
 * Fetches zone 3 data for any screen, passing zone index 3 to fetchZonesData.
 */
package com.gg.uma.base.viewmodel

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone

/**
 * No screen or mode check here, so the result is whatever fetchZonesData returns.
 */
suspend fun BaseViewModel.fetchZonesZone3Result(
    screenName: HandleFetchAEMZone.ScreenName,
    fragment: String,
    forMkpSeller: Boolean,
    aisleId: String,
    aisleName: String
) = this.fetchZonesData(screenName,3, false, fragment = fragment, forMkpSeller = forMkpSeller, aisleId = aisleId, aisleName = aisleName)
