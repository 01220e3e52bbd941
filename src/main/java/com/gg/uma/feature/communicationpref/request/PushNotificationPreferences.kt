package com.gg.uma.feature.communicationpref.request

import com.google.gson.annotations.SerializedName

/** The changed channel choices of one communication preference. */
data class PushNotificationPreferences(
    @SerializedName("preferenceDefId")
    val preferenceDefId: String?,
    @SerializedName("optChoices")
    val optChoices: List<NewOptChoices>
)
