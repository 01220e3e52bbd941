package com.dornerel.biometric.repository

import com.dornerel.biometric.interfaces.IEncryptedPreferencesProvider
import com.dornerel.biometric.interfaces.IRefreshTokenRepository

/** The health web app's refresh tokens, one per user (uuid), kept in encrypted preferences. */
class RefreshTokenRepository(
    private val encryptedPreferences: IEncryptedPreferencesProvider
) : IRefreshTokenRepository {

    override suspend fun getRefreshToken(uuid: String): String? =
        encryptedPreferences.getString(REFRESH_TOKEN_KEY_PREFIX + uuid)

    override suspend fun saveRefreshToken(uuid: String, token: String?) =
        encryptedPreferences.putString(REFRESH_TOKEN_KEY_PREFIX + uuid, token)

    private companion object {
        const val REFRESH_TOKEN_KEY_PREFIX = "refresh_token_"
    }
}
