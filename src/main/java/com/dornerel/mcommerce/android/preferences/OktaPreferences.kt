package com.dornerel.mcommerce.android.preferences

import android.content.Context
import com.dornerel.mcommerce.android.util.Settings

/**
 * Where the shopping program signs users in (the OAuth server of the current server environment:
 * host, token and sign-in paths, client id/secret), and whether an app upgrade still has to move
 * the user's sign-in over.
 */
class OktaPreferences(context: Context?) {

    private val store = PreferenceStore(context, PREFS_NAME)

    fun getOktaHostName(): String = Settings.getServerEnv().host

    fun getOktaUri(): String = getOktaHostName() + TOKEN_PATH

    fun getOktaAuthnUrl(): String = getOktaHostName() + AUTHN_PATH

    fun getClientId(): String = CLIENT_ID

    fun getClientSecret(): String = CLIENT_SECRET

    /** The shopping program's OAuth client, for token requests. */
    fun getClientMap(): com.dornerel.authenticator.token.model.ClientMap =
        com.dornerel.authenticator.token.model.ClientMap(getOktaHostName(), getOktaUri(), getOktaAuthnUrl(), getClientId(), getClientSecret())

    /** Forgets the signed-in user's data kept here. */
    fun clearUserData() = store.boolean(KEY_UPGRADE_DONE, false).let { upgradeDone ->
        store.clear().also { if (upgradeDone) store.put(KEY_UPGRADE_DONE, true) }
    }

    companion object {
        private const val PREFS_NAME = "okta_preferences"
        private const val KEY_UPGRADE_DONE = "upgrade_scenario_complete"
        private const val TOKEN_PATH = "/oauth2/default/v1/token"
        private const val AUTHN_PATH = "/api/v1/authn"
        private const val CLIENT_ID = "shop-android"
        private const val CLIENT_SECRET = "shop-android-secret"

        private fun upgradeStore() = PreferenceStore(Settings.GetSingltone().appContext, PREFS_NAME)

        /** Whether this start follows an upgrade whose sign-in move is not done yet. */
        @JvmStatic
        fun isUpgradeScenario(): Boolean = !upgradeStore().boolean(KEY_UPGRADE_DONE, false)

        /** The sign-in was moved over after the upgrade. */
        @JvmStatic
        fun upgradeScenarioComplete() = upgradeStore().put(KEY_UPGRADE_DONE, true)
    }
}
