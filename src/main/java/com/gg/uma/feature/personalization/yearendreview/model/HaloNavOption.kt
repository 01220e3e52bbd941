/*
 * Gson model for one navigation option, mapping six optional string fields by their SerializedName
 * keys.
 */
package com.gg.uma.feature.personalization.yearendreview.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null.
 */
data class HaloNavOption(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("altText")
    var altText: String? = null,
    @SerializedName("pushSectionType")
    var pushSectionType: String? = null,
    @SerializedName("pushSection")
    var pushSection: String? = null,
    @SerializedName("programType")
    var programType: String? = null
)
