package com.dornerel.authenticator.sso.model

import com.google.gson.annotations.SerializedName

/**
 * The account this app is signed in with, as offered to the other banners' apps: the banner
 * name, the email and the refresh token that signs in again without a password.
 */
data class SSOAccount(
    @SerializedName("bannerName")
    val bannerName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("refreshToken")
    val refreshToken: String?
)
