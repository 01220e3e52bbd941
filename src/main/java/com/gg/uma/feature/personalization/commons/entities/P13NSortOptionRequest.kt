package com.gg.uma.feature.personalization.commons.entities

import com.google.gson.annotations.SerializedName

/** A sort of a personalized grid: the field sorted on and the order ("asc" or "desc"). */
data class P13NSortOptionRequest(
    @SerializedName("name") val name: String? = null,
    @SerializedName("order") val order: String? = null,
)
