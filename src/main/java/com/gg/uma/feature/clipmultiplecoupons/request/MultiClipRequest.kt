package com.gg.uma.feature.clipmultiplecoupons.request

import com.google.gson.annotations.SerializedName

/**
 * Clips several offers at once (from a deep link): the link's user id, the household and the
 * offer ids as one comma-separated string.
 */
data class MultiClipRequest(
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("hhid")
    val hhid: String?,
    @SerializedName("items")
    val items: String?
)
