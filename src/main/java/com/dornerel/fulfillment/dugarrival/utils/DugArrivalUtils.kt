package com.dornerel.fulfillment.dugarrival.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Set when the alternate pickup person form was saved, until the order screen reports it. */
var savedAltPickUpFrom: Boolean = false

/** This text read as a time or date in pattern ("HH:mm"...), or null when it does not match. */
fun String.convertToDate(pattern: String): Date? = try {
    SimpleDateFormat(pattern, Locale.US).parse(this)
} catch (e: ParseException) {
    null
}

/** This date written in pattern ("h:mm a" gives "9:30 AM"). */
fun Date.formatToString(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(this)

/** Shows drawable in this image view. */
fun ImageView.setDrawable(drawable: Drawable) {
    setImageDrawable(drawable)
}
