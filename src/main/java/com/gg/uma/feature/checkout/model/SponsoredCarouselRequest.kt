/*
 * Holds the parameters for a sponsored carousel request; only excludeBpn and pageName lack
 * defaults, and only screenWidth and bpn can be reassigned.
 */
package com.gg.uma.feature.checkout.model

data class SponsoredCarouselRequest(
    var screenWidth: String = "1440,768",
    val categoryId: String = "1",
    val excludeBpn: String,
    val pageName: String,
    val includeOffer: Boolean = true,
    var bpn: String = "",
    val featuredSessionId: String = "",
    val maxResult: String = "14"
)
