package com.gg.uma.feature.episodicgames.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** A game program active at the store, with the texts and dates the games center shows. */
data class StorePrograms(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("details") val details: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("postProgLiveDate") val postProgLiveDate: String? = null,
    @SerializedName("optInStatus") val optInStatus: String? = null,
    @SerializedName("uiAttributes") val uiAttributes: JsonObject? = null,
    @SerializedName("disclaimer") val disclaimer: String? = null,
    @SerializedName("participatingProductsUrl") val participatingProductsUrl: String? = null,
    @SerializedName("disableGamePlay") val disableGamePlay: Boolean? = null,
)
