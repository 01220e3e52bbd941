package unnamed

import android.util.Patterns

/** Text helpers of the form fields: masks typed input and checks email and US phone entries. */
object TextUtils {

    /**
     * The mask's separator characters (anything but a letter or digit placeholder) that start at
     * [position], e.g. "/" for mask "MM/DD" at position 2; "" when [position] is a placeholder or
     * lies past the mask, so the caller stops inserting once the text matches the mask.
     */
    @JvmStatic
    fun editTextLoopToNextChar(mask: String, position: Int): String {
        if (position < 0) return ""
        val separators = StringBuilder()
        var index = position
        while (index < mask.length && !mask[index].isLetterOrDigit()) {
            separators.append(mask[index])
            index++
        }
        return separators.toString()
    }

    /** True for an address of the form name@domain.tld. */
    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /** True for a 10-digit US number, formatting and a leading country code 1 aside. */
    @JvmStatic
    fun isValidUSphoneNum(phone: String?): Boolean {
        val digits = phone.orEmpty().filter { it.isDigit() }.let { if (it.length == 11 && it.startsWith("1")) it.drop(1) else it }
        return digits.length == 10 && digits[0] != '0' && digits[0] != '1'
    }
}
