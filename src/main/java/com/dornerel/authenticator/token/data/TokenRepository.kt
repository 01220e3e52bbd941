package com.dornerel.authenticator.token.data

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.PartnerAccessToken
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.core.component.data.DataWrapper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import java.net.URLEncoder

/**
 * Signs the user in at the OAuth token endpoint of the configured client and keeps the tokens in
 * private preferences. Sign-in and renewal results are posted on liveData; the suspending getters
 * return theirs.
 */
class TokenRepository(context: Context) {

    private val preferences: SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()
    private val mutableLiveData = MutableLiveData<DataWrapper<OktaAccessToken>>()

    /**
     * Gets SUCCESS with the access token after each sign-in or renewal, or FAILED with the
     * service's message and error code.
     */
    val liveData: LiveData<DataWrapper<OktaAccessToken>>
        get() = mutableLiveData

    /**
     * Refresh token of the last sign-in, or null when signed out; a module that keeps its own
     * sign-in hands its refresh token over here before a renewal.
     */
    var refreshToken: String?
        get() = preferences.getString(KEY_REFRESH_TOKEN, null)
        set(value) = preferences.edit().putString(KEY_REFRESH_TOKEN, value).apply()

    /**
     * Makes clientMap the client that later sign-ins and renewals use; it is kept across restarts.
     */
    fun setClientMap(clientMap: ClientMap) {
        preferences.edit().putString(KEY_CLIENT_MAP, gson.toJson(clientMap)).apply()
    }

    /**
     * Signs in with the user's email and password.
     */
    fun signIn(credentials: UserCredentials) {
        val clientMap = storedClientMap()
        if (clientMap == null) {
            postFailure(NO_CLIENT, BaseNetworkError.UNKNOWN_ERROR_CODE.toString())
            return
        }
        TokenHandler(
            clientMap,
            listOf(
                GRANT_TYPE to PASSWORD_GRANT,
                USERNAME to credentials.username,
                PASSWORD to credentials.password,
                SCOPE to (clientMap.scope ?: DEFAULT_SCOPE)
            )
        ).startNwConnection(false)
    }

    /**
     * Posts an access token on liveData: the stored one while it is still valid, unless
     * forceRefresh, or else a new one obtained with the stored refresh token. A clientMap given
     * here is kept as with setClientMap.
     */
    fun fetchAccessToken(forceRefresh: Boolean, clientMap: ClientMap?) {
        clientMap?.let { setClientMap(it) }
        val stored = validStoredToken()
        if (!forceRefresh && stored != null) {
            mutableLiveData.postValue(DataWrapper(stored, DataWrapper.STATUS.SUCCESS))
            return
        }
        val client = storedClientMap()
        val token = refreshToken
        if (client == null || token.isNullOrEmpty()) {
            postFailure(if (client == null) NO_CLIENT else NOT_SIGNED_IN, BaseNetworkError.UNKNOWN_ERROR_CODE.toString())
            return
        }
        TokenHandler(client, refreshForm(token, client.scope)).startNwConnection(false)
    }

    /**
     * The access token for clientMap and scope: the stored one while valid, unless
     * shouldForceRefreshToken, or else one renewed with the stored refresh token.
     */
    suspend fun getAccessToken(
        shouldForceRefreshToken: Boolean,
        clientMap: ClientMap,
        scope: String?
    ): BaseNetworkResult<OktaAccessToken?> {
        if (!shouldForceRefreshToken) {
            validStoredToken()?.let { return BaseNetworkResult(it) }
        }
        val token = refreshToken
        if (token.isNullOrEmpty()) return failedResult(NOT_SIGNED_IN)
        val result = TokenHandler(clientMap, refreshForm(token, scope ?: clientMap.scope))
            .getSuspendedNwConnectionResults(false)
        if (result.error == null) result.outputContent?.let { save(it) }
        @Suppress("UNCHECKED_CAST")
        return result as BaseNetworkResult<OktaAccessToken?>
    }

