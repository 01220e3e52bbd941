package com.dornerel.mcommerce.android.preferences

import android.content.Context

/**
 * Things that happen once per install or per event: first launch, fresh install, features fetched,
 * survey shown, the push token and a referral code.
 */
class OneTimePreferences(context: Context?) {

    private val store = PreferenceStore(context, "one_time_preferences")

    /** End of the slot the live-time survey is about. */
    @get:JvmName("displayEndTimeTSValue")
    @set:JvmName("displayEndTimeTSAssign")
    var displayEndTimeTS: String?
        get() = store.stringOrNull("display_end_time_t_s", null)
        set(value) { store.put("display_end_time_t_s", value) }

    fun getDisplayEndTimeTS(): String? = store.stringOrNull("display_end_time_t_s", null)

    fun setDisplayEndTimeTS(value: String?) { store.put("display_end_time_t_s", value) }

    /** Push-messaging token of this install. */
    var firebaseToken: String?
        get() = store.stringOrNull("firebase_token", null)
        set(value) { store.put("firebase_token", value) }

    fun isApptentiveSurveyShown(): Boolean = store.boolean("is_apptentive_survey_shown", false)

    fun setApptentiveSurveyShown(shown: Boolean) { store.put("is_apptentive_survey_shown", shown) }

    fun isFeaturesFetched(): Boolean = store.boolean("is_features_fetched", false)

    fun setFeaturesFetched(value: Boolean) { store.put("is_features_fetched", value) }

    /** True until the first start after install has been handled. */
    fun isFreshInstalled(): Boolean = store.boolean("is_fresh_installed", true)

    fun setFreshInstalled(value: Boolean) { store.put("is_fresh_installed", value) }

    fun isFirstLaunch(): Boolean = store.boolean("is_first_launch", true)

    fun setFirstLaunch(value: Boolean) { store.put("is_first_launch", value) }

    fun setReferralCode(value: String?) { store.put("referral_code", value) }

    /** Forgets everything stored here (sign-out). */
    fun clear() = store.clear()

}
