/*
 * Top-level helpers that turn Date, LocalDate and CalendarDay values into display strings in fixed
 * US patterns, parse and validate MM/dd/yyyy input, step between months and convert between
 * minutes of day and clock text. The lazy top-level values are computed on first read and then
 * kept for the life of the process, so every caller sees the same "today" and "tomorrow". Most
 * functions build a fresh SimpleDateFormat on each call. The shared calendarDateFormatter and
 * usCalendarFormatter instances are used together by getContextualFormattedDate. The constants at
 * the end supply the patterns used throughout.
 */
package com.dornerel.pharmacy.util

import android.text.format.DateUtils
import android.util.Log
import com.kizitonwose.calendar.core.CalendarDay
import com.dornerel.pharmacy.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.regex.Pattern

/**
 * Equality with this value drives the "today" label in getWeekDayCommaMonthDayOfMonth.
 */
val today: LocalDate by lazy { LocalDate.now() }
val tomorrow: LocalDate by lazy { LocalDate.now().plusDays(1) }
val calendarDateFormatter by lazy { SimpleDateFormat(YYYY_MM_DD, Locale.US) }
val usCalendarFormatter by lazy { SimpleDateFormat(EEEE_MMM_DD_YYYY, Locale.US) }
/**
 * Current time in milliseconds, captured once on first read.
 */
val todayInMilliseconds by lazy { Calendar.getInstance().timeInMillis }
val oneDayInMilliseconds by lazy { 24 * 60 * 60 * 1000 }
/**
 * One day, 86,400,000 ms, after that captured moment.
 */
val tomorrowBaseDate by lazy { todayInMilliseconds + oneDayInMilliseconds }

/**
 * Builds text such as "Friday,March 15th at", with no space after the comma. The weekday is
 * swapped for the capitalized "today" or "tomorrow" resource when the date equals those cached
 * dates. Names follow the default locale.
 */
fun getWeekDayCommaMonthDayOfMonth(dateTime: LocalDate): StringBuilder {
    val dayOfMonth = dateTime.dayOfMonth
    val weekDay = when (dateTime) {
        today -> StringHelper.getStringFromResource(R.string.today).capitalize()
        tomorrow -> StringHelper.getStringFromResource(R.string.tomorrow).capitalize()
        else -> dateTime.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
    }
    return StringBuilder(weekDay).append(COMMA)
            .append(dateTime.month.getDisplayName(TextStyle.FULL, Locale.getDefault())).append(SPACE)
            .append(dayOfMonth).append(determineSuffixBasedOn(dayOfMonth)).append("$SPACE$AT")
}

/**
 * 11 to 13 are checked before the last digit, so 12 gives "th" while 22 gives "nd" and 23 gives
 * "rd".
 */
fun determineSuffixBasedOn(dayOfMonth: Int) = when {
    dayOfMonth in 11..13 -> "th"
    dayOfMonth % 10 == 1 -> "st"
    dayOfMonth % 10 == 2 -> "nd"
    dayOfMonth % 10 == 3 -> "rd"
    else -> "th"
}

fun getWeekDay(date: Date): String = SimpleDateFormat("EEE", Locale.US).format(date)

fun getDayValue(date: Date): String = SimpleDateFormat("dd", Locale.US).format(date)

fun getMonthName(date: Date): String = SimpleDateFormat("MMMM yyyy", Locale.US).format(date)

/**
 * Produces month, day and year with two-digit month and day, e.g. March 5, 2024 with "/" gives
 * "03/05/2024".
 */
fun CalendarDay.formatWithSeparator(separator: String): String {
    return getAsDoubleCharString(date.monthValue) + separator +
            getAsDoubleCharString(date.dayOfMonth) + separator +
            date.year
}

fun getAsDoubleCharString(value: Int): String = if(value > 9) "$value" else "0$value"

fun getFormattedDate(date: Date): String = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date)

