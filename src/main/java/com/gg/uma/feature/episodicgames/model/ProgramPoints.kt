package com.gg.uma.feature.episodicgames.model

import com.google.gson.annotations.SerializedName

/** The player's standing in one game program. */
data class ProgramPoints(
    @SerializedName("programCode") val programCode: String? = null,
    @SerializedName("totalGamePoints") val totalGamePoints: Int? = null,
    @SerializedName("sweepstakesEntries") val sweepstakesEntries: Int? = null,
    @SerializedName("gameplaysUsed") val gameplaysUsed: Int? = null,
    @SerializedName("totalPrizesWon") val totalPrizesWon: Int? = null,
)
