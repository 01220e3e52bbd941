package com.dornerel.fulfillment.dugarrival.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Set when the alternate pickup person form was saved, until the order screen reports it. */
var savedAltPickUpFrom: Boolean = false

/**
 * How the flow writes a point in time it sends or keeps (the chosen arrival time): local time with
 * its offset, e.g. "2026-12-15T15:20:00-0800".
 */
const val DUG_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"

/** How the server reads the time of an arrival event: UTC, e.g. "2026-12-15T23:20:00.000Z". */
const val DUG_UTC_SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

/** This text read as a time or date in pattern ("HH:mm"...), or null when it does not match. */
fun String.convertToDate(pattern: String = DUG_DATE_TIME_PATTERN): Date? = try {
    SimpleDateFormat(pattern, Locale.US).parse(this)
} catch (e: ParseException) {
    null
}

/** [text] read as a time or date in [pattern], or null when it does not match. */
@JvmName("convertTextToDate")
fun convertToDate(text: String, pattern: String): Date? = text.convertToDate(pattern)

/** This date written in pattern ("h:mm a" gives "9:30 AM"). */
fun Date.formatToString(pattern: String = DUG_DATE_TIME_PATTERN): String =
    SimpleDateFormat(pattern, Locale.US).format(this)

/** This text read in [pattern] as a calendar, or null when it does not match. */
fun String.convertToCalendar(pattern: String): Calendar? =
    convertToDate(pattern)?.let { date -> Calendar.getInstance().apply { time = date } }

/** [text] read in [pattern] as a calendar, or null when it does not match. */
@JvmName("convertTextToCalendar")
fun convertToCalendar(text: String, pattern: String): Calendar? = text.convertToCalendar(pattern)

/** The present moment as the server reads event times (UTC). */
fun getUTCServerString(): String =
    SimpleDateFormat(DUG_UTC_SERVER_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date())

/**
 * Fills [etaMap] with the arrival times that can be chosen from [startTime] up to and including
 * [endTime], every [intervalInMinutes] minutes: each hour's label ("3 PM") maps to the labels of
 * its times ("3:00 PM", "3:10 PM"...), in order. Earlier content is replaced; the map is returned.
 */
fun fillHourMin(
    etaMap: LinkedHashMap<String, List<String>>,
    startTime: Calendar,
    endTime: Calendar,
    intervalInMinutes: Int
): LinkedHashMap<String, List<String>> {
    etaMap.clear()
    if (intervalInMinutes <= 0) return etaMap
    val hourFormat = SimpleDateFormat("h a", Locale.US)
    val minuteFormat = SimpleDateFormat("h:mm a", Locale.US)
    val current = (startTime.clone() as Calendar).apply { set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
    val times = linkedMapOf<String, MutableList<String>>()
    while (!current.after(endTime)) {
        times.getOrPut(hourFormat.format(current.time)) { mutableListOf() }.add(minuteFormat.format(current.time))
        current.add(Calendar.MINUTE, intervalInMinutes)
    }
    etaMap.putAll(times)
    return etaMap
}
