package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName

/** The subscriptions as they are after an update. */
data class Preferences(
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("preferences")
    val preferences: List<NewPreferences>? = null,
    /** One subscription's name, text and channels, as the older single-preference screen shows it. */
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("optChoices")
    val optChoices: ArrayList<OptChoices>? = null
) : java.io.Serializable
