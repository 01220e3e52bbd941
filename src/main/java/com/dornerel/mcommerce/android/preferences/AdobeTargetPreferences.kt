package com.dornerel.mcommerce.android.preferences

import android.content.Context

/**
 * Experiences the A/B testing service chose for this user, kept until the next prefetch: the
 * owned-brand boost variant search sends with its requests.
 */
class AdobeTargetPreferences(context: Context?) {

    private val store = PreferenceStore(context, "adobe_target_preferences")

    /** The owned-brand boost experience, null before the service chose one. */
    fun getAdobeOwnedBrandBoostExperience(): String? = store.stringOrNull(KEY_OWNED_BRAND_BOOST, null)

    fun setAdobeOwnedBrandBoostExperience(value: String?) = store.put(KEY_OWNED_BRAND_BOOST, value)

    private companion object {
        const val KEY_OWNED_BRAND_BOOST = "owned_brand_boost_experience"
    }
}
