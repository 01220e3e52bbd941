package com.dornerel.pharmacy.util

import android.content.Context
import android.content.SharedPreferences

/**
 * What the pharmacy module keeps on the device: which interstitial (notice before leaving for the
 * health site) the customer acknowledged, and when.
 */
class HPSharedPreferences(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** When the last interstitial was acknowledged, in milliseconds since the epoch; 0 when never. */
    val timeAcknowledged: Long
        get() = prefs.getLong(KEY_TIME_ACKNOWLEDGED, 0L)

    fun getInterstitialAcknowledged(key: String?): Boolean =
        key != null && prefs.getBoolean(KEY_ACKNOWLEDGED_PREFIX + key, false)

    /** Records the interstitial key as acknowledged now. */
    fun setInterstitialAcknowledged(key: String?) {
        if (key == null) return
        prefs.edit()
            .putBoolean(KEY_ACKNOWLEDGED_PREFIX + key, true)
            .putLong(KEY_TIME_ACKNOWLEDGED, System.currentTimeMillis())
            .apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    private companion object {
        const val PREFS_NAME = "hp_shared_preferences"
        const val KEY_ACKNOWLEDGED_PREFIX = "interstitial_acknowledged:"
        const val KEY_TIME_ACKNOWLEDGED = "interstitial_time_acknowledged"
    }
}
