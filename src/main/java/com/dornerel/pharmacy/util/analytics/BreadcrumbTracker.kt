package com.dornerel.pharmacy.util.analytics

import android.util.Log
import com.dornerel.pharmacy.model.HealthSession

/**
 * Leaves breadcrumbs of the pharmacy flows (token refreshes, session changes) of one kind
 * (breadcrumbType) in the log, each tagged with the health user set up by setupUserData, so a
 * failure can be traced back through the steps before it.
 */
open class BreadcrumbTracker(private val breadcrumbType: String) {

    fun logBreadcrumb(message: String, logType: LogType = LogType.Info) {
        Log.println(logType.priority, TAG, format(message))
    }

    fun logBreadcrumbError(message: String, error: Throwable?) {
        Log.e(TAG, format(message), error)
    }

    private fun format(message: String) = "[$breadcrumbType] user=${userId ?: "-"} $message"

    companion object {
        private const val TAG = "PharmacyBreadcrumb"

        @Volatile
        private var userId: String? = null

        /** Tags the breadcrumbs from now on with the current health user. */
        @JvmStatic
        fun setupUserData() {
            userId = HealthSession.uuid
        }
    }
}
