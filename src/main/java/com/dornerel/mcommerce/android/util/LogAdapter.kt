package com.dornerel.mcommerce.android.util

import android.util.Log

/**
 * The shopping program's log. Debug and verbose lines are written only while [isDeveloping];
 * errors and warnings always are. With [report] true a line is also kept in the report log
 * ([reportLog]), the small in-memory record of failures that goes with an error report.
 */
object LogAdapter {

    /** Debug-level lines are written only while this is on. */
    @JvmField
    var isDeveloping: Boolean = true

    private const val REPORT_LOG_SIZE = 100
    private val reportLog = ArrayDeque<String>()

    @JvmStatic
    @JvmOverloads
    fun debug(tag: String?, msg: String?, report: Boolean = false) {
        if (isDeveloping) Log.d(tag, msg.orEmpty())
        if (report) keep("D", tag, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun verbose(tag: String?, msg: String?, report: Boolean = false) {
        if (isDeveloping) Log.v(tag, msg.orEmpty())
        if (report) keep("V", tag, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun warning(tag: String?, msg: String?, report: Boolean = false) {
        Log.w(tag, msg.orEmpty())
        if (report) keep("W", tag, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String?, msg: String?, report: Boolean = false) {
        Log.e(tag, msg.orEmpty())
        if (report) keep("E", tag, msg)
    }

    /** The lines kept for error reports, oldest first. */
    @JvmStatic
    fun reportLog(): List<String> = synchronized(reportLog) { reportLog.toList() }

    private fun keep(level: String, tag: String?, msg: String?) {
        synchronized(reportLog) {
            if (reportLog.size == REPORT_LOG_SIZE) reportLog.removeFirst()
            reportLog.addLast("$level/$tag: $msg")
        }
    }
}
