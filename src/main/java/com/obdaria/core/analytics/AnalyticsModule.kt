/*
 * Keeps the process's analytics settings in one singleton that other parts read. init stores the
 * application and both logging flags on every call, but a configuration only when one is passed,
 * so repeated calls add parts without clearing earlier ones. Adobe configurations also copy a
 * banner and an app id into the shared Adobe tracking configuration. The first init registers
 * lifecycle callbacks that keep the context data of the last resumed collector activity.
 */
package com.obdaria.core.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.obdaria.core.analytics.adobe.AdobeAnalyticsConfiguration as AdobeTrackingConfiguration
import com.obdaria.core.analytics.analytics.config.AdobeAnalyticsConfiguration
import com.obdaria.core.analytics.analytics.config.AdobeLaunchConfiguration
import com.obdaria.core.analytics.analytics.model.ActivityLifecycleCollector
import com.obdaria.core.analytics.audit.AppDynamicsConfiguration
import com.obdaria.core.analytics.medallia.MedalliaConfiguration
import com.obdaria.core.analytics.review.ApptentiveConfiguration
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Entry point of the analytics module. The app calls init once per part it uses (auditing,
 * Adobe tracking, reviews); each call keeps the parts configured before and adds the ones it
 * passes.
 */
object AnalyticsModule {

    private const val TAG = "AnalyticsModule"

    /**
     * The application passed to init, or null before the first init.
     */
    @JvmStatic
    var application: Application? = null
        private set

    /**
     * Runs analytics work off the main thread.
     */
    @JvmStatic
    val computationExecutor: ExecutorService =
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceIn(2, 4))

    /**
     * Unlike the configurations, both logging flags are replaced on every init, so a later call
     * with false turns logging off again.
     */
    @JvmStatic
    var isLoggingEnabled: Boolean = false
        private set

    @JvmStatic
    var isVerboseLogEnabled: Boolean = false
        private set

    /**
     * Set only by init, which ignores null arguments, so once set a configuration stays for the
     * life of the process.
     */
    @JvmStatic
    var appDynamicsConfiguration: AppDynamicsConfiguration? = null
        private set

    @JvmStatic
    var adobeAnalyticsConfiguration: AdobeAnalyticsConfiguration? = null
        private set

    @JvmStatic
    var adobeLaunchConfiguration: AdobeLaunchConfiguration? = null
        private set

    @JvmStatic
    var apptentiveConfiguration: ApptentiveConfiguration? = null
        private set

    @JvmStatic
    var medalliaConfiguration: MedalliaConfiguration? = null
        private set

    /**
     * Context data of the last lifecycle hit, taken from the last resumed activity that is an
     * ActivityLifecycleCollector.
     */
    @JvmStatic
    var lastLifecycleContext: Map<String, Any> = emptyMap()
        private set

    /**
     * Keeps the callbacks from being registered twice. They stay registered with the application
     * of the first init, even if a later call passes another.
     */
    private var lifecycleCallbacksRegistered = false

    @JvmStatic
    fun init(
        application: Application,
        isLoggingEnabled: Boolean,
        appDynamicsConfiguration: AppDynamicsConfiguration? = null,
        adobeAnalyticsConfiguration: AdobeAnalyticsConfiguration? = null,
        adobeLaunchConfiguration: AdobeLaunchConfiguration? = null,
        apptentiveConfiguration: ApptentiveConfiguration? = null,
        isVerboseLogEnabled: Boolean = false,
        medalliaConfiguration: MedalliaConfiguration? = null
    ) {
        this.application = application
        this.isLoggingEnabled = isLoggingEnabled
        this.isVerboseLogEnabled = isVerboseLogEnabled
        appDynamicsConfiguration?.let { this.appDynamicsConfiguration = it }
        apptentiveConfiguration?.let { this.apptentiveConfiguration = it }
        medalliaConfiguration?.let { this.medalliaConfiguration = it }
        adobeAnalyticsConfiguration?.let {
            this.adobeAnalyticsConfiguration = it
            trackingConfiguration().apply {
                banner = it.banner
                // The analytics configuration supplies its appType as the tracking app id, while
                // the Launch configuration below supplies its appId.
                appId = it.appType
            }
        }
        // Applied after the analytics configuration, so when one call passes both, the Launch
        // banner and app id are the ones kept.
        adobeLaunchConfiguration?.let {
            this.adobeLaunchConfiguration = it
            trackingConfiguration().apply {
                banner = it.banner
                appId = it.appId
            }
        }
        if (!lifecycleCallbacksRegistered) {
            application.registerActivityLifecycleCallbacks(LifecycleCallbacks)
            lifecycleCallbacksRegistered = true
        }
        if (isLoggingEnabled) {
            Log.d(
                TAG, "init: audit=${this.appDynamicsConfiguration != null}, " +
                    "adobe=${this.adobeAnalyticsConfiguration != null || this.adobeLaunchConfiguration != null}, " +
                    "review=${this.apptentiveConfiguration != null}"
            )
        }
    }

    /**
     * Reuses the shared tracking configuration if one exists, or else creates and stores it, so
     * both Adobe branches edit the same instance.
     */
    private fun trackingConfiguration(): AdobeTrackingConfiguration =
        AdobeTrackingConfiguration.configuration
            ?: AdobeTrackingConfiguration().also { AdobeTrackingConfiguration.configuration = it }

    private object LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            if (activity is ActivityLifecycleCollector) {
                // A collector that returns null sets the stored data to an empty map. Resumes of
                // other activities leave the previous data in place.
                lastLifecycleContext = activity.getOnResumeContextMap().orEmpty()
                if (isLoggingEnabled) {
                    Log.d(TAG, "lifecycle ${activity.javaClass.simpleName}: $lastLifecycleContext")
                }
            }
        }

        /**
         * Empty because only resumes matter; the interface requires the rest.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
