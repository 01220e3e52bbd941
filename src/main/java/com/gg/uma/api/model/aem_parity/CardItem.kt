package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

/** One card of an AEM collection zone (ZoneItems.cards). ctaLink is Any? like [CarouselItem.ctaLink]. */
data class CardItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("imageAltText") val imageAltText: String? = null,
    @SerializedName("ctaLink") val ctaLink: Any? = null,
    @SerializedName("ctaLinkType") val ctaLinkType: String? = null,
    @SerializedName("ctaAltText") val ctaAltText: String? = null,
    @SerializedName("ctaLandingPgTitle") val ctaLandingPgTitle: String? = null,
    @SerializedName("program") val program: String? = null,
    @SerializedName("analyticsTag") val analyticsTag: String? = null,
)
