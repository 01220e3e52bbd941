package com.dornerel.core.component.featureFlags.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The feature flags last fetched by
 * [com.dornerel.core.component.featureFlags.repository.FeaturesFlagRepository], kept in shared
 * preferences with the store they were fetched for and the time of the fetch.
 */
class FeatureFlagsPreferences(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The stored value of flag [key], or [defaultValue] when it was never fetched. */
    fun featureEnabled(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(FLAG_PREFIX + key, defaultValue)

    /**
     * True when the flags must be fetched again: never fetched, fetched for another store than
     * [currentStoreId], or fetched more than [MAX_AGE_MILLIS] ago.
     */
    fun areFeatureFlagsStale(currentStoreId: String): Boolean {
        val fetchedAt = preferences.getLong(KEY_FETCHED_AT, 0L)
        if (fetchedAt == 0L) {
            return true
        }
        if (preferences.getString(KEY_STORE_ID, null) != currentStoreId) {
            return true
        }
        return Math.abs(System.currentTimeMillis() - fetchedAt) > MAX_AGE_MILLIS
    }

    /** Replaces the stored flags with [flags], fetched for [storeId]. */
    fun saveFeatureFlags(storeId: String?, flags: Map<String, Boolean>) {
        val editor = preferences.edit()
        preferences.all.keys.filter { it.startsWith(FLAG_PREFIX) }.forEach { editor.remove(it) }
        flags.forEach { (key, enabled) -> editor.putBoolean(FLAG_PREFIX + key, enabled) }
        editor.putString(KEY_STORE_ID, storeId)
        editor.putLong(KEY_FETCHED_AT, System.currentTimeMillis())
        editor.apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "core_feature_flags"
        const val FLAG_PREFIX = "flag."
        const val KEY_STORE_ID = "meta.storeId"
        const val KEY_FETCHED_AT = "meta.fetchedAt"

        /** 4 h. */
        const val MAX_AGE_MILLIS = 4 * 60 * 60 * 1000L
    }
}
