package com.dornerel.mcommerce.android.customviews

import com.dornerel.mcommerce.android.model.OfferObject

/** The taps on a product card's coupon: clipping it, opening it, or opening its several offers. */
interface UMACouponOnClickListener {
    fun onClipped(offer: OfferObject)

    fun onClicked(offer: OfferObject)

    fun onMultipleClicked()
}
