/*
 * Holds one parsed benefit card: display text, image address, type labels and two flags.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so absent JSON keys stay null or false.
 */
data class Content(
    @SerializedName("title") val title: String? = null,
    @SerializedName("isForU") val isForU: Boolean = false,
    @SerializedName("isFreshPass") val isFreshPass: Boolean = false,
    @SerializedName("type") val type: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("bannerType") val bannerType: String? = null
)
