package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The promotion banner of the deals screen: its image and where its call to action leads. */
data class DealsGroupPromotion(
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("imgAltText") val imgAltText: String? = null,
    @SerializedName("ctaLink") val ctaLink: String? = null,
    @SerializedName("ctaLinkType") val ctaLinkType: String? = null,
    @SerializedName("ctaLandingPgTitle") val ctaLandingPgTitle: String? = null
)
