package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Content of the rewards "update your app" screen (loyalty hub configuration). */
data class Contingency(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("ctaLink") val ctaLink: String? = null
)
