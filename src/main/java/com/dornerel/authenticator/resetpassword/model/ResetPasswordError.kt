package com.dornerel.authenticator.resetpassword.model

import com.google.gson.annotations.SerializedName

/**
 * Error body of the password reset service. Every field is nullable because a body may carry any
 * subset of them.
 */
data class ResetPasswordError(
    @SerializedName("errorCode")
    val errorCode: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("externalMessage")
    val externalMessage: String? = null,
    @SerializedName("subErrors")
    val subErrors: List<SubError>? = null
) {
    data class SubError(
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("message")
        val message: String? = null
    )
}
