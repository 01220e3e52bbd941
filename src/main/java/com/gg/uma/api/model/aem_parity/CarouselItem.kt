/*
 * Holds one carousel tile as read from JSON by Gson, with each property bound to the key in its
 * SerializedName annotation. Every property is nullable and defaults to null, so a missing key
 * leaves it null.
 */
package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

/**
 * ctaLink is typed Any?, so Gson fills it with whatever JSON shape arrives, such as a string or a
 * map. ctaLandingPGTitle reads the key spelled ctaLandingPgTitle.
 */
data class CarouselItem(
    @SerializedName("tileName") val tileName: String? = null,
    @SerializedName("tileImage") val tileImage: String? = null,
    @SerializedName("imageAltText") val imageAltText: String? = null,
    @SerializedName("ctaText") val ctaText: String? = null,
    @SerializedName("ctaLinkType") val ctaLinkType: String? = null,
    @SerializedName("ctaLink") val ctaLink: Any? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("ctaLandingPgTitle") val ctaLandingPGTitle: String? = null,
    @SerializedName("programType") val programType: String? = null,
    @SerializedName("analyticsTag") val analyticsTag: String? = null,
    @SerializedName("sellerName") val sellerName: String? = null,
    @SerializedName("sellerId") val sellerId: String? = null,
    @SerializedName("anchorLink") val anchorLink: String? = null
)
