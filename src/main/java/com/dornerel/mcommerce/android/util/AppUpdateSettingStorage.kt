package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.AppUpdateSetting

/**
 * The app-update setting found for this app version, kept for the rest of the process so that
 * [AppUpdateAdvisor] asks the server once; [clearStoredSettings] makes the next request fetch it again.
 */
object AppUpdateSettingStorage {

    @Volatile
    private var storedSetting: AppUpdateSetting? = null

    fun getStoredSettings(): AppUpdateSetting? = storedSetting

    fun storeSettings(setting: AppUpdateSetting) {
        storedSetting = setting
    }

    fun clearStoredSettings() {
        storedSetting = null
    }
}
