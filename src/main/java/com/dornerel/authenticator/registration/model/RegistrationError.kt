package com.dornerel.authenticator.registration.model

import com.dornerel.authenticator.forgotpassword.model.SubError
import com.google.gson.annotations.SerializedName

/** The error body of a registration check (email or phone): its code, texts and sub-errors. */
data class RegistrationError(
    @SerializedName("errorCode")
    val errorCode: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("subErrors")
    val subErrors: List<SubError>? = null
)
