package com.dornerel.mcommerce.android.repository

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.preferences.LoginPreferences

/**
 * The shopping program's access to the signed-in user's tokens (kept by the authenticator's
 * [TokenRepository]): fetching an access token, the refresh token, and signing the tokens out.
 */
class EcommTokenRepository(context: Context) {

    private val appContext: Context = context.applicationContext ?: context
    private val tokenRepository = TokenRepository(appContext)

    /** Every sign-in or renewal result of the token repository (SUCCESS with the token, or FAILED). */
    val liveData: MutableLiveData<DataWrapper<OktaAccessToken>> =
        MediatorLiveData<DataWrapper<OktaAccessToken>>().apply {
            addSource(tokenRepository.liveData) { value = it }
        }

    /**
     * Whether the start must renew the session: a user is signed in and a refresh token is held.
     * A signed-in state without a refresh token cannot be renewed, so the sign-in is dropped.
     */
    fun syncTokenAndConfiguration(): Boolean {
        val loginPreferences = LoginPreferences(appContext)
        if (!loginPreferences.isLoggedIn()) return false
        if (getRefreshToken().isNullOrEmpty()) {
            loginPreferences.loggedIn = false
            return false
        }
        return true
    }

    /** Posts an access token on [liveData]: the valid stored one unless [forceRefresh], else a renewed one. */
    fun fetchAccessToken(forceRefresh: Boolean, clientMap: ClientMap?) {
        tokenRepository.fetchAccessToken(forceRefresh, clientMap)
    }

    fun getRefreshToken(): String? = tokenRepository.refreshToken

    /**
     * Drops the stored tokens, so the next start is signed out. The tokens live in the token
     * repository's preferences file (TokenRepository.PREFERENCES_NAME and its keys).
     */
    fun clearRefreshToken() {
        appContext.getSharedPreferences(TOKEN_PREFERENCES, Context.MODE_PRIVATE).edit()
            .remove(KEY_REFRESH_TOKEN)
            .remove(KEY_ACCESS_TOKEN)
            .remove(KEY_EXPIRES_AT)
            .apply()
    }

    private companion object {
        const val TOKEN_PREFERENCES = "com.dornerel.authenticator.token"
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_EXPIRES_AT = "expires_at"
    }
}
