package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName

/** The subscriptions as they are after an update. */
data class Preferences(
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("preferences")
    val preferences: List<NewPreferences>? = null
)
