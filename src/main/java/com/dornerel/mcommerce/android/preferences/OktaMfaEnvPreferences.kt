package com.dornerel.mcommerce.android.preferences

import android.content.Context
import com.dornerel.mcommerce.android.util.Settings

/**
 * The OAuth server used for multi-factor sign-in (on the current server environment) and whether
 * the user signs in that way.
 */
class OktaMfaEnvPreferences(context: Context?) {

    private val store = PreferenceStore(context, "okta_mfa_env_preferences")

    fun getHostName(): String = Settings.getServerEnv().host

    fun getTokenUri(): String = getHostName() + "/oauth2/mfa/v1/token"

    fun getDiscoveryUri(): String = getHostName() + "/oauth2/mfa/.well-known/openid-configuration"

    fun getClientId(): String = "shop-android-mfa"

    fun setMfaUser(isMfaUser: Boolean) = store.put("is_mfa_user", isMfaUser)
}
