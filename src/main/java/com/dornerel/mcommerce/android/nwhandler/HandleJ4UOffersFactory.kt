package com.dornerel.mcommerce.android.nwhandler

/**
 * Starts the "just for you" offer calls that report straight to the callback they are given.
 */
class HandleJ4UOffersFactory {

    /** Fetches the details of offer [offerId] at store [storeId]; [delegate] gets the OfferObject. */
    fun getJ4UOfferDetailsImplV2(delegate: ExternalNWDelegate?, offerId: String?, storeId: String?) {
        HandleJ4UOfferDetailsV2(delegate, offerId, storeId).startNwConnection()
    }
}
