package com.dornerel.biometric.interfaces

/**
 * Small values (tokens) kept on the device encrypted: read back as they were written, readable
 * only by this app.
 */
interface IEncryptedPreferencesProvider {
    /** The value stored under key, or null when none is stored (or it can't be read back). */
    fun getString(key: String): String?

    /** Stores [value] under key, encrypted; null removes the value. */
    fun putString(key: String, value: String?)
}
