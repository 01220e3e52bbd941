package com.dornerel.pharmacy.util.analytics

import android.util.Log

/** How important a breadcrumb is, as an Android log priority. */
enum class LogType(val priority: Int) {
    Verbose(Log.VERBOSE),
    Debug(Log.DEBUG),
    Info(Log.INFO),
    Warning(Log.WARN),
    Error(Log.ERROR)
}
