/*
 * Stores one year-end review and the time it was last fetched in a private SharedPreferences file,
 * through a single process-wide instance. getInstance opens the file once, and both properties
 * read and write through that shared handle. The review is saved as a Gson JSON string and rebuilt
 * on every read.
 */
package com.gg.uma.feature.personalization.yearendreview.preferences

import android.content.Context
import android.content.SharedPreferences

import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class YearEndReviewPreferences private constructor() {

    companion object {
        /**
         * This sits in the companion, so every caller shares it. Context arguments passed after
         * the first call are ignored.
         */
        private lateinit var settings: SharedPreferences
        private val yearEndReviewPreferences = YearEndReviewPreferences()

        private var FILENAME = "YEAR_END_REVIEW_PREFERENCES"

        @JvmStatic
        fun getInstance(context: Context): YearEndReviewPreferences {
            if (!::settings.isInitialized) {
                synchronized(YearEndReviewPreferences::class.java) {
                    if (!::settings.isInitialized) {
                        settings = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
                    }
                }
            }
            return yearEndReviewPreferences
        }
    }

    /**
     * If nothing is stored, the getter parses "{}". Callers then get an object with unset fields
     * rather than null, and each read builds a new object.
     */
    var yearEndReview: YearEndReviewResponse
        get() = Gson().fromJson(
            settings.getString("year_end_review", "{}"),
            object : TypeToken<YearEndReviewResponse>() {}.type
        )
        set(yearEndReview) {
            val editor = settings.edit()
            editor?.putString("year_end_review", Gson().toJson(yearEndReview))
            editor?.apply()
        }

    /**
     * This defaults to 0 when never written, which makes the repository's one-day check return
     * true.
     */
    var lastFetchedTime: Long
        get() = settings.getLong("year_end_review_api_called_time",0)
        set(value) {
            val editor = settings.edit()
            editor?.putLong("year_end_review_api_called_time", value)
            editor?.apply()
        }

    /** Forgets the stored review and its fetch time (sign-out). */
    fun clearYearEndReviewPreferences() {
        // clear() removes every key in this file, not only the two above.
        settings.edit().clear().apply()
    }
}
