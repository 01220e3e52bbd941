package com.gg.uma.feature.storedetails.model

import com.google.gson.annotations.SerializedName

/** The picture of the store's front shown on its page. */
data class LocalStorefrontImage(
    @SerializedName("url") val url: String? = null,
    @SerializedName("altText") val altText: String? = null
)
