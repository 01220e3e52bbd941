package com.gg.uma.base.viewmodel

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone

/**
 * This function fetches data of zone-2 from AEM.
 */
suspend fun BaseViewModel.fetchZonesZone2Result(
    screenName: HandleFetchAEMZone.ScreenName,
    fragment: String,
    forMkpSeller: Boolean,
    aisleId: String,
    aisleName: String
) = this.fetchZonesData(screenName,2, false, fragment = fragment, forMkpSeller = forMkpSeller, aisleId = aisleId, aisleName = aisleName)
