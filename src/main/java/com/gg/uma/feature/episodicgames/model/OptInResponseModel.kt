package com.gg.uma.feature.episodicgames.model

import com.google.gson.annotations.SerializedName

/** The reply to opting in to a game: its status ("SUCCESS"...) and the reason when it failed. */
data class OptInResponseModel(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null
)
