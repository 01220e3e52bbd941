package com.gg.uma.util

import android.content.Context
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date helpers of the UMA screens (deal expiry dates, birthdays, store hours, order slots). Dates
 * from the services are epoch milliseconds as text or ISO-like text; parsing failures give null
 * (or false / "" where a caller needs a value) rather than throwing.
 */
object DateConversionUtils {

    private const val DEAL_DATE_FORMAT = "MM/dd/yy"
    private const val BIRTHDAY_FORMAT = "MM/dd"
    private const val MTO_TIME_INPUT_FORMAT = "HHmm"
    private const val MTO_TIME_OUTPUT_FORMAT = "h:mm a"
    private const val TODAY = "Today"
    private const val EXPIRES = "Expires"
    private const val SPOKEN_DATE_FORMAT = "MMMM d, yyyy"

    /** The date part of a deal's expiry text ("Expires 12/31/26" -> "12/31/26"). */
    private fun expiryDatePart(expiry: String?): String =
        expiry.orEmpty().trim().removePrefix(EXPIRES).trim().removePrefix("on").trim()

    /** A deal's expiry as its card shows it: "Expires 12/31/26"; "" without a date. */
    fun getDealExpiryDate(expiry: String?): String =
        expiryDatePart(expiry).takeIf { it.isNotEmpty() }?.let { "$EXPIRES $it" }.orEmpty()

    /**
     * A deal's expiry as screen readers say it: "Expires on December 31, 2026" (the date as given
     * when it is not "MM/dd/yy"); "" without a date.
     */
    fun expiryAnnouncement(expiry: String?): String {
        val date = expiryDatePart(expiry).takeIf { it.isNotEmpty() } ?: return ""
        val spoken = getDateObject(DEAL_DATE_FORMAT, date)
            ?.let { SimpleDateFormat(SPOKEN_DATE_FORMAT, Locale.US).format(it) } ?: date
        return "$EXPIRES on $spoken"
    }

    /** An epoch-milliseconds text as "MM/dd/yy"; "" when it is missing or not a number. */
    @JvmStatic
    fun convertEpochToDate(epochMillis: String?): String {
        val millis = epochMillis?.trim()?.toLongOrNull() ?: return ""
        return SimpleDateFormat(DEAL_DATE_FORMAT, Locale.US).format(Date(millis))
    }

    /** Today's day name in upper case, e.g. "SATURDAY". */
    @JvmStatic
    fun getDayOfWeek(): String = dayName(Calendar.getInstance())

    /** Today's day of the month (1 to 31). */
    fun getDayOfMonth(): Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    /** Tomorrow's day name in upper case. */
    @JvmStatic
    fun getNextDayOfWeek(): String = dayName(Calendar.getInstance().apply { add(Calendar.DATE, 1) })

    private fun dayName(calendar: Calendar): String =
        SimpleDateFormat("EEEE", Locale.US).format(calendar.time).uppercase(Locale.US)

    /**
     * [date] read with [inputFormat] and written with [outputFormat]; null when it does not parse.
     * With [isUTCFormat] the date is a UTC time, written in the device's time zone.
     */
    @JvmStatic
    @JvmOverloads
    fun getFormattedDate(date: String, inputFormat: String, outputFormat: String, isUTCFormat: Boolean = false): String? =
        (if (isUTCFormat) convertToDateFromUTC(date, inputFormat, Locale.US) else getDateObject(inputFormat, date))
            ?.let { SimpleDateFormat(outputFormat, Locale.US).format(it) }

