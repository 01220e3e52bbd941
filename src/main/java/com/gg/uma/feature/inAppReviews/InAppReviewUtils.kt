package com.gg.uma.feature.inAppReviews

import com.gg.uma.common.UmaAppPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Counts the moments that can lead to asking for an app review (e.g. clipping a special offer).
 * The app configuration ("inAppRatings") names each event and how often it must happen; the
 * counts are kept per event.
 */
object InAppReviewUtils {

    private const val THRESHOLD_PREFIX = "in_app_review_threshold_"
    private const val COUNT_PREFIX = "in_app_review_count_"

    /** Takes the event thresholds of the latest app configuration (event name to a number). */
    @JvmStatic
    fun initializeEventManager(inAppRatings: Map<String, Any>, userPreferences: UserPreferences) {
        val preferences = UmaAppPreferences.getInstance(Settings.GetSingltone().appContext)
        inAppRatings.forEach { (eventName, value) ->
            val threshold = when (value) {
                is Number -> value.toInt()
                is String -> value.toIntOrNull()
                else -> null
            }
            if (threshold != null) preferences.writeInt(THRESHOLD_PREFIX + eventName, threshold)
        }
    }

    /** Counts one more occurrence of [eventName]; events without a threshold are not counted. */
    @JvmStatic
    fun saveEvent(eventName: String, userPreferences: UserPreferences) {
        val preferences = UmaAppPreferences.getInstance(Settings.GetSingltone().appContext)
        if (preferences.getInt(THRESHOLD_PREFIX + eventName, 0) <= 0) return
        preferences.writeInt(COUNT_PREFIX + eventName, preferences.getInt(COUNT_PREFIX + eventName, 0) + 1)
    }
}
