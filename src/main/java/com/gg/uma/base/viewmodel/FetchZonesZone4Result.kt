/*
 * Fetches zone 4 data only when zones four and five are enabled and the screen is home, L2 zone or
 * landing page. Any other combination yields null.
 */
package com.gg.uma.base.viewmodel

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone

/**
 * Fetch zones data for zone4 if zones four and five are enabled
 */
suspend fun BaseViewModel.fetchZonesZone4Result(
    enabledZoneFourAndFive: Boolean,
    screenName: HandleFetchAEMZone.ScreenName,
    fragment: String,
    forMkpSeller: Boolean,
    aisleId: String,
    aisleName: String
) = if (enabledZoneFourAndFive && (screenName == HandleFetchAEMZone.ScreenName.HOME ||
            screenName == HandleFetchAEMZone.ScreenName.L2_ZONE
            || screenName == HandleFetchAEMZone.ScreenName.LANDING_PAGE)
) {
    // Example: enabled with LANDING_PAGE fetches, while disabled with HOME returns null, as does a
    // screen outside the three.
    this.fetchZonesData(screenName,4, false, fragment = fragment, forMkpSeller = forMkpSeller, aisleId = aisleId, aisleName = aisleName)
} else null
