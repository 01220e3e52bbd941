package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Looks up an offer a push message or deep link names among the offers kept on the device. When
 * the offer isn't there (the offers are out of date), the delegate's [J4UOffersRepositoryDelegate.onError]
 * lets the caller resync the offers and ask again.
 */
class LegacyOfferRepository {

    /** Receives the offer looked up, or the failure. */
    interface J4UOffersRepositoryDelegate : RepositoryDelegate {
        fun onOfferDetailsReceived(offerObject: OfferObject?)
        fun onError()
    }

    /** Looks up offer [offerId] off the main thread and answers [delegate] on the main thread. */
    fun fetchOfferDetails(offerId: String, delegate: J4UOffersRepositoryDelegate) {
        CoroutineScope(Dispatchers.Main).launch {
            val offer = withContext(Dispatchers.IO) {
                offerId.takeIf { it.isNotBlank() }?.let { OffersDBManager().getOfferDetailsById(it) }
            }
            if (offer != null) delegate.onOfferDetailsReceived(offer) else delegate.onError()
        }
    }
}
