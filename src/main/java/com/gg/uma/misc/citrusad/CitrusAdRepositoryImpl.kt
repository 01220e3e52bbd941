package com.gg.uma.misc.citrusad

import com.gg.uma.api.handler.citrusad.HandleCitrusAd

class CitrusAdRepositoryImpl : CitrusAdRepository {
    override suspend fun trackApi(nav: String?, adId: String) {
        // nav goes in positionally, adId as placementId.
        HandleCitrusAd(nav, placementId = adId).startSuspendedNwConnection(false)
    }

    override suspend fun trackImpression(adId: String) {
        // Impressions send no events and initialPing false.
        HandleCitrusAd(events = null,  placementId = adId, initialPing = false).startSuspendedNwConnection(false)
    }
}
