package com.dornerel.mcommerce.android.nwhandler

import android.os.Bundle
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.repository.LegacyOfferRepository
import com.dornerel.mcommerce.android.repository.RepositoryDelegate

/**
 * What the app does for a push message: fetches the data the message points at for the
 * delegates handed over by key, and reports the message's opening to the engagement (EDM)
 * service.
 */
object PushRepositoryFactory {

    /** Key of the delegate that receives the offer of an offer push. */
    const val PUSH_KEY_OFFER = "pushKeyOffer"

    const val EDM_TRACKING_END_POINT = "/edm/push-tracking"

    /** Fetches offer [offerId] for the [PUSH_KEY_OFFER] delegate of [delegates]. */
    @JvmStatic
    fun fetchDataFromRepository(delegates: HashMap<String, RepositoryDelegate>, offerId: String, offerType: String) {
        (delegates[PUSH_KEY_OFFER] as? LegacyOfferRepository.J4UOffersRepositoryDelegate)?.let {
            LegacyOfferRepository().fetchOfferDetails(offerId, it)
        }
    }

    /** Sends the push message's tracking fields ([bundle], e.g. label "open") to the EDM service. */
    @JvmStatic
    fun sendDirectPushTrackingToEDM(bundle: Bundle) {
        val fields = bundle.keySet().associateWith { key -> bundle.get(key)?.toString() }
        HandleRepositoryCall.start(0, EDM_TRACKING_END_POINT, Any::class.java, NetworkModuleHttpMethods.POST, fields) { }
    }
}
