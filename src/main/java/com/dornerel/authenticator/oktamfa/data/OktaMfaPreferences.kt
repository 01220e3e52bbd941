package com.dornerel.authenticator.oktamfa.data

import android.content.Context

/** Whether the signed-in customer signed in with multi-factor sign-in (MFA), kept across restarts. */
class OktaMfaPreferences(context: Context) {

    private val prefs = (context.applicationContext ?: context)
        .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun isOktaMfaUser(): Boolean = prefs.getBoolean(KEY_MFA_USER, false)

    fun setOktaMfaUser(isMfaUser: Boolean) {
        prefs.edit().putBoolean(KEY_MFA_USER, isMfaUser).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "com.dornerel.authenticator.oktamfa"
        const val KEY_MFA_USER = "is_okta_mfa_user"
    }
}
