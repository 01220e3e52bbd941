package com.dornerel.authenticator.resetpassword.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Body of the password reset service. Each step fills in only its own fields: the forgot-password
 * step sends banner and email, token validation sends the recovery token, and the reset sends the
 * state token with the new password. Gson leaves null fields out of the body.
 */
@Parcelize
data class ResetPasswordRequest(
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("factorType")
    val factorType: String? = null,
    @SerializedName("recoveryToken")
    val recoveryToken: String? = null,
    @SerializedName("expiresAt")
    val expiresAt: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("stateToken")
    val stateToken: String? = null
) : Parcelable
