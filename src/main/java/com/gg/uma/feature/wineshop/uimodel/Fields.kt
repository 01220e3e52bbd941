package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

/** One filter facet of a wine shop search: its [key] (e.g. "brand") and the values found for it. */
data class Fields(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: List<FieldValue> = emptyList()
) {
    /** A value of the facet and how many results carry it. */
    data class FieldValue(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("count")
        val count: Int? = null
    )
}
