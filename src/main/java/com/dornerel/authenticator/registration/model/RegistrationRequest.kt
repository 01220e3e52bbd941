/*
 * Holds the sign-up details that RegistrationRepository.registerUser passes to its handler, with
 * each field mapped by Gson to the JSON key named in its annotation.
 */
package com.dornerel.authenticator.registration.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null except terms, which defaults to true.
 */
data class RegistrationRequest(
    @SerializedName("phone")
    val phone: List<PhoneObject?>? = null,
    @SerializedName("clubCardNumber")
    val clubCardNumber: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("emailId")
    val emailId: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("preferences")
    val preferences: Preferences? = null,
    @SerializedName("zipCode")
    val zipCode: String? = null,
    @SerializedName("terms")
    val terms: Boolean? = true
)
