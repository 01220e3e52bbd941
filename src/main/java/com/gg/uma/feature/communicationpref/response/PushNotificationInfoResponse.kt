package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName

/** The customer's communication preferences of an application type. */
data class PushNotificationInfoResponse(
    @SerializedName("applicationType")
    val applicationType: String? = null,
    @SerializedName("preferences")
    val preferences: List<PushInfoPreferences>? = null
)
