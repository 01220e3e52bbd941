package com.dornerel.authenticator.signin.ui

import com.dornerel.authenticator.token.model.OktaAccessToken

/**
 * The host of LoginFragment: it gets the outcome of each sign-in and sets up its action bar when
 * the form's options menu is prepared.
 */
interface SignInActions {

    /** Signed in: the token, with the email and password the user typed. */
    fun onLoginSuccess(accessToken: OktaAccessToken, userName: String, password: String)

    /** Sign-in refused because the password has expired; the host lets the user choose a new one. */
    fun onPasswordExpired(email: String, oldPassword: String)

    /** Any other failed sign-in, with the service's message (empty when it gave none). */
    fun onLoginFailed(errorMessage: String)

    fun onLoginFragmentPrepareOptions()

    /** The user signs out: the host ends the session. */
    fun onLogout()
}
