package com.gg.uma.feature.personalization.commons.entities

import com.google.gson.annotations.SerializedName

/** A personalized product carousel (e.g. "buy it again"): its title and products. */
data class PersonalizationResponse(
    @SerializedName("productsinfo")
    val productsinfo: List<SmartProductInfo>? = null,
    @SerializedName("carouselTitle")
    val carouselTitle: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("p13NPersonalizationAdobeMetrics")
    val p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null,
)
