package com.dornerel.authenticator.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Text checks and spans shared by the sign-in, registration and profile screens.
 */
object StringUtils {

    private const val LEARN_MORE = "Learn more"
    private const val HTTP = "http://"
    private const val HTTPS = "https://"
    private val PHONE_FORMATTING = Regex("[\\s()\\-.+]")
    private val US_PHONE = Regex("^1?\\d{10}$")

    /**
     * Called when the clickable part of a span built here is tapped.
     */
    interface OnClickCallBack {
        fun onItemClick()
    }

    /**
     * True when email has the form of an email address.
     */
    fun validateEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Same check as validateEmail, for a value that may be missing; null is not valid.
     */
    fun isValidEmail(email: String?): Boolean = !email.isNullOrBlank() && validateEmail(email.trim())

    /**
     * True when text has from min to max characters, both included.
     */
    fun isValidLength(text: String, min: Int, max: Int): Boolean = text.length in min..max

    /**
     * Checks one part of a ten-digit US number: the digit at index, the first of the area code (0)
     * or of the exchange (3), may not be 0 or 1. Formatting characters are ignored.
     */
    fun isValidUSANumber(number: String, index: Int): Boolean {
        val digits = removePhoneNumberFormatting(number)
        if (index < 0 || index >= digits.length) return false
        val digit = digits[index]
        return digit.isDigit() && digit != '0' && digit != '1'
    }

    /**
     * True when value, stripped of spaces, brackets, dashes, dots and plus signs, is a US phone
     * number of ten digits, optionally led by the country code 1.
     */
    fun isPhoneNumber(value: String?): Boolean =
        value != null && US_PHONE.matches(removePhoneNumberFormatting(value))

    /**
     * Removes spaces, brackets, dashes, dots and plus signs, so "(555) 010-0199" becomes
     * "5550100199".
     */
    fun removePhoneNumberFormatting(phoneNumber: String): String = phoneNumber.replace(PHONE_FORMATTING, "")

    /**
     * Turns a link text into an address: text that already starts with a scheme is kept, any
     * other text gets https:// in front.
     */
    fun webUrl(patternString: String): String {
        val trimmed = patternString.trim()
        return if (trimmed.startsWith(HTTP, true) || trimmed.startsWith(HTTPS, true)) trimmed else HTTPS + trimmed
    }

    /**
     * Opens url in the browser. Nothing happens when no app can show it.
     */
    fun openWebPage(url: String, activity: FragmentActivity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no browser on the device
        }
    }

    /**
     * Shows textToConvertSpannable in outputTextView, with its "Learn more" part coloured with
     * textColorResId and made clickable through onClickCallBack.
     */
    fun spannableDisclaimerText(
        mActivity: Activity,
        textToConvertSpannable: String,
        outputTextView: TextView,
        textColorResId: Int,
        onClickCallBack: OnClickCallBack?
    ) {
        spannableDisclaimerText(
            context = mActivity, string = textToConvertSpannable, textView = outputTextView,
            compatColor = textColorResId, callBack = onClickCallBack
        )
    }

    /**
     * Shows string in textView. The phone number, when given and found in the text, is set in bold
     * with the colour compatColor. With a callBack, the "Learn more" part of the text gets the same
     * colour and calls it when tapped.
     */
    fun spannableDisclaimerText(
        context: Context,
        string: String,
        textView: TextView,
        phoneNumber: String? = null,
        compatColor: Int,
        callBack: OnClickCallBack? = null
    ) {
        val spannable = SpannableString(string)
        val color = ContextCompat.getColor(context, compatColor)
        if (!phoneNumber.isNullOrEmpty()) {
            val start = string.indexOf(phoneNumber)
            if (start >= 0) {
                val end = start + phoneNumber.length
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        if (callBack != null) {
            val start = string.indexOf(LEARN_MORE, ignoreCase = true)
            if (start >= 0) {
                val end = start + LEARN_MORE.length
                spannable.setSpan(OtpInfoCallbackSpan(callBack), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        textView.text = spannable
    }
}
