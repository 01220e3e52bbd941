package com.gg.uma.feature.clip.response

import com.google.gson.annotations.SerializedName

/** The answer to a clip of offers: one entry per clipped item, with the clip's id. */
data class ClipOfferResponse(
    @SerializedName("items")
    val items: List<ClipItem>? = null
) {
    data class ClipItem(
        @SerializedName("clipId")
        val clipId: String? = null
    )
}
