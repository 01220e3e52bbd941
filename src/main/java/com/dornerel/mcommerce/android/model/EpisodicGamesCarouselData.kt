package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** One card of the games carousel in the app configuration: its image and text. */
data class EpisodicGamesCarouselData(
    @SerializedName("image") val image: String? = null,
    @SerializedName("description") val description: String? = null
)
