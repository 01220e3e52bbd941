package com.dornerel.authenticator.registration.ui

import com.dornerel.authenticator.token.model.OktaAccessToken

/** What the host hears from the registration screen. */
interface RegistrationActions {

    /** The account was created (the host signs in with [email] and [password]). */
    fun onRegistrationSuccess(email: String, password: String)

    /** The account was created and signed in right away with [accessToken]. */
    fun onPostRegistrationSignInSuccess(accessToken: OktaAccessToken, email: String, password: String)

    /** The account was created but the sign-in after it failed with [errorMessage]. */
    fun onPostRegistrationSignInFail(email: String, errorMessage: String)

    /** The user chose to sign in instead, from the "account exists" error. */
    fun onRegistrationErrorSignInClicked()
}
