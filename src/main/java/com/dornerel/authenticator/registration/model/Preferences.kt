package com.dornerel.authenticator.registration.model

import com.google.gson.annotations.SerializedName

/** The customer's choices sent with a registration: whether to receive offers by email ("Y" or "N"). */
data class Preferences(
    @SerializedName("emailOffers")
    val emailOffers: String? = null
)
