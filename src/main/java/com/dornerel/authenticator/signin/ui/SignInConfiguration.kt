package com.dornerel.authenticator.signin.ui

import com.dornerel.authenticator.token.model.ClientMap

/**
 * Settings of LoginFragment. bannerName is stored with the signed-in account for the other banners'
 * apps; displayName is the banner as the create-account label shows it. clientMap, when given, is
 * the client the sign-in asks its token from. An email and password, both given, sign in as soon as
 * the form shows. isFromInside shows the message for a sign-in started from inside the app;
 * isForgotPasswordAuth marks a sign-in that follows a password reset.
 */
data class SignInConfiguration(
    val bannerName: String,
    val displayName: String,
    val clientMap: ClientMap? = null,
    val email: String? = null,
    val password: String? = null,
    val isFromInside: Boolean = false,
    val isForgotPasswordAuth: Boolean = false
)
