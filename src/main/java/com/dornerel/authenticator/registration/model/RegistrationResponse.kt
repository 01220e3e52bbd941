/*
 * Gson model of a registration reply, whose fields are all nullable and default to null.
 */
package com.dornerel.authenticator.registration.model

import com.google.gson.annotations.SerializedName
import com.dornerel.authenticator.forgotpassword.model.SubError

/**
 * RegistrationRepository's success callback receives this type but ignores its contents.
 */
data class RegistrationResponse(
    @SerializedName("errorCode")
    val errorCode: String? = null,

    @SerializedName("error")
    val error: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("subErrors")
    val subErrors: List<SubError>? = null
)
