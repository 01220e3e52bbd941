/*
 * Keeps whether delivery or pickup is available, and when that was last recorded, in a private
 * SharedPreferences file. It also decides from that time whether a cached result has expired. Each
 * write goes through apply, so the change is persisted asynchronously. The stored time defaults to
 * 0, so until it is written, the result counts as stale.
 */
package com.dornerel.client.android.hubx.preferences

import android.content.Context
import android.content.SharedPreferences
import com.dornerel.client.android.net.AllURLs
import com.dornerel.client.android.util.LogAdapter
import java.util.Date

private const val DELIVERY_PICKUP_STORE_PREFERENCES = "delivery_pickup_store_pref"
private const val IS_DELIVERY_OR_PICKUP_AVAILABLE = "delivery_or_pickup_available"
private const val MOBILE_HUB_TIME_STAMP = "mobileHubTimeStamp"
private const val SYNC_DURATION_MOBILE_HUB = 86400000 // In milliseconds = 24 hours
private const val SYNC_DURATION_MOBILE_HUB_DEBUG = 900000 // In milliseconds = 15 minutes for debugging

/**
 * Helper class for accessing shared preferences.
 */
class MobileHubPreferences(context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        DELIVERY_PICKUP_STORE_PREFERENCES,
        Context.MODE_PRIVATE
    )

    var deliveryPickupStoreAvailable: Boolean
        get() = preferences.getBoolean(IS_DELIVERY_OR_PICKUP_AVAILABLE, false)
        set(valueEdit) {
            val editor = preferences.edit()
            editor.putBoolean(IS_DELIVERY_OR_PICKUP_AVAILABLE, valueEdit)
            editor.apply()
        }

    /**
     * Reading reports whether any flag has been stored at all. Assigning false deletes the flag,
     * so the plain getter falls back to false, while assigning true does nothing.
     */
    var deliveryPickupStoreAvailableValueExists: Boolean
        get() = preferences.contains(IS_DELIVERY_OR_PICKUP_AVAILABLE)
        set(valueEdit) {
            val editor = preferences.edit()
            if (!valueEdit) {
                editor?.remove(IS_DELIVERY_OR_PICKUP_AVAILABLE)?.apply()
            }
        }


    fun isMobileHubResultStale(): Boolean {
        // Build type 3 keeps the production sync duration even while developing
        val syncDuration =
            if (LogAdapter.DEVELOPING && AllURLs.BUILD_TYPE != 3) {
                SYNC_DURATION_MOBILE_HUB_DEBUG
            } else {
                SYNC_DURATION_MOBILE_HUB
            }
        // Example with the 24-hour window: a time stored 25 hours ago gives 90,000,000 ms elapsed,
        // which is above 86,400,000, so the result is stale. An unset time of 0 is stale whichever
        // window applies.
        return Date().time.minus(mobileHubTimeStamp) > syncDuration
    }

    var mobileHubTimeStamp: Long
        get() = preferences.getLong(MOBILE_HUB_TIME_STAMP, 0)
        set(valueEdit) {
            val editor = preferences.edit()
            editor.putLong(MOBILE_HUB_TIME_STAMP, valueEdit)
            editor.apply()
        }

}
