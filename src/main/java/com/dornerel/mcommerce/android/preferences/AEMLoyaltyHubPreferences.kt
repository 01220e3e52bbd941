package com.dornerel.mcommerce.android.preferences

import android.content.Context

/**
 * The home screen's loyalty hub settings file. Home creates it on first use; it holds nothing the
 * home screen reads yet.
 */
class AEMLoyaltyHubPreferences(context: Context?) {

    private val store = PreferenceStore(context, "aem_loyalty_hub_preferences")

    /** Forgets everything stored here. */
    fun clear() = store.clear()
}