fun getMonthAndYearAsString(date: Date): String = SimpleDateFormat("MM yyyy", Locale.US).format(date)

/**
 * Formats the date as "MM yyyy" and splits it on the space, so "03 2024" becomes
 * YearMonth.of(2024, 3). A null date gives null.
 */
fun getDateAsYearMonth(date: Date?): YearMonth? {
    return if (date == null) null
    else {
        getMonthAndYearAsString(date).split(" ").run {
            if (this.size > 1) {
                YearMonth.of(get(1).toInt(), get(0).toInt())
            } else null
        }
    }
}

/**
 * Stepping back a month first and then setting day 1 means March 31 lands on February 1. The time
 * of day from the input is kept.
 */
fun previousMonthFirstDay(date: Date): Date {
    val currentDate = Calendar.getInstance()
    currentDate.time = date
    currentDate.add(Calendar.MONTH, -1)
    currentDate.set(Calendar.DAY_OF_MONTH, 1)
    return currentDate.time
}

fun nextMonthFirstDay(date: Date): Date {
    val currentDate = Calendar.getInstance()
    currentDate.time = date
    currentDate.add(Calendar.MONTH, 1)
    currentDate.set(Calendar.DAY_OF_MONTH, 1)

    return currentDate.time
}

/**
 * True when both dates fall on the same calendar day, whatever their times.
 */
fun simpleDateForComparison(date1: Date, date2: Date): Boolean {
    val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    return formatter.format(date1) == formatter.format(date2)
}

/**
 * @param startYear Earliest accepted year
 * @param yearsToAdd Number of years after the current year that are still accepted; when 0, only past dates are accepted
 */
fun validateDate(date: String, startYear: Int = 1900, yearsToAdd: Int = 0 /*Years range + past time */): Boolean {
    var vaa = false
    val pat = Pattern.compile(DATE_PATTERN)
    val mat = pat.matcher(date)

    val c = Calendar.getInstance()
    val sdf = SimpleDateFormat(DATE_FORMAT_MMDDYYYY, Locale.US)
    sdf.isLenient = false // this is required otherwise the date validation will not work
    // The regex only checks shape and ranges such as day 01 to 31. The strict parse then rejects
    // impossible dates such as 02/30/2024 by throwing, which leaves the result false.
    if (mat.matches()) {
        try {
            c.time = sdf.parse(date) ?: Date()
            val year = c.get(Calendar.YEAR)
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)

            // With yearsToAdd 0 the date must also lie before now. Otherwise only the year window
            // counts, e.g. startYear 1900, current year 2024 and yearsToAdd 2 accept 1900 through
            // 2026.
            if (yearsToAdd == 0) {
                if (c.time < Calendar.getInstance().time) {
                    if (startYear <= year && year < (currentYear + yearsToAdd + 1)) {
                        vaa = true
                    }
                }
            } else {
                if (startYear <= year && year < (currentYear + yearsToAdd + 1)) {
                    vaa = true
                }
            }
        } catch (e: ParseException) {
            // Invalid date pass
        }
    }
    return vaa
}

/**
 * Returns true if the entered date lies more than minGapDays before today
 * (days are approximated with 30-day months and 360-day years).
 */
fun validateDateWithRange(date: String, minGapDays: Int = 180): Boolean {
    var vaa = false
    val pat = Pattern.compile(DATE_PATTERN)
    val mat = pat.matcher(date)

    val c = Calendar.getInstance()
    val sdf = SimpleDateFormat(DATE_FORMAT_MMDDYYYY, Locale.US)
    sdf.isLenient = false // this is required otherwise the date validation will not work
    if (mat.matches()) {
        try {
            val cMatches = Calendar.getInstance()
            cMatches.time = sdf.parse(date) as Date
            // Both dates are turned into approximate day counts. Example: today 07/01/2024 gives
            // 2024*360+7*30+1 and 01/01/2024 gives 2024*360+1*30+1, a gap of 180, which is not
            // above the default 180, so the result is false.
            if ((c.get(Calendar.YEAR) * 360 + (c.get(Calendar.MONTH) + 1) * 30
                        + c.get(Calendar.DAY_OF_MONTH)) -
                (cMatches.get(Calendar.YEAR) * 360 + (cMatches.get(Calendar.MONTH) + 1) * 30
                        + cMatches.get(Calendar.DAY_OF_MONTH)) > minGapDays
            ) {
                vaa = true
            }
        } catch (e: ParseException) {
            // Invalid date pass
        }
    }
    return vaa
}