    /** [date] read with [format] in the device's time zone; null when it does not parse. */
    @JvmStatic
    fun getDateObject(format: String, date: String?): Date? {
        if (date.isNullOrBlank()) return null
        return try {
            SimpleDateFormat(format, Locale.US).parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    /** [date] read with [format] as a UTC time; null when it does not parse. */
    @JvmStatic
    fun convertToDateFromUTC(date: String, format: String, locale: Locale): Date? =
        try {
            SimpleDateFormat(format, locale).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date)
        } catch (e: ParseException) {
            null
        }

    /** Whole minutes from [startDate] (now by default) to [endDate]; negative when it has passed. */
    @JvmStatic
    fun diffInMinutes(startDate: Date = Date(), endDate: Date): Long =
        TimeUnit.MILLISECONDS.toMinutes(endDate.time - startDate.time)

    /** True when [date] is before now. */
    @JvmStatic
    fun isPastDate(date: Date): Boolean = date.before(Date())

    /**
     * True when now lies between [startDate] and [endDate] (epoch milliseconds or
     * "yyyy-MM-dd'T'HH:mm:ss" text). False when either does not parse.
     */
    @JvmStatic
    fun isCurrentDateTimeInRange(startDate: String, endDate: String): Boolean {
        val start = parseFlexible(startDate) ?: return false
        val end = parseFlexible(endDate) ?: return false
        val now = Date()
        return !now.before(start) && !now.after(end)
    }

    private fun parseFlexible(value: String): Date? =
        value.trim().toLongOrNull()?.let { Date(it) } ?: getDateObject("yyyy-MM-dd'T'HH:mm:ss", value)

    /**
     * True when the store's current time (in [timeZone], a time-zone id; the device's when null)
     * lies between the opening hour [startHour] and closing hour [endHour], each "HHmm" or "HH:mm".
     */
    @JvmStatic
    fun isTimeInBetweenInterval(timeZone: String?, startHour: String?, endHour: String?): Boolean {
        val start = minutesOfDay(startHour) ?: return false
        val end = minutesOfDay(endHour) ?: return false
        val now = Calendar.getInstance(timeZone?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault())
        val current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        return if (start <= end) current in start until end else current >= start || current < end
    }

    private fun minutesOfDay(hour: String?): Int? {
        val digits = hour?.replace(":", "")?.trim() ?: return null
        if (digits.length !in 3..4) return null
        val value = digits.toIntOrNull() ?: return null
        val hours = value / 100
        val minutes = value % 100
        return if (hours in 0..24 && minutes in 0..59) hours * 60 + minutes else null
    }

    /** A made-to-order pickup hour given as four digits ("0930") as "9:30 am"; the input when it does not parse. */
    @JvmStatic
    fun convertMtoStartTimeFormat(time: String): String =
        getDateObject(MTO_TIME_INPUT_FORMAT, time.trim())
            ?.let { SimpleDateFormat(MTO_TIME_OUTPUT_FORMAT, Locale.US).format(it) }
            ?: time

    /** A store hour given as "HH:mm" ("06:00") as "6:00 AM"; "" for none, the input when it does not parse. */
    @JvmStatic
    fun getFormattedTime(time: String?): String =
        if (time.isNullOrBlank()) "" else getDateObject("HH:mm", time.trim())
            ?.let { SimpleDateFormat(MTO_TIME_OUTPUT_FORMAT, Locale.US).format(it) }
            ?: time

    /** A birthday typed as "MM / dd" in the form the profile service takes, "MM/dd". */
    @JvmStatic
    fun getBirthdayDate(date: String): String = date.replace(" ", "")

    /** The configured days (ismPushMarketingInDays) passed since the last geofence promotion was shown. */
    fun checkThresholdDaysPassedToMakeGeoFenceApiCall(context: Context?): Boolean {
        context ?: return false
        val days = AEMSupportPreferences.getInstance(context).ismPushMarketingInDays
        return System.currentTimeMillis() - UserPreferences(context).getLastIsmGeoPromotionalNotificationDate() >= TimeUnit.DAYS.toMillis(days.toLong())
    }

    /** True when [date] ("MM / dd" or "MM/dd") is a real month and day; February 29 counts. */
    @JvmStatic
    fun getBirthdayValidatedDate(date: String): Boolean {
        val parts = date.replace(" ", "").split("/")
        if (parts.size != 2) return false
        val month = parts[0].toIntOrNull() ?: return false
        val day = parts[1].toIntOrNull() ?: return false
        if (month !in 1..12) return false
        val calendar = Calendar.getInstance().apply {
            clear()
            set(Calendar.YEAR, 2000) // a leap year, so February 29 is allowed
            set(Calendar.MONTH, month - 1)
        }
        return day in 1..calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /** The deals birthday check: the same rule as [getBirthdayValidatedDate]. */
    @JvmStatic
    fun getDealsBdayValidatedDate(date: String): Boolean = getBirthdayValidatedDate(date)

    /**
     * An order slot's display text with today's date written as "Today"; the text as given when it
     * is not today's, and null when there is none.
     */
    @JvmStatic
    fun getFormattedDateWithToday(displayText: String?): String? {
        if (displayText.isNullOrBlank()) return displayText
        val today = Date()
        for (pattern in listOf("EEE, MMM d", "EEEE, MMMM d", "MMM d", "MMMM d")) {
            val todayText = Regex(Regex.escape(SimpleDateFormat(pattern, Locale.US).format(today)) + "(?!\\d)", RegexOption.IGNORE_CASE)
            if (todayText.containsMatchIn(displayText)) {
                return displayText.replace(todayText, TODAY)
            }
        }
        return displayText
    }

    /** The reserved delivery slot of the order being modified, as shown to the user. */
    @JvmStatic
    fun getReservedTimeSlot(orderPreferences: OrderPreferences): String? =
        getFormattedDateWithToday(orderPreferences.modifyDisplayDeliveryTime)

    /** The day reward points expire on: the last day of this month, e.g. "December 31". */
    @JvmStatic
    val monthAndExpiryDate: String
        get() {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            return SimpleDateFormat("MMMM d", Locale.US).format(calendar.time)
        }

    /** [date] read with [format] in the device's time zone (as [getDateObject]); null when it does not parse. */
    @JvmStatic
    fun parseDate(format: String, date: String?): Date? = getDateObject(format, date)

    /** Holiday campaigns give whole days as "MM/dd/yyyy". */
    private const val HOLIDAY_AWARENESS_DATE_FORMAT = "MM/dd/yyyy"

    /** Whether the whole day of [date] is over: now is after that day's last moment. */
    @JvmStatic
    fun isCurrentTimeAfterTheDateForHolidayAwareness(date: Date): Boolean =
        System.currentTimeMillis() > endOfDay(date)

    /**
     * The stored expiry of a holiday campaign ([timestamp]: ms since the epoch, or an
     * "MM/dd/yyyy" day) has passed; a value that reads as neither counts as passed.
     */
    @JvmStatic
    fun isCurrentTimeAfterTheDateForHolidayAwareness(timestamp: String): Boolean {
        timestamp.trim().toLongOrNull()?.let { return System.currentTimeMillis() > it }
        val day = getDateObject(HOLIDAY_AWARENESS_DATE_FORMAT, timestamp) ?: return true
        return isCurrentTimeAfterTheDateForHolidayAwareness(day)
    }

    /** Whether now lies within the days [startDate] to [endDate] ("MM/dd/yyyy", both included). */
    @JvmStatic
    fun isCurrentTimeInRangeForHolidayAwareness(startDate: String?, endDate: String?): Boolean {
        val start = getDateObject(HOLIDAY_AWARENESS_DATE_FORMAT, startDate) ?: return false
        val end = getDateObject(HOLIDAY_AWARENESS_DATE_FORMAT, endDate) ?: return false
        val now = System.currentTimeMillis()
        return now >= start.time && now <= endOfDay(end)
    }

    /** The last millisecond of the day of [date], in the device's time zone. */
    private fun endOfDay(date: Date): Long = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.timeInMillis
}
