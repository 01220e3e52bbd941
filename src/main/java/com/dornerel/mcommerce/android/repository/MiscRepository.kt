package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.preferences.PreferenceStore
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings

/**
 * Small search-screen settings: whether the deals toggle is switched on (server feature flag)
 * and whether its tooltip was already shown.
 */
class MiscRepository {

    private val context get() = Settings.GetSingltone().appContext
    private val store by lazy { PreferenceStore(context, "misc_preferences") }

    /** The deals toggle of the search results is on. */
    val isDealsToggleEnabled: Boolean
        get() = FeaturesFlagRetriever(context).preference.featureEnabled(DEALS_TOGGLE_FLAG, false)

    /** The deals-toggle tooltip was shown (and is not to be shown again). */
    var dealsToggleTooltipShown: Boolean
        get() = store.boolean(KEY_TOOLTIP_SHOWN, false)
        set(value) = store.put(KEY_TOOLTIP_SHOWN, value)

    private companion object {
        const val DEALS_TOGGLE_FLAG = "dealsToggle"
        const val KEY_TOOLTIP_SHOWN = "deals_toggle_tooltip_shown"
    }
}
