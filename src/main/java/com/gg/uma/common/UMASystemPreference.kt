package com.gg.uma.common

import android.content.Context
import android.content.SharedPreferences
import com.gg.uma.constants.PrefConstants

/**
 * The UMA program's system settings (selected store, customer ids, onboarding and scan flags,
 * last-sync time stamps), kept in one shared-preferences file of the application and shared by
 * every screen through [getInstance].
 */
class UMASystemPreference private constructor(context: Context) {

    private val preferences: SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)

    fun writeString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /** The stored text, or [defaultValue] when nothing is stored under [key]. */
    fun getString(key: String, defaultValue: String? = null): String? =
        preferences.getString(key, defaultValue)

    fun writeBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        preferences.getBoolean(key, defaultValue)

    /** The stored number, or [defaultValue] when nothing is stored under [key]. */
    fun getLong(key: String, defaultValue: Long = 0L): Long = preferences.getLong(key, defaultValue)

    fun writeLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    /** The selected store as saved (Gson JSON of SelectedStoreInfo), or null when none is saved. */
    fun getSelectedStore(): String? = preferences.getString(PrefConstants.KEY_SELECTED_STORE, null)

    fun setSelectedStore(selectedStore: String?) {
        writeString(PrefConstants.KEY_SELECTED_STORE, selectedStore)
    }

    /** Whether the onboarding screens are to be shown (false until set). */
    fun isShowOnBoarding(): Boolean = getBoolean(PrefConstants.SHOW_ONBOARDING_UI, false)

    fun setShowOnBoarding(show: Boolean) {
        writeBoolean(PrefConstants.SHOW_ONBOARDING_UI, show)
    }

    /** Vibration and haptic feedback on scans: on until the user switches it off. */
    fun isVibrationAndHapticEnable(): Boolean =
        getBoolean(PrefConstants.IS_HAPTIC_AND_VIBRATION_ENABLED, true)

    fun setVibrationAndHapticEnable(enable: Boolean) {
        writeBoolean(PrefConstants.IS_HAPTIC_AND_VIBRATION_ENABLED, enable)
    }

    /** The wine shop onboarding screen is shown until it is switched off. */
    var isShowWineShopOnBoardingEnable: Boolean
        get() = getBoolean(PrefConstants.SHOULD_SHOW_WINE_SHOP_ONBOARDING_SCREEN, true)
        set(value) = writeBoolean(PrefConstants.SHOULD_SHOW_WINE_SHOP_ONBOARDING_SCREEN, value)

    /** The marketplace (bulk buy) onboarding screen is shown until it is switched off. */
    var isShowMkpOnBoardingEnable: Boolean
        get() = getBoolean(PrefConstants.SHOULD_SHOW_MKP_ONBOARDING_SCREEN, true)
        set(value) = writeBoolean(PrefConstants.SHOULD_SHOW_MKP_ONBOARDING_SCREEN, value)

    /** Forgets every last-sync time stamp, so the next visit of each list syncs again. */
    fun clearLastSyncTimeStamp() {
        preferences.edit().apply {
            LAST_SYNC_KEYS.forEach { remove(it) }
        }.apply()
    }

    /** Removes every stored value (sign-out). */
    fun clear() {
        preferences.edit().clear().apply()
    }

    companion object {
        private const val PREFERENCE_FILE = "uma_system_preferences"

        private val LAST_SYNC_KEYS = listOf(
            PrefConstants.SHOPPING_LIST_LAST_SYNC_TIME,
            PrefConstants.WEEKLY_SPECIAL_LAST_SYNC_TIME,
            PrefConstants.COMPANION_GALLERY_LAST_SYNC_TIME,
            PrefConstants.PROMO_DETAIL_LAST_SYNC_TIME,
            PrefConstants.BOGO_LAST_SYNC_TIME
        )

        @Volatile
        private var instance: UMASystemPreference? = null

        @JvmStatic
        fun getInstance(context: Context): UMASystemPreference =
            instance ?: synchronized(this) {
                instance ?: UMASystemPreference(context).also { instance = it }
            }
    }
}