    /**
     * Same as the other getAccessToken, for the stored client. bannerId names the banner the token
     * is asked for; tokens are the same for every banner of the app.
     */
    suspend fun getAccessToken(forceRefresh: Boolean, bannerId: String?): BaseNetworkResult<OktaAccessToken?> {
        val clientMap = storedClientMap() ?: return failedResult(NO_CLIENT)
        return getAccessToken(forceRefresh, clientMap, clientMap.scope)
    }

    /**
     * An access token for a partner's web pages (clientMap and scope of that partner), renewed with the
     * stored refresh token. Partner tokens are not kept, so each call asks the token endpoint; the
     * customer's own token is left as it is, but a new refresh token that comes with the answer
     * replaces the stored one.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun getPartnerAccessToken(
        shouldForceRefreshToken: Boolean,
        clientMap: ClientMap,
        scope: String?
    ): BaseNetworkResult<PartnerAccessToken?> {
        val token = refreshToken
        if (token.isNullOrEmpty()) return failedResult(NOT_SIGNED_IN)
        val result = PartnerTokenHandler(clientMap, refreshForm(token, scope ?: clientMap.scope))
            .getSuspendedNwConnectionResults(false)
        if (result.error == null) result.outputContent?.refreshToken?.takeIf { it.isNotEmpty() }?.let { refreshToken = it }
        @Suppress("UNCHECKED_CAST")
        return result as BaseNetworkResult<PartnerAccessToken?>
    }

    private fun refreshForm(token: String, scope: String?) = listOf(
        GRANT_TYPE to REFRESH_TOKEN_GRANT,
        REFRESH_TOKEN to token,
        SCOPE to (scope ?: DEFAULT_SCOPE)
    )

    private fun storedClientMap(): ClientMap? = preferences.getString(KEY_CLIENT_MAP, null)?.let {
        try {
            gson.fromJson(it, ClientMap::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    private fun validStoredToken(): OktaAccessToken? {
        val json = preferences.getString(KEY_ACCESS_TOKEN, null) ?: return null
        val expiresAt = preferences.getLong(KEY_EXPIRES_AT, 0L)
        if (System.currentTimeMillis() >= expiresAt - EXPIRY_MARGIN_MS) return null
        return try {
            gson.fromJson(json, OktaAccessToken::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    private fun save(token: OktaAccessToken) {
        val editor = preferences.edit()
            .putString(KEY_ACCESS_TOKEN, gson.toJson(token))
            .putLong(KEY_EXPIRES_AT, System.currentTimeMillis() + token.expiresIn * 1000L)
        // A renewal may come without a new refresh token; the old one then stays valid.
        token.refreshToken?.takeIf { it.isNotEmpty() }?.let { editor.putString(KEY_REFRESH_TOKEN, it) }
        editor.apply()
    }

    private fun postFailure(message: String, code: String) {
        mutableLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, message, code))
    }

    private fun <T> failedResult(message: String) = BaseNetworkResult<T?>().apply {
        error = BaseNetworkError(message, BaseNetworkError.UNKNOWN_ERROR_CODE)
    }

    /**
     * Body of an OAuth error answer.
     */
    private class OAuthError(
        @SerializedName("error") val error: String? = null,
        @SerializedName("error_description") val description: String? = null
    )

