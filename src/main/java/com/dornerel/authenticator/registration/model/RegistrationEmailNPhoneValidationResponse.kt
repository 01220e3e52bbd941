package com.dornerel.authenticator.registration.model

import com.google.gson.annotations.SerializedName

/** The answer of the email or phone check of registration: false notInUse means already taken. */
data class RegistrationEmailNPhoneValidationResponse(
    @SerializedName("notInUse")
    val notInUse: Boolean? = null
)
