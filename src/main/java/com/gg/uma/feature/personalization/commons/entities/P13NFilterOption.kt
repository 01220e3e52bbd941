package com.gg.uma.feature.personalization.commons.entities

import com.google.gson.annotations.SerializedName

/** A filter of a personalized grid: the facet and the values chosen for it. */
data class P13NFilterOption(
    @SerializedName("name") val name: String? = null,
    @SerializedName("values") val values: List<String>? = null,
)
