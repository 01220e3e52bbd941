package com.dornerel.mcommerce.android.util

import androidx.annotation.VisibleForTesting
import com.dornerel.mcommerce.android.model.AppUpdateSetting
import com.dornerel.mcommerce.android.model.AppUpdateVersion
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.HashMap

/**
 * The constructor is private, so the companion's instance is the only one.
 */
class AppUpdateAdvisor private constructor() {
    interface AppUpdateDelegate {
        fun settingCallback(appUpdateSetting: AppUpdateSetting)
    }

    /**
     * Gets the appUpdate setting
     * NOTE: Implement a delegation to intercept the returned setting.
     * @param delegate the delegate object of the type
     */
    @Synchronized
    fun getAppUpdateSetting(delegate: AppUpdateDelegate) {
        // A cached setting is delivered synchronously on the caller's thread. Without a cache, the
        // delegate is called later by AppUpdateSettingCallback. The @Synchronized lock is held
        // only while the request is started.
        val storedSetting: AppUpdateSetting? =
            AppUpdateSettingStorage.getStoredSettings()
        if (storedSetting != null) {
            LogAdapter.verbose(
                TAG,
                "Returning the cached setting $storedSetting"
            )
            delegate.settingCallback(storedSetting)
        } else {
            //fire app update service
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(AppUpdateSettingCallback(delegate, this))
                .handleAppUpdate().startNwConnection()
        }
    }

    /**
     * Checks if there is an update setting available for the current app
     * @param appVersion to check upon
     * @return the matching setting, or null if there is no match
     */
    @VisibleForTesting
    fun evaluateSingleAppSetting(appVersion: AppUpdateVersion?): AppUpdateSetting? {
        // All four criteria start false, so a version mismatch leaves them false and the method
        // returns null.
        val criteriaMap = HashMap<String?, Boolean?>()
        criteriaMap.put(VERSION, false)
        criteriaMap.put(BUILD, false)
        criteriaMap.put(BANNER, false)
        criteriaMap.put(OS, false)

        if ("2024.44.0" == appVersion!!.getVersion()) { //first defines the min criteria to check
            criteriaMap.put(VERSION, true)
            // A null or empty build matches any build.
            criteriaMap.put(
                BUILD,
                if (appVersion.getBuild().isNotNullOrEmpty())
                    ("2024920" == appVersion.getBuild()) else true
            )
            // A null or empty OS value applies to every OS; otherwise it must contain "Android".
            criteriaMap.put(
                OS,
                if (!appVersion.getOs().isNullOrEmpty())
                    appVersion.getOs()?.contains("Android") ?: true else true
            )
            // A null or empty banner value applies to every banner; otherwise it must contain
            // "safeway".
            criteriaMap.put(
                BANNER,
                if (!appVersion.getBanners().isNullOrEmpty())
                    appVersion.getBanners()?.contains("safeway") ?: true else true
            )

            if (java.lang.Boolean.TRUE == criteriaMap.get(VERSION) && java.lang.Boolean.TRUE == criteriaMap.get(
                    BUILD
                ) && java.lang.Boolean.TRUE == criteriaMap.get(OS) && java.lang.Boolean.TRUE
                == criteriaMap.get(BANNER)
            ) {
                // Even when every criterion passes, a null level returns null rather than a
                // setting.
                appVersion.getLevel()?.let {
                    return AppUpdateSetting(
                        AppUpdateSetting.AppUpdateLevel.fromInt(it),
                        appVersion.getTitle(),
                        appVersion.getMessage()
                    )
                }
            }
        }
        return null
    }

    companion object {
        private const val TAG: String = "AppUpdateAdvisor"

        @VisibleForTesting
        internal val DEFAULT_SETTING: AppUpdateSetting = AppUpdateSetting(
            AppUpdateSetting.AppUpdateLevel.NO_UPDATE,
            null, null
        )
        private val instance = AppUpdateAdvisor()

        /**
         * Get the singleton instance of the class
         * @return the class instance
         */
        fun getInstance(): AppUpdateAdvisor {
            return instance
        }

        const val VERSION: String = "VERSION"
        const val BUILD: String = "BUILD"
        const val OS = "OS"
        const val BANNER = "BANNER"

        /**
         * Invalidate the setting before retrieving the new values.
         */
        fun invalidate() {
            // Clearing the cache makes the next getAppUpdateSetting call fire the network request.
            AppUpdateSettingStorage.clearStoredSettings()
        }
    }
}
