/*
 * Sends each ad event as one HandleCriteoEvents request tagged ON_LOAD, ON_VIEW or ON_CLICK. Each
 * call suspends until the request started by startSuspendedNwConnection(false) returns.
 */
package com.gg.uma.misc.criteoad

import com.gg.uma.api.handler.criteo.HandleCriteoEvents

class CriteoAdRepositoryImpl : CriteoAdRepository {

    /** One load event for all [adIds]; nothing is sent for an empty list. */
    override suspend fun onAdsLoaded(adIds: List<String>) {
        if (adIds.isEmpty()) return
        HandleCriteoEvents(HandleCriteoEvents.Event.ON_LOAD, adIds).startSuspendedNwConnection(false)
    }

    /**
     * View and click each wrap their single id in a one-element list. No blank check is made here.
     */
    override suspend fun onAdViewed(adId: String) {
        HandleCriteoEvents(HandleCriteoEvents.Event.ON_VIEW, listOf(adId)).startSuspendedNwConnection(false)
    }

    override suspend fun onAdClicked(adId: String) {
        HandleCriteoEvents(HandleCriteoEvents.Event.ON_CLICK, listOf(adId)).startSuspendedNwConnection(false)
    }
}
