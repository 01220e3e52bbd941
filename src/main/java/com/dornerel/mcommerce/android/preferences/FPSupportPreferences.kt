package com.dornerel.mcommerce.android.preferences

import android.content.Context
import com.google.gson.reflect.TypeToken

/**
 * Settings of the membership (FreshPass) features kept between runs: how often each earned-points
 * toast (by its tier title) was shown.
 */
class FPSupportPreferences(context: Context?) {

    private val store = PreferenceStore(context, "fp_support_preferences")

    /** Shown count per points tier title; null before the first toast. */
    fun getEarnedPointsHashMap(): HashMap<String, Int>? =
        store.json(KEY_EARNED_POINTS, object : TypeToken<HashMap<String, Int>>() {}.type)

    fun setEarnedPointsHashMap(value: HashMap<String, Int>?) = store.putJson(KEY_EARNED_POINTS, value)

    private companion object {
        const val KEY_EARNED_POINTS = "earned_points_toast_counts"
    }
}
