package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName

/** One communication preference with its channel choices. */
data class PushInfoPreferences(
    @SerializedName("preferenceDefId")
    val preferenceDefId: String? = null,
    @SerializedName("preferenceCode")
    val preferenceCode: String? = null,
    @SerializedName("optChoices")
    val optChoices: List<PushInfoOptChoices>? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("subCategory")
    val subCategory: String? = null,
    @SerializedName("displayName")
    val displayName: String? = null
)
