package com.dornerel.andztp.util

import com.appdynamics.eumagent.runtime.Instrumentation

/**
 * Analytics of the ZTP screens: breadcrumbs and errors for AppDynamics, page views. settings is
 * the running ZTP screen session's (ZTPActivity sets it).
 */
object ZTPAnalyticsHelper {

    @JvmStatic
    var settings: ZTPSettings? = null

    /** Tag and message are joined with no separator, as the host app's breadcrumbs are. */
    @JvmStatic
    @JvmOverloads
    fun appDynamicsLogVerbose(tagName: String, msg: String, postBreadcrumb: Boolean = false) {
        Instrumentation.leaveBreadcrumb(tagName + msg, if (postBreadcrumb) 1 else 0)
    }

    @JvmStatic
    fun appReportError(throwable: Throwable) {
        Instrumentation.reportError(throwable, 1)
    }

    /** A page view: the page's name and the values of its fields. */
    @JvmStatic
    fun track(pageName: String = "", fieldValues: String = "") {
        Instrumentation.leaveBreadcrumb("page:$pageName $fieldValues".trim(), 1)
    }
}