//format MM/dd/yyyy
fun getAge(date: String): Int {
    val calendarDOB = Calendar.getInstance()
    val today = Calendar.getInstance()
    val sdf = SimpleDateFormat(DATE_FORMAT_MMDDYYYY, Locale.US)
    sdf.isLenient = false
    try {
        calendarDOB.time = sdf.parse(date) ?: Date()
        val monthDOB = calendarDOB.get(Calendar.MONTH)
        val dayDOB = calendarDOB.get(Calendar.DAY_OF_MONTH)
        val yearDOB = calendarDOB.get(Calendar.YEAR)
        val year = today.get(Calendar.YEAR)
        val currentMonth = today.get(Calendar.MONTH)
        val currentDayOfMonth = today.get(Calendar.DAY_OF_MONTH)
        var age = year - yearDOB
        // Age is decremented only when this year's birthday is still ahead. Example: born
        // 05/20/2000 and today 05/10/2024 gives 24, then 23 because day 20 is after day 10.
        if (currentMonth <= monthDOB && (monthDOB == currentMonth && dayDOB > currentDayOfMonth || currentMonth < monthDOB)) {
            age--
        }
        return age
    } catch (e: Exception) {
        Log.d(
                DateUtils::class.java.simpleName,
                e.message ?: "getAge() failed parsing."
        )
    }
    // Reached only when parsing threw, so unparseable input yields age 0.
    return 0
}

fun isDate1BeforeDate2(date1String: String?, date2String: String?): Boolean {
    val d1 = getDate("MM/dd/yyyy", date1String)
    val d2 = getDate("MM/dd/yyyy", date2String)

    // Either string being null or unparseable makes the result false.
    return d1 != null && d2 != null && d1 < d2
}

fun accessibilityDateItem(date: Date): String =
        SimpleDateFormat("dd EEEE MMMM yyyy", Locale.US).format(date)

fun getStringDate(date: Date): String = SimpleDateFormat(YYYY_MM_DD, Locale.US).format(date)

/**
 * Builds yyyyMMdd text, e.g. 2024-03-05 gives "20240305". This matches YYYY_MM_DD, so
 * getDateOrToday can parse it back.
 */
fun getStringDate(calendarDay: CalendarDay): String {
    return calendarDay.date.run {
        year.toString() + this.monthValue.toStringWithLeadingZeroIfLesserThanTen() +
                calendarDay.date.dayOfMonth.toStringWithLeadingZeroIfLesserThanTen()
    }
}
/**
 * Falls back to the current moment when the day is null or its text fails to parse.
 */
fun getDateOrToday(calendarDay: CalendarDay?): Date {
    return if (calendarDay == null) {
        Date()
    } else {
        getDate(YYYY_MM_DD, getStringDate(calendarDay)) ?: Date()
    }
}

fun Int.toStringWithLeadingZeroIfLesserThanTen(): String {
    return if (this >= 10) {
        "$this"
    } else {
        "0$this"
    }
}

fun getStringDateTimeString(formatStr : String , date: Date): String? =
        SimpleDateFormat(formatStr, Locale.US).run {
            try { format(date) } catch (e: Exception) { null }
        }

/**
 * Returns null both for null input and for any parse failure.
 */
