package com.dornerel.client.android.analytics

import android.app.Application
import com.obdaria.core.analytics.AnalyticsModule
import com.obdaria.core.analytics.analytics.config.AdobeAnalyticsConfiguration
import com.obdaria.core.analytics.analytics.config.AdobeLaunchConfiguration
import com.obdaria.core.analytics.audit.AppDynamicsConfiguration
import com.obdaria.core.analytics.audit.addSession
import com.obdaria.core.analytics.audit.logVerbose
import com.obdaria.core.analytics.audit.reportError
import com.obdaria.core.analytics.audit.reportMetric
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.obdaria.core.analytics.review.ApptentiveConfiguration
import com.obdaria.core.analytics.review.fireTag as reviewFireTag
import com.appdynamics.eumagent.runtime.Instrumentation
import com.apptentive.android.sdk.Apptentive
import com.dornerel.client.android.R
import com.dornerel.client.android.preferences.LoginPreferences
import com.dornerel.client.android.preferences.UserProfilePreferences
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.util.DebugUtils
import com.dornerel.client.android.util.LogAdapter

/**
 * Helper class to configure and initialize the Analytics module.
 */
class AnalyticsModuleHelper {
    companion object {
        const val CHANNEL = "loyalty"
        private const val APP_TYPE: String = "android"

        private const val APP_TYPE_LEGACY: String = "loyalty"
        private const val GUID = "sf.customerID"
        private const val HHID = "sf.householdId"
        private const val STORE_NUMBER = "sf.storenumber"
        const val DEEP_LINK_CLICK_DOMAIN_URL = "click.email.grocer.example"

        private const val ADOBE_FILE_QA_FILE = "ADBMobileConfig_qa.json"
        private const val ADOBE_FILE_PROD_FILE = "ADBMobileConfig_prod.json"

        @JvmStatic
        @JvmName("initAudit")
        fun initAudit(app: Application) {
            val environment = DebugUtils.getEnvironment(GlobalSettings.getSingleton().appContext)
            // Environment 3 is production
            val appId = when (environment) {
                3 -> app.getString(R.string.app_dynamics_app_key)
                else -> app.getString(R.string.app_dynamics_app_key_dev)
            }
            // Only the AppDynamics config is passed. The other module configs stay null for this
            // call.
            init(app, appDynamicsConfigRjs = AppDynamicsConfiguration(appId))
        }

        @JvmStatic
        @JvmName("initAnalytics")
        fun initAnalytics(app: Application) {
            val environment = DebugUtils.getEnvironment(GlobalSettings.getSingleton().appContext)
            val extPropertyAppId = app.getString(R.string.brand_name)

            val stagingEnvFile = ADOBE_FILE_QA_FILE
            val prodEnvFile = ADOBE_FILE_PROD_FILE

            // Only environment 3 loads the prod Adobe file. Every other environment, including
            // unknown values, uses the QA file.
            val envFile = if (environment == 3) prodEnvFile else stagingEnvFile
            init(app, analyticsConfig = AdobeAnalyticsConfiguration(envFile, extPropertyAppId, APP_TYPE_LEGACY, APP_TYPE))
        }

        @JvmStatic
        @JvmName("initAnalyticsAdobeLaunch")
        fun initAnalyticsAdobeLaunch(app: Application) {
            val extPropertyAppId = app.getString(R.string.brand_name)
            val adobeLaunchAppId = app.getString(R.string.adobe_launch_app_id)
            // Unlike the other init helpers, this does not check the environment, so every build
            // uses the same Launch app id. The deep-link click domain is the only entry in its
            // list.
            init(app, adobeLaunchConfigRjs = AdobeLaunchConfiguration(extPropertyAppId, APP_TYPE_LEGACY, APP_TYPE, adobeLaunchAppId, listOf(DEEP_LINK_CLICK_DOMAIN_URL), true))
        }

        @JvmStatic
        @JvmName("initReview")
        fun initReview(app: Application) {
            DebugUtils.getEnvironment(GlobalSettings.getSingleton().appContext)
            val apptentiveKey = app.getString(R.string.apptentive_app_key)
            val apptentiveSig = app.getString(R.string.apptentive_app_signature)
            init(app, reviewConfig = ApptentiveConfiguration(apptentiveKey, apptentiveSig))
        }

        /**
         * Initializes analytics modules.
         */
        @JvmStatic
        @JvmName("init")
        fun init(
            app: Application,
            appDynamicsConfigRjs: AppDynamicsConfiguration? = null,
            analyticsConfig: AdobeAnalyticsConfiguration? = null,
            adobeLaunchConfigRjs: AdobeLaunchConfiguration? = null,
            reviewConfig: ApptentiveConfiguration? = null
        ) {
            // Each init helper fills exactly one of these configs and leaves the rest null.
            // Callers that want several modules call several helpers.
            AnalyticsModule.init(app, LogAdapter.DEVELOPING, appDynamicsConfigRjs, analyticsConfig, adobeLaunchConfigRjs, reviewConfig)
        }

        /**
         * Store AppDynamics metric data
         *
         * @param key : Parameter name
         * @param value : Value to be measured
         */
        @JvmStatic
        @JvmName("reportMetricValue")
        fun reportMetricValue(key: String, value: Long) {
            reportMetric(key, value)
        }

        /**
         * Allows you to trigger an event that will allow you to display an 'Event' survey to your customer
         * @param tagName : the name of the tag to be set for an event
         */
        @JvmStatic
        @JvmName("fireTag")
        fun fireTag(tagName: String) {
            val context = GlobalSettings.getSingleton().appContext
            val loginPreferences = LoginPreferences(context)
            val isLoggedIn = loginPreferences.isLoggedIn
            // Nothing is sent unless the flag is on and the user is logged in. Otherwise the call
            // returns without firing the tag.
            if (GlobalSettings.is_at_enabled) {
                if (isLoggedIn) {
                    val userProfilePreferences = UserProfilePreferences(context)
                    // Both paths attach the same three profile fields under the same keys:
                    // "CustomerID", "HHID" and STORE_NUMBER. The core module takes them with the
                    // tag; the Apptentive path stores them as person data first.
                    if (GlobalSettings.IS_CORE_ANALYTICS_APPTENTIVE) {
                        val customProps: MutableMap<String, Any> = mutableMapOf()
                        customProps[STORE_NUMBER] = userProfilePreferences.userProfile.storeId
                        customProps["CustomerID"] = userProfilePreferences.userProfile.safeCustGuID
                        customProps["HHID"] = userProfilePreferences.userProfile.hhid
                        reviewFireTag(tagName, customProps)
                    } else {
                        Apptentive.addCustomPersonData(
                            "CustomerID", userProfilePreferences.userProfile.safeCustGuID
                        )
                        Apptentive.addCustomPersonData(
                            "HHID", userProfilePreferences.userProfile.hhid
                        )
                        Apptentive.addCustomPersonData(
                            STORE_NUMBER, userProfilePreferences.userProfile.storeId
                        )
                        // This runs after the three addCustomPersonData calls, so the profile
                        // values are already set when the tag is engaged.
                        Apptentive.engage(context, tagName)
                    }
                }
            }
        }

        /**
         * Adds user session to AppDynamics
         *
         * @param key : Key of the value
         * @param value : Value to store in the key
         */
        @JvmStatic
        @JvmName("addUserSession")
        fun addUserSession(key: String, value: String) {
            // When the core AppDynamics flag is on, this goes through the core module. Otherwise
            // it calls the AppDynamics SDK directly. The same switch is used for breadcrumbs and
            // errors below.
            if (GlobalSettings.IS_CORE_ANALYTICS_APPDYNAMICS) {
                addSession(key, value)
            } else {
                Instrumentation.setUserData(key, value)
            }
        }

        /**
         * Use this API every time an event/task happens in the app. It is used for app dynamics to track the user flow in app
         *
         * @param tagName tag of the event
         * @param msg msg that needs track in app dynamics
         */
        @JvmStatic
        @JvmName("appDynamicsLogVerbose")
        fun appDynamicsLogVerbose(tagName: String, msg: String, postBreadcrumb: Boolean = false) {
            if (GlobalSettings.IS_CORE_ANALYTICS_APPDYNAMICS) {
                logVerbose(tagName, msg, postBreadcrumb)
            } else {
                // The SDK path joins tag and message with no separator, so "Cart" and "Loaded"
                // become "CartLoaded". postBreadcrumb is used only on the core path.
                Instrumentation.leaveBreadcrumb(tagName + msg, 1)
            }
        }

        /**
         * To be used for debugging errors
         *
         * @param throwable : Exception error to be reported
         */
        @JvmStatic
        @JvmName("appReportError")
        fun appReportError(throwable: Throwable) {
            if (GlobalSettings.IS_CORE_ANALYTICS_APPDYNAMICS) {
                reportError(throwable)
            } else {
                Instrumentation.reportError(throwable, 1)
            }
        }

        /**
         * Report metric tracks the time for particular operation. Using with app dynamics
         *
         * @param label Name of the operation to be tracked
         * @param postBreadcrumb: Set this when want to leave a bread crumb for this event
         */
        @JvmStatic
        @JvmName("startScreenTimer")
        @JvmOverloads
        fun startScreenTimer(label: String, postBreadcrumb: Boolean = false) {
            // The second argument is always null here and in stopScreenTimer, so a start and a
            // stop are matched only by using the same label.
            startTimer(label, null, postBreadcrumb)
        }

        /**
         * Report metric tracks the time for particular operation. Using with app dynamics
         *
         * @param label Name of the operation to be tracked
         */
        @JvmStatic
        @JvmName("stopScreenTimer")
        @JvmOverloads
        fun stopScreenTimer(label: String) {
            stopTimer(label, null)
        }

        // Execute Task on Computation thread using Standard Executor service
        @JvmStatic
        @JvmName("execute")
        fun execute(task: () -> Unit) {
            // The task runs on the module's computation executor, not the caller's thread. The
            // returned Future is dropped, so an exception thrown by the task never reaches the
            // caller.
            AnalyticsModule.computationExecutor.submit(Runnable { task() })
        }
    }
}
