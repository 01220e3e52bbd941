package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Content of a rewards information sheet (redeeming disclaimer, user education, no rewards yet). */
data class RedeemingDisclaimerSheet(
    @SerializedName("title") val title: String? = null,
    @SerializedName("disclaimer") val disclaimer: String? = null,
    @SerializedName("ctaLink") val ctaLink: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null
)
