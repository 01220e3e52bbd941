package com.dornerel.authenticator.sso.ui

import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.token.model.OktaAccessToken

/**
 * What the host does for the choices made on the account list screen.
 */
interface SSOActions {
    /**
     * The user picked account to sign in with.
     */
    fun onAccountSelected(account: AppsAccount)

    /**
     * The user goes on without signing in.
     */
    fun onContinueAsGuestSelected()

    /**
     * Sign-in with the picked account succeeded with token, of type tokenType.
     */
    fun onAccountSelectedAndLoggedIn(token: OktaAccessToken, tokenType: String)

    /**
     * Sign-in with the picked account failed.
     */
    fun onLoginFailed()
}
