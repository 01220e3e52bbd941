package com.dornerel.authenticator.token.data

import android.content.Context

/** The sign-in that [TokenRepository] keeps, as the modules that renew tokens through it see it. */
class OktaPreferences(context: Context) {
    private val tokens = TokenRepository(context)

    var refreshToken: String?
        get() = tokens.refreshToken
        set(value) {
            tokens.refreshToken = value
        }
}
