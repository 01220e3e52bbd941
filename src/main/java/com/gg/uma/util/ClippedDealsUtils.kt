package com.gg.uma.util

import com.dornerel.mcommerce.android.preferences.PreferenceStore
import com.dornerel.mcommerce.android.util.Settings
import kotlin.reflect.KMutableProperty0

/**
 * Helpers of the clipped-deals list grouped by category (the category rows bind it as
 * categoryUtils). Each category keeps its own saved flag, read through the preference
 * accessor [getAppropriateClippedDealPrefMethod] hands out.
 */
object ClippedDealsUtils {

    // Same preferences file as ClippedDealsCategoryPreferences; one key per category name.
    private const val PREFS_NAME = "clipped_deals_category_preferences"
    private const val KEY_CATEGORY_PREFIX = "category_expanded_"

    /** One category's saved flag (false until set), kept in the clipped-deals preferences. */
    class CategoryPreference(categoryName: String) {
        private val key = KEY_CATEGORY_PREFIX + categoryName
        private val store = PreferenceStore(Settings.GetSingltone().appContext, PREFS_NAME)

        var value: Boolean
            get() = store.boolean(key, false)
            set(value) = store.put(key, value)
    }

    /** The category [categoryName] and the preference property ([method]) that reads and writes its flag. */
    class ClippedDealPrefMethod(val categoryName: String, val method: KMutableProperty0<Boolean>)

    /**
     * The preference accessor of the category [categoryName]; null for a blank name (such a
     * category has no flag of its own).
     */
    @JvmStatic
    fun getAppropriateClippedDealPrefMethod(categoryName: String?): ClippedDealPrefMethod? {
        if (categoryName.isNullOrBlank()) return null
        val preference = CategoryPreference(categoryName)
        return ClippedDealPrefMethod(categoryName, preference::value)
    }
}
