package com.dornerel.mcommerce.android.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Dates as the services send them (text in a given pattern, or epoch milliseconds) and as shown. */
object TimeUtil {

    private fun parse(date: String?, pattern: String): Date? {
        if (date.isNullOrBlank()) return null
        return try {
            SimpleDateFormat(pattern, Locale.US).parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    /** [date] (in [inputPattern]) written in [outputPattern]; empty when it cannot be read. */
    @JvmStatic
    fun formattedDate(date: String?, inputPattern: String, outputPattern: String): String =
        parse(date, inputPattern)?.let { SimpleDateFormat(outputPattern, Locale.US).format(it) }.orEmpty()

    /** Same as [formattedDate]. */
    @JvmStatic
    fun getFormattedDate(date: String?, inputPattern: String, outputPattern: String): String =
        formattedDate(date, inputPattern, outputPattern)

    /** [timeInMillis] written in [outputPattern]. */
    @JvmStatic
    fun getFormattedDate(timeInMillis: Long, outputPattern: String): String =
        SimpleDateFormat(outputPattern, Locale.US).format(Date(timeInMillis))

    /** [date] (in [pattern]) as epoch milliseconds; 0 when it cannot be read. */
    @JvmStatic
    fun getTimeInLongFromString(date: String?, pattern: String): Long = parse(date, pattern)?.time ?: 0L

    /**
     * An offer's end date, given as epoch milliseconds or as yyyy-MM-dd text, written in
     * [outputPattern]; empty when it cannot be read.
     */
    @JvmStatic
    fun displayExpiryString(endDate: String?, outputPattern: String): String {
        val millis = endDate?.trim()?.toLongOrNull() ?: parse(endDate?.take(10), "yyyy-MM-dd")?.time ?: return ""
        return getFormattedDate(millis, outputPattern)
    }

    private fun dayBoundary(date: Date, timeZone: TimeZone, end: Boolean): Long =
        Calendar.getInstance(timeZone).apply {
            time = date
            set(Calendar.HOUR_OF_DAY, if (end) 23 else 0)
            set(Calendar.MINUTE, if (end) 59 else 0)
            set(Calendar.SECOND, if (end) 59 else 0)
            set(Calendar.MILLISECOND, if (end) 999 else 0)
        }.timeInMillis

    /** First millisecond of [date]'s day in [timeZone]. */
    @JvmStatic
    fun startOfTheDay(date: Date, timeZone: TimeZone): Date = Date(dayBoundary(date, timeZone, end = false))

    /** Last millisecond of [date]'s day in [timeZone]. */
    @JvmStatic
    fun endOfTheDay(date: Date, timeZone: TimeZone): Date = Date(dayBoundary(date, timeZone, end = true))

    /**
     * Whether list suggestions may be shown again: never shown ([firstShownMillis] empty), or at
     * least [minDisplayDays] days passed between then and [nowMillis] (both epoch ms as text).
     */
    @JvmStatic
    fun showListSuggestionSinceLastShown(firstShownMillis: String?, nowMillis: String, minDisplayDays: String): Boolean {
        val shown = firstShownMillis?.toLongOrNull() ?: return true
        val now = nowMillis.toLongOrNull() ?: return false
        val days = minDisplayDays.toLongOrNull() ?: 0L
        return now - shown >= TimeUnit.DAYS.toMillis(days)
    }
}
