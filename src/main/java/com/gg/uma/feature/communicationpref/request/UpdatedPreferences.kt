package com.gg.uma.feature.communicationpref.request

import com.google.gson.annotations.SerializedName

/** The changed opt choices of one subscription preference. */
data class UpdatedPreferences(
    @SerializedName("preferenceDefId")
    val preferenceDefId: String?,
    @SerializedName("optChoices")
    val optChoices: List<OptChoiceRequest>
)
