package com.gg.uma.feature.personalization.commons.entities

import com.gg.uma.room.companion_offer.SmartCompanionOffer
import com.google.gson.annotations.SerializedName

/**
 * A page of personalized recommendations: products (grids) or deals, with the token of the next
 * page (null on the last one).
 */
data class P13NRecommendationsResponse(
    @SerializedName("productsInfo")
    val productsInfo: List<SmartProductInfo>? = null,
    @SerializedName("dealsInfo")
    val dealsInfo: List<SmartCompanionOffer>? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("nextPageToken")
    val nextPageToken: String? = null,
    @SerializedName("p13NPersonalizationAdobeMetrics")
    val p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null,
)
