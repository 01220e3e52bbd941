package com.dornerel.mcommerce.android.preferences

import android.content.Context

/** The user's rewards state kept on the device; cleared on sign-out. */
class RewardPreferences(context: Context?) {

    private val store = PreferenceStore(context, "reward_preferences")

    /** Forgets everything stored here (sign-out). */
    fun clear() = store.clear()
}
