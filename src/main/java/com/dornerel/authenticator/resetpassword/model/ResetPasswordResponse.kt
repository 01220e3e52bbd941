package com.dornerel.authenticator.resetpassword.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the password reset service. Validating a recovery token gives the state token and its
 * expiry; a finished reset gives the account's login.
 */
data class ResetPasswordResponse(
    @SerializedName("login")
    val login: String? = null,
    @SerializedName("stateToken")
    val stateToken: String? = null,
    @SerializedName("expiresAt")
    val expiresAt: String? = null
)
