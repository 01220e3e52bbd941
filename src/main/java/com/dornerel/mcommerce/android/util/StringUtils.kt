package com.dornerel.mcommerce.android.util

import android.content.Context
import android.util.Patterns
import com.dornerel.coreui.util.Banners
import java.util.Locale

/** Text helpers: phone numbers and e-mail addresses as typed, names, banner names in URLs. */
object StringUtils {

    /** The digits of a phone number as typed, e.g. "(925) 555-0101" -> "9255550101". */
    @JvmStatic
    fun getNumbersOnlyFromPhoneNumber(phoneNumber: String?): String = phoneNumber.orEmpty().filter { it.isDigit() }

    /**
     * A ten-digit number as "(925) 555-0101" (a leading country code 1 is dropped); other numbers
     * are returned as given, "" for none.
     */
    @JvmStatic
    fun formatPhoneNumber(phoneNumber: String?): String {
        if (phoneNumber == null) return ""
        val digits = getNumbersOnlyFromPhoneNumber(phoneNumber).let {
            if (it.length == PHONE_DIGITS + 1 && it.startsWith("1")) it.substring(1) else it
        }
        if (digits.length != PHONE_DIGITS) return phoneNumber
        return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6)
    }

    /** The phone number without its formatting: its digits. */
    @JvmStatic
    fun getUnformattedPhoneNumber(phoneNumber: String?): String = getNumbersOnlyFromPhoneNumber(phoneNumber)

    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** A ten-digit (North American) phone number, formatting ignored. */
    @JvmStatic
    fun isValidNumber(phoneNumber: String?): Boolean = getNumbersOnlyFromPhoneNumber(phoneNumber).length == PHONE_DIGITS

    /** The area code (first digit) is not 0 or 1. */
    @JvmStatic
    fun isValidNumberArea(phoneNumber: String?): Boolean =
        getNumbersOnlyFromPhoneNumber(phoneNumber).firstOrNull()?.let { it != '0' && it != '1' } ?: false

    /** The exchange code (fourth digit) is not 0 or 1. */
    @JvmStatic
    fun isValidNumberDay(phoneNumber: String?): Boolean =
        getNumbersOnlyFromPhoneNumber(phoneNumber).getOrNull(3)?.let { it != '0' && it != '1' } ?: false

    /** The English ordinal suffix of day-of-month [day]: 1 -> "st", 2 -> "nd", 3 -> "rd", 11..13 -> "th". */
    @JvmStatic
    fun getDayOfMonthSuffix(day: Int): String = when {
        day in 11..13 -> "th"
        day % 10 == 1 -> "st"
        day % 10 == 2 -> "nd"
        day % 10 == 3 -> "rd"
        else -> "th"
    }

    /** "jANE doe" -> "Jane Doe". */
    @JvmStatic
    fun toTitleCase(text: String?): String =
        text.orEmpty().split(" ").joinToString(" ") { word ->
            word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }

    /**
     * The URL with the default banner's name (in which shared links are written) replaced by the
     * name of the banner the program runs for; its alternative name when [alternateBannerName].
     */
    @JvmStatic
    @JvmOverloads
    fun replaceBannerName(context: Context, url: String?, alternateBannerName: Boolean = false): String? {
        if (url == null) return null
        val current = Banners.currentBanner
        val name = context.getString(if (alternateBannerName) current.alternativeBannerName else current.bannerName)
        val defaultName = context.getString(Banners.SAFEWAY.bannerName)
        return url.replace(defaultName, name, ignoreCase = true)
    }

    private const val PHONE_DIGITS = 10
}