    /**
     * One form-encoded request to the client's token endpoint.
     */
    private abstract inner class FormHandler<T>(
        private val clientMap: ClientMap,
        private val form: List<Pair<String, String>>
    ) : NWHandler<T>() {

        override fun getUrl(): String {
            val tokenUri = clientMap.tokenUri.orEmpty()
            return if (tokenUri.startsWith("http://") || tokenUri.startsWith("https://")) {
                tokenUri
            } else {
                clientMap.hostName.orEmpty().trimEnd('/') + "/" + tokenUri.trimStart('/')
            }
        }

        override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

        override fun getHeaders(): List<Pair<String, String>> = listOf(
            CONTENT_TYPE to FORM_CONTENT_TYPE,
            ACCEPT to JSON_CONTENT_TYPE
        )

        override fun getRequestData(): String {
            val fields = form.toMutableList()
            clientMap.clientId?.let { fields.add(CLIENT_ID to it) }
            clientMap.clientSecret?.takeIf { it.isNotEmpty() }?.let { fields.add(CLIENT_SECRET to it) }
            return fields.joinToString("&") { (key, value) ->
                URLEncoder.encode(key, UTF_8) + "=" + URLEncoder.encode(value, UTF_8)
            }
        }

        override fun isPIRequestData(): Boolean = true

        override fun getErrorLabelName(): String = "TokenRepository"

        override fun getAPIErrorCode(error: BaseNetworkError): String =
            parseError(error)?.error ?: error.httpStatus.toString()

        override fun getAPIErrorMessage(error: BaseNetworkError): String =
            parseError(error)?.description ?: error.errorString ?: BaseNetworkError.UNKNOWN_ERROR

        private fun parseError(error: BaseNetworkError): OAuthError? = try {
            gson.fromJson(error.errorString, OAuthError::class.java)
        } catch (e: JsonSyntaxException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
    }

    /**
     * The customer's own token: kept, and posted to the observers.
     */
    private inner class TokenHandler(clientMap: ClientMap, form: List<Pair<String, String>>) :
        FormHandler<OktaAccessToken>(clientMap, form) {

        override fun getResponseType(): Class<OktaAccessToken> = OktaAccessToken::class.java

        override fun isValidResponse(response: OktaAccessToken?): Boolean = !response?.rawValue.isNullOrEmpty()

        override fun returnResult(res: BaseNetworkResult<OktaAccessToken>) {
            val token = res.outputContent
            save(token)
            mutableLiveData.value = DataWrapper(token, DataWrapper.STATUS.SUCCESS)
        }

        override fun returnError(error: BaseNetworkError) {
            mutableLiveData.value =
                DataWrapper(null, DataWrapper.STATUS.FAILED, getAPIErrorMessage(error), getAPIErrorCode(error))
        }
    }

    /**
     * A token for a partner's scope: handed to the caller only, never kept as the customer's token
     * (getPartnerAccessToken keeps only a new refresh token).
     */
    private inner class PartnerTokenHandler(clientMap: ClientMap, form: List<Pair<String, String>>) :
        FormHandler<PartnerAccessToken>(clientMap, form) {

        override fun getResponseType(): Class<PartnerAccessToken> = PartnerAccessToken::class.java

        override fun isValidResponse(response: PartnerAccessToken?): Boolean = !response?.rawValue.isNullOrEmpty()

        override fun returnResult(res: BaseNetworkResult<PartnerAccessToken>) = Unit

        override fun returnError(error: BaseNetworkError) = Unit
    }

    private companion object {
        const val PREFERENCES_NAME = "com.dornerel.authenticator.token"
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_EXPIRES_AT = "expires_at"
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val KEY_CLIENT_MAP = "client_map"
        const val EXPIRY_MARGIN_MS = 60_000L

        const val GRANT_TYPE = "grant_type"
        const val PASSWORD_GRANT = "password"
        const val REFRESH_TOKEN_GRANT = "refresh_token"
        const val USERNAME = "username"
        const val PASSWORD = "password"
        const val REFRESH_TOKEN = "refresh_token"
        const val SCOPE = "scope"
        const val DEFAULT_SCOPE = "openid offline_access"
        const val CLIENT_ID = "client_id"
        const val CLIENT_SECRET = "client_secret"
        const val CONTENT_TYPE = "Content-Type"
        const val ACCEPT = "Accept"
        const val FORM_CONTENT_TYPE = "application/x-www-form-urlencoded"
        const val JSON_CONTENT_TYPE = "application/json"
        const val UTF_8 = "UTF-8"

        const val NO_CLIENT = "No sign-in client is set up"
        const val NOT_SIGNED_IN = "Not signed in"
    }
}
