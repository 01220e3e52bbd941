package com.gg.uma.feature.episodicgames.model

import com.google.gson.annotations.SerializedName

/** One step of a game's "how it works" list: its picture, headline and text. */
data class HowItWorksDetail(
    @SerializedName("imageDefault") val imageDefault: String? = null,
    @SerializedName("headline") val headline: String? = null,
    @SerializedName("copy") val copy: String? = null
)
