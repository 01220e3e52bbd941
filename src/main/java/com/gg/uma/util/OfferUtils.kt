package com.gg.uma.util

import com.dornerel.mcommerce.android.model.OfferObject

/** Builds the offer handed to the offer details screen. */
object OfferUtils {

    /**
     * The offer [offerId] at time stamp [offerTs], to open on the offer details screen (which
     * loads the rest). [aemZoneAnalytics] is the analytics tag of the zone it was opened from.
     * [source] and [listingSource] name the list it was opened from (FreshPass, a weekly ad);
     * the offer itself keeps no field for them.
     */
    fun getOfferObject(
        offerId: String?,
        offerTs: String?,
        source: String? = null,
        aemZoneAnalytics: String? = null,
        listingSource: String? = null
    ): OfferObject = OfferObject().apply {
        id = offerId
        ts = offerTs
        this.aemZoneAnalytics = aemZoneAnalytics
    }
}
