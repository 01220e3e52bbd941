package com.gg.uma.misc.citrusad

import com.gg.uma.api.handler.citrusad.HandleCitrusAd

class CitrusAdRepositoryImpl : CitrusAdRepository {
    override suspend fun trackApi(nav: String?, adId: String) {
        HandleCitrusAd(nav, adId = adId).startSuspendedNwConnection(false)
    }

    override suspend fun trackImpression(adId: String) {
        // Impressions go to the impression end point instead of the click one.
        HandleCitrusAd(adId = adId, useCitrusClickApi = false).startSuspendedNwConnection(false)
    }
}
