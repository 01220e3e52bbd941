package com.gg.uma.feature.episodicgames.model

import com.google.gson.annotations.SerializedName

/** What a sweepstakes prize row shows under its name (e.g. the drawing's date). */
data class SweepstakeInfo(
    @SerializedName("subtext") val subtext: String? = null
)
