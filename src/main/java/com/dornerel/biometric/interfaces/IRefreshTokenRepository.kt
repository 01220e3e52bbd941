package com.dornerel.biometric.interfaces

/**
 * The refresh tokens the health web app keeps on the device (encrypted), one per user (uuid).
 */
interface IRefreshTokenRepository {
    /** The refresh token stored for the user uuid, or null when none is stored. */
    suspend fun getRefreshToken(uuid: String): String?

    /** Keeps [token] as the refresh token of the user uuid; null removes the stored one. */
    suspend fun saveRefreshToken(uuid: String, token: String?)
}
