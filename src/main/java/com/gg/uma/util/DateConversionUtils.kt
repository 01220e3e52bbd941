/*
 * Date helpers: one shifts a Date by whole days through a Calendar in the default time zone, and
 * one reformats yyyy-MM-dd strings for display.
 */
package com.gg.uma.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.incrementDay(numberOfDays: Int): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal.add(Calendar.DATE, numberOfDays)
    return cal.time
}

fun String?.toMMMDYYYYFormat(): String {
    return if (this.isNullOrBlank()) {
        ""
    } else {
        try {
        val incomingFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val outGoingFormatter = SimpleDateFormat("MMM. d, yyyy", Locale.US)
        // The output is an abbreviated US month, a period, an unpadded day and the year. Null,
        // blank or unparsable input yields an empty string.
        incomingFormatter.parse(this)?.let { outGoingFormatter.format(it) }.orEmpty()
        }catch (ex:ParseException){
            ""
        }
    }
}
