package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName

/** The customer's communication subscriptions. */
data class NewCommunicationPrefResponse(
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("preferences")
    val preferences: List<NewPreferences>? = null
)
