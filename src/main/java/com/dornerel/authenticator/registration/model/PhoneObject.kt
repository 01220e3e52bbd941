package com.dornerel.authenticator.registration.model

import com.google.gson.annotations.SerializedName

/** A phone number of a registration request and its kind ("mobile"...). */
data class PhoneObject(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("number")
    val number: String? = null
)
