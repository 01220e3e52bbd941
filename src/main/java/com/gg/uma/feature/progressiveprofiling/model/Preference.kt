package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

/**
 * A marketing preference sent with a verified factor.
 * @property channelId "EMAIL" or "SMS"
 * @property marketsSelection the consent given (e.g. "D" for declined)
 * @property type preference type (e.g. "GLOBAL")
 */
data class Preference(
    @SerializedName("channelId")
    val channelId: String,
    @SerializedName("marketsSelection")
    val marketsSelection: String? = null,
    @SerializedName("type")
    val type: String,
)
