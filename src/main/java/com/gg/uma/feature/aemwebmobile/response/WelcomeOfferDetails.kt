package com.gg.uma.feature.aemwebmobile.response

/** Which offer is the welcome offer: its program subtype and offer prototype. */
data class WelcomeOfferDetails(
    val programSubType: String? = null,
    val offerProtoType: String? = null
)
