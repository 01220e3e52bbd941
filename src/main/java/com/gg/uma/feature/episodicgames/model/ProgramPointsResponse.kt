package com.gg.uma.feature.episodicgames.model

import com.google.gson.annotations.SerializedName

/** The player's standing in each requested game program. */
data class ProgramPointsResponse(
    @SerializedName("programPoints")
    val programPoints: List<ProgramPoints>? = null,
)
