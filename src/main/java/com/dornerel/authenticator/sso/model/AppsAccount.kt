package com.dornerel.authenticator.sso.model

/**
 * An account found in another banner's app on this device: that app's package, its banner name,
 * and the email and refresh token it is signed in with.
 */
data class AppsAccount(
    val packageName: String,
    val bannerName: String?,
    val email: String?,
    val refreshToken: String?
)
