package com.gg.uma.feature.episodicgames.model

import com.google.gson.annotations.SerializedName

/** One error of a games service answer: its code (e.g. "OCGP_40013") and text. */
data class ServiceErrors(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null
)
