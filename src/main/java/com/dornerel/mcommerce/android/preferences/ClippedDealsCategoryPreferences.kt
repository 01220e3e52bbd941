package com.dornerel.mcommerce.android.preferences

import android.content.Context

/**
 * How the clipped-deals list is shown: the category picked and whether the category list is
 * expanded. One instance per process (getInstance).
 */
class ClippedDealsCategoryPreferences private constructor(context: Context) {

    private val store = PreferenceStore(context, "clipped_deals_category_preferences")

    /** Whether the category list is expanded. */
    var isExpandStatus: Boolean
        get() = store.boolean(KEY_EXPAND_STATUS, false)
        set(value) = store.put(KEY_EXPAND_STATUS, value)

    /**
     * Forgets the picked category when [clearSelection] (e.g. after a store change), and the
     * expanded state when [clearExpandStatus].
     */
    fun clear(clearSelection: Boolean, clearExpandStatus: Boolean) {
        if (clearSelection) store.put(KEY_SELECTED_CATEGORY, null)
        if (clearExpandStatus) store.put(KEY_EXPAND_STATUS, null)
    }

    companion object {
        private const val KEY_EXPAND_STATUS = "expand_status"
        private const val KEY_SELECTED_CATEGORY = "selected_category"

        @Volatile
        private var instance: ClippedDealsCategoryPreferences? = null

        @JvmStatic
        fun getInstance(context: Context): ClippedDealsCategoryPreferences =
            instance ?: synchronized(this) {
                instance ?: ClippedDealsCategoryPreferences(context.applicationContext ?: context).also { instance = it }
            }
    }
}
