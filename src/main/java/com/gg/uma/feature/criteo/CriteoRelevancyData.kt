package com.gg.uma.feature.criteo

/** A product added to the cart from search, for the ad network's relevancy tracking. */
data class CriteoRelevancyData(
    val pageUid: String? = null,
    val productId: String,
    val price: String
)
