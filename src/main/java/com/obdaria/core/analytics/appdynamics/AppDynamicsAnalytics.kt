package com.obdaria.core.analytics.appdynamics

import com.appdynamics.eumagent.runtime.Instrumentation
import com.obdaria.core.analytics.AnalyticsModule

/**
 * Direct AppDynamics reporting for screens and actions, active once AnalyticsModule has an
 * AppDynamicsConfiguration.
 */
object AppDynamicsAnalytics {

    private const val BREADCRUMB_CRASHES_AND_SESSIONS = 1

    /**
     * Counts one view of the page pageName and leaves a breadcrumb for it.
     */
    @JvmStatic
    fun reportPageMetric(pageName: String) {
        if (AnalyticsModule.appDynamicsConfiguration == null) return
        Instrumentation.leaveBreadcrumb("Page: $pageName", BREADCRUMB_CRASHES_AND_SESSIONS)
        Instrumentation.reportMetric(pageName, 1L)
    }

    @JvmStatic
    fun leaveBreadCrumb(breadcrumb: String, mode: Int) {
        if (AnalyticsModule.appDynamicsConfiguration == null) return
        Instrumentation.leaveBreadcrumb(breadcrumb, mode)
    }
}