fun getDate(formatStr: String, dateStr: String?): Date? =
        SimpleDateFormat(formatStr, Locale.US).run {
            try { dateStr?.run { parse(this) } } catch (e: Exception) { null }
        }

/**
 * Minutes since midnight in the default time zone, e.g. 14:30 gives 870.
 */
fun getTimeInMinutesOnDate(date: Date): Int {
    val calendar = GregorianCalendar()
    calendar.time = date
    return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
}

/**
 * "125" gives "02:05:00.000". Null or non-numeric input gives an empty string.
 */
fun getTimeStringFromMinutes(timeInMinutes: String?): String {
    return if (timeInMinutes == null) ""
    else {
        val hours = (timeInMinutes.toLongOrNull() ?: return "") / 60
        val remainingMinutes = (timeInMinutes.toLongOrNull() ?: return "") % 60
        "${"%02d".format(hours)}:${"%02d".format(remainingMinutes)}:00.000"
    }
}

/**
 * Uses find rather than a full match, so the first MM/dd/yyyy run anywhere in the text is
 * reordered, e.g. "03/15/2024" gives "2024-03-15". No match gives null.
 */
fun reformatAnswerDate(dateStr: String): String? {
    val regex = Regex("(\\d\\d)/(\\d\\d)/(\\d\\d\\d\\d)")
    val result = regex.find(dateStr)
    return result?.destructured?.let { (month, day, year) -> "$year-$month-$day" }
}

/**
 * Formats the date for display, replacing the day of the week with "today" or "tomorrow" where it applies.
 * Returns an empty string for null or empty input.
 */
fun String?.getContextualFormattedDate(): String {
    // Input is expected as yyyyMMdd, e.g. "20240315" gives "Friday, Mar 15, 2024", or "Today, Mar
    // 15, 2024" when that is the current date.
    return if (!this.isNullOrEmpty()) {
        val date = calendarDateFormatter.parse(this)
        var simpleFormattedStringDate = date?.run {
            usCalendarFormatter.format(this)
        }
        val todayFormatted = calendarDateFormatter.format(Date())
        val tomorrowFormatted = calendarDateFormatter.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.time)

        if (todayFormatted.equals(this, ignoreCase = true)) {
            simpleFormattedStringDate = simpleFormattedStringDate?.let { replaceDayOfWeekWithToday(it) }
        } else if (tomorrowFormatted.equals(this, ignoreCase = true)) {
            simpleFormattedStringDate = simpleFormattedStringDate?.let { replaceDayOfWeekWithTomorrow(it) }
        }
        simpleFormattedStringDate ?: ""
    } else {
        ""
    }
}

private fun replaceDayOfWeekWithToday(date: String): String {
    // The day name is the text before the first comma, and every occurrence of it is replaced.
    val dayName = date.split(",").first()
    return date.replace(dayName,  StringHelper.getStringFromResource(R.string.today).capitalize(), ignoreCase = false)
}

private fun replaceDayOfWeekWithTomorrow(date: String): String {
    val dayName = date.split(",").first()
    return date.replace(dayName,  StringHelper.getStringFromResource(R.string.tomorrow).capitalize(), ignoreCase = false)
}

private const val AT = "at"
const val COMMA = ","
const val D365_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"
const val DATE_FORMAT_MMDDYYYY = "MM/dd/yyyy"
/**
 * Month 01 to 12, day 01 to 31 and a four-digit year. It does not check per-month day counts.
 */
const val DATE_PATTERN = "^(0[1-9]|1[0-2])/(1[0-9]|0[1-9]|3[0-1]|2[0-9])/[0-9]{4}$"
const val EEEE_MMM_DD_YYYY = "EEEE, MMM dd, yyyy"
const val E_MMM_DD_HH_MM_SS_Z_YYYY = "E MMM dd HH:mm:ss z yyyy"
const val SPACE = " "
const val YYYY_MM_DD = "yyyyMMdd"
