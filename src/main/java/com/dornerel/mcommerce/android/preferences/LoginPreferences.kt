package com.dornerel.mcommerce.android.preferences

import android.content.Context
import com.dornerel.mcommerce.android.util.Settings

/**
 * Sign-in state of the shopping program: signed in, guest, and what was sent for this sign-in.
 */
class LoginPreferences(context: Context?) {

    private val store = PreferenceStore(context, "login_preferences")

    /** Whether a user is signed in. */
    var loggedIn: Boolean
        get() = store.boolean("logged_in", false)
        set(value) { store.put("logged_in", value) }

    /** Same value as [loggedIn], under the names screens read it by. */
    @get:JvmName("isLoggedInValue")
    val isLoggedIn: Boolean
        get() = loggedIn

    fun isLoggedIn(): Boolean = loggedIn

    fun getIsLoggedIn(): Boolean = loggedIn

    /** Whether the user goes on as a guest, without signing in. */
    fun isLoggedInAsGuest(): Boolean = store.boolean("is_logged_in_as_guest", false)

    fun setLoggedInAsGuest(value: Boolean) { store.put("is_logged_in_as_guest", value) }

    /** Whether the satisfaction-survey (NPS) data of this sign-in was sent. */
    fun isNPSDataSent(): Boolean = store.boolean("is_nps_data_sent", false)

    fun setNPSDataSent(value: Boolean) { store.put("is_nps_data_sent", value) }

    companion object {
        /** The preferences of the running program (null before Settings has its context). */
        @JvmStatic
        fun getLoginPreferences(): LoginPreferences? =
            try {
                LoginPreferences(Settings.GetSingltone().appContext)
            } catch (e: IllegalStateException) {
                null
            }
    }

    /** Forgets everything stored here (sign-out). */
    fun clear() = store.clear()

}

