package com.gg.uma.feature.communicationpref.request

import com.google.gson.annotations.SerializedName

/**
 * Changes (or, sent empty with a GET, reads) the customer's communication preferences of an
 * application type (e.g. "PORT").
 */
data class PushNotificationRequest(
    @SerializedName("applicationType")
    val applicationType: String? = null,
    @SerializedName("preferences")
    val preferences: List<PushNotificationPreferences>? = null
)
