package com.dornerel.authenticator.util

import android.content.Context
import android.content.SharedPreferences
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * The signed-in customer's session as the authenticator keeps it: the access token of the last
 * sign-in or renewal (stored by TokenRepository) while it is valid, and whether a customer is
 * signed in at all (a refresh token is kept). The app calls init once with its context so that
 * getToken can be called without one.
 */
object UserSession {

    private const val PREFERENCES_NAME = "com.dornerel.authenticator.token"
    private const val KEY_ACCESS_TOKEN = "access_token"
    private const val KEY_EXPIRES_AT = "expires_at"
    private const val KEY_REFRESH_TOKEN = "refresh_token"
    private const val EXPIRY_MARGIN_MS = 60_000L

    private val gson = Gson()

    @Volatile
    private var appContext: Context? = null

    @JvmStatic
    fun getInstance(): UserSession = this

    /** Keeps the application context for later token look-ups. */
    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    /** The current access token, or null when signed out, expired or before init. */
    @JvmStatic
    fun getToken(): OktaAccessToken? {
        val context = appContext ?: return null
        val prefs = preferences(context)
        val json = prefs.getString(KEY_ACCESS_TOKEN, null) ?: return null
        val expiresAt = prefs.getLong(KEY_EXPIRES_AT, 0L)
        if (System.currentTimeMillis() >= expiresAt - EXPIRY_MARGIN_MS) return null
        return try {
            gson.fromJson(json, OktaAccessToken::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    /** The current access token; the same as getToken(). */
    @get:JvmName("currentToken")
    val token: OktaAccessToken?
        get() = getToken()

    /** True while a customer is signed in (a refresh token is kept). */
    fun isLoggedIn(context: Context?): Boolean {
        val ctx = context ?: appContext ?: return false
        return !preferences(ctx).getString(KEY_REFRESH_TOKEN, null).isNullOrEmpty()
    }

    /**
     * Signs the customer out: the tokens are dropped. A sign-out from the customer identity flow
     * keeps the rest of the authenticator's set-up (the sign-in client); any other forgets it too.
     */
    fun logOut(context: Context?, isFromCIFlow: Boolean) {
        val ctx = context ?: appContext ?: return
        val editor = preferences(ctx).edit()
        if (isFromCIFlow) {
            editor.remove(KEY_ACCESS_TOKEN).remove(KEY_EXPIRES_AT).remove(KEY_REFRESH_TOKEN)
        } else {
            editor.clear()
        }
        editor.apply()
    }

    private fun preferences(context: Context): SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
}
