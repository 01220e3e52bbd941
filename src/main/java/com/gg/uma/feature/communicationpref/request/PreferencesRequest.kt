package com.gg.uma.feature.communicationpref.request

import com.google.gson.annotations.SerializedName

/** Updates the customer's communication subscriptions. */
data class PreferencesRequest(
    @SerializedName("customerId")
    val customerId: String?,
    @SerializedName("preferencesToUpdate")
    val preferencesToUpdate: List<UpdatedPreferences>
)
