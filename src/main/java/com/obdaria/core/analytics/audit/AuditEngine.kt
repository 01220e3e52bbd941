package com.obdaria.core.analytics.audit

import android.os.SystemClock
import android.util.Log
import com.appdynamics.eumagent.runtime.Instrumentation
import com.obdaria.core.analytics.AnalyticsModule
import java.util.concurrent.ConcurrentHashMap

/*
 * Performance auditing: session data, breadcrumbs, errors, metrics and timers go to AppDynamics
 * once AnalyticsModule has an AppDynamicsConfiguration; log lines go to Logcat while the module's
 * logging is on.
 */

private const val TAG = "Audit"
private const val BREADCRUMB_CRASHES_AND_SESSIONS = 1

private val runningTimers = ConcurrentHashMap<String, Long>()

private val isAuditEnabled: Boolean
    get() = AnalyticsModule.appDynamicsConfiguration != null

/**
 * Attaches key with value to the user's session.
 */
fun addSession(key: String, value: String?) {
    if (isAuditEnabled) Instrumentation.setUserData(key, value)
    if (AnalyticsModule.isLoggingEnabled) Log.d(TAG, "session $key=$value")
}

@JvmOverloads
fun logVerbose(tag: String, msg: String, postBreadcrumb: Boolean = false) {
    if (AnalyticsModule.isLoggingEnabled) Log.v(tag, msg)
    if (postBreadcrumb) leaveBreadcrumb(tag, msg)
}

@JvmOverloads
fun logDebug(tag: String, msg: String, postBreadcrumb: Boolean = false) {
    if (AnalyticsModule.isLoggingEnabled) Log.d(tag, msg)
    if (postBreadcrumb) leaveBreadcrumb(tag, msg)
}

@JvmOverloads
fun logError(tag: String, msg: String, postBreadcrumb: Boolean = false) {
    if (AnalyticsModule.isLoggingEnabled) Log.e(tag, msg)
    if (postBreadcrumb) leaveBreadcrumb(tag, msg)
}

private fun leaveBreadcrumb(tag: String, msg: String) {
    if (isAuditEnabled) Instrumentation.leaveBreadcrumb("$tag $msg", BREADCRUMB_CRASHES_AND_SESSIONS)
}

/**
 * Reports a caught error.
 */
fun reportError(throwable: Throwable) {
    if (isAuditEnabled) Instrumentation.reportError(throwable, BREADCRUMB_CRASHES_AND_SESSIONS)
    if (AnalyticsModule.isLoggingEnabled) Log.e(TAG, "error reported", throwable)
}

/** Reports this caught error (the receiver form of reportError). */
@JvmName("reportThrowable")
fun Throwable.reportError() = reportError(this)

/**
 * Reports value for the metric key.
 */
fun reportMetric(key: String, value: Long) {
    if (isAuditEnabled) Instrumentation.reportMetric(key, value)
    if (AnalyticsModule.isLoggingEnabled) Log.d(TAG, "metric $key=$value")
}

/**
 * Starts timing label. A timer of the same label and type that is still running starts over.
 */
@JvmOverloads
fun startTimer(label: String?, timerType: TimerType? = null, postBreadcrumb: Boolean = false) {
    val name = timerName(label, timerType)
    runningTimers[name] = SystemClock.elapsedRealtime()
    if (postBreadcrumb) leaveBreadcrumb(TAG, "start $name")
}

/**
 * Stops timing label and reports the milliseconds since its start as a metric. Nothing is reported
 * for a timer that was not started.
 */
@JvmOverloads
fun stopTimer(label: String?, timerType: TimerType? = null) {
    val name = timerName(label, timerType)
    val start = runningTimers.remove(name) ?: return
    reportMetric(name, SystemClock.elapsedRealtime() - start)
}

private fun timerName(label: String?, timerType: TimerType?) = label.orEmpty() + (timerType?.suffix ?: "")
