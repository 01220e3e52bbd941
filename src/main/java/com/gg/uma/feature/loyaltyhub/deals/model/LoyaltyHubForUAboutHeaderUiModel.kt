package com.gg.uma.feature.loyaltyhub.deals.model

/** Header of the "about the loyalty program" page. */
data class LoyaltyHubForUAboutHeaderUiModel(
    val backgroundImageUrl: String? = null,
    val logoUrl: String? = null,
    val title: String? = null
)
