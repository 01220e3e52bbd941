package com.gg.uma.feature.ism.analytics.appdynamics

import com.obdaria.core.analytics.AnalyticsModule
import com.obdaria.core.analytics.appdynamics.AppDynamicsAnalytics

/**
 * AppDynamics tracking of the automatic in-store mode (ISM) entry and exit: each step of the flow
 * (location found, store-by-location call, entry, exit) is left as a breadcrumb and counted as a
 * metric. There is one tracker while AppDynamics is configured; [getInstance] is null otherwise.
 */
class AutoIsmEntryExitAppDTracker private constructor() {

    private fun track(step: String) {
        AppDynamicsAnalytics.leaveBreadCrumb("$TAG: $step", BREADCRUMB_CRASHES_AND_SESSIONS)
        AppDynamicsAnalytics.reportPageMetric("$TAG:$step")
    }

    /** The store-by-location (SLOC) call of the automatic entry was made. */
    fun slocApiCalled() = track("sloc-api-called")

    fun autoIsmEntered() = track("entered")

    fun autoIsmExited() = track("exited")

    companion object {
        private const val TAG = "auto-ism"
        private const val BREADCRUMB_CRASHES_AND_SESSIONS = 1

        private var instance: AutoIsmEntryExitAppDTracker? = null

        @JvmStatic
        fun getInstance(): AutoIsmEntryExitAppDTracker? {
            if (AnalyticsModule.appDynamicsConfiguration == null) return null
            return instance ?: AutoIsmEntryExitAppDTracker().also { instance = it }
        }
    }
}
