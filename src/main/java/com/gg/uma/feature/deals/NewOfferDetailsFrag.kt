package com.gg.uma.feature.deals

import android.os.Bundle
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.ui.OfferDetailsFrag

/**
 * Offer details of a "buy X, get Y" offer. It is opened with the offer in its arguments under
 * "data_model" (from the activity or through navigation) and shows it like the regular offer
 * details.
 */
class NewOfferDetailsFrag : OfferDetailsFrag() {

    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        arguments?.getParcelable<OfferObject>(ARG_OFFER)?.let { offer ->
            offerObject = offer
            offerId = offer.id
        }
        super.onCreate(savedInstanceState)
    }

    private companion object {
        const val ARG_OFFER = "data_model"
    }
}
