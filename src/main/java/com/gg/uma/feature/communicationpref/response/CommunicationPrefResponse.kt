package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName

/** The customer's communication subscriptions, as the account's communication preferences screen lists them. */
data class CommunicationPrefResponse(
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("preferences")
    val preferences: List<Preferences>? = null
)
