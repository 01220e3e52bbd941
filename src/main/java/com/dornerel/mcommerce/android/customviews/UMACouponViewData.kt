package com.dornerel.mcommerce.android.customviews

import com.dornerel.mcommerce.android.model.OfferObject

/** What a product card's coupon row shows: the product's offers, and which product they are for. */
data class UMACouponViewData(
    val offers: List<OfferObject?>?,
    val productId: String?
)
