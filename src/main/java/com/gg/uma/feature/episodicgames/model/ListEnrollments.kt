package com.gg.uma.feature.episodicgames.model

import com.google.gson.annotations.SerializedName

/** A game program the player enrolls in, and the enrollment status asked for (e.g. "ACTIVE"). */
data class ListEnrollments(
    @SerializedName("programCode")
    val programCode: String,
    @SerializedName("status")
    val status: String,
)
