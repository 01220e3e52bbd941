package com.gg.uma.extension

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import java.io.File
import java.security.MessageDigest
import java.text.NumberFormat
import java.util.Locale

/**
 * Lowercase this string and check whether it [contains] an other string
 */
@Suppress("unused")
fun String.containsAndNotEmpty(other:String):Boolean{
    // An empty other is contained in any receiver, so this returns true for it.
    return toLowerCase(Locale.US)
        .contains(other, ignoreCase = true)
}

fun SpannableString.color(context: Context, color: Int, start: Int, end: Int): SpannableString {
    // start and end must lie within the text, or setSpan throws IndexOutOfBoundsException.
    // Returning this allows chaining.
    setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, color)),
        start, end, 0
    )
    return this
}

fun String.getFileNameFromPath(path: String): String {
    var imageName = File(path).name
    // Only the last extension is dropped, so "/x/a.tar.gz" gives "a.tar". A name whose first
    // character is a dot, like ".env", is kept whole.
    if (imageName.indexOf(".") > 0) {
        imageName = imageName.substring(0, imageName.lastIndexOf("."))
    }

    return imageName
}

/**
 * Converts a double value to a US-formatted currency string.
 *
 * Example:
 * ```
 * val formatted = 0.0.priceFormat(12.5) // "$12.50"
 * println(formatted)                    // Output: $12.50
 * ```
 */
fun Double.priceFormat(priceValue: Double): String {
    // Locale.US puts the dollar sign first and uses two fraction digits.
    return NumberFormat.getCurrencyInstance(Locale.US)
        .format(priceValue)
}

/**
 * Extension function to check if an ArrayList<String> contains a specific string,
 * with optional case-insensitive comparison.
 *
 * @param s The string to search for in the list.
 * @param ignoreCase Whether the comparison should ignore case. Default is false.
 * @return True if the string is found, false otherwise.
 */
fun ArrayList<String>.contains(s: String, ignoreCase: Boolean = false): Boolean {
    return this.any { it.equals(s, ignoreCase) }
}

/**
 * Replaces the first occurrence of [regex] (matched as a literal string) with one or more replacement strings.
 *
 * If multiple replacement strings are provided, each one is applied sequentially: the result of the first replacement
 * becomes the input for the next.
 *
 * @param regex The literal text to find and replace.
 * @param replacementStr One or more replacement strings.
 * @return A new string with the first occurrence replaced based on the provided replacements.
 */
fun String.replaceFirstForEach(regex: String, vararg replacementStr: String): String {
    var result: String? = null
    // Empty replacements are skipped, and if every one is empty or none is given the result is ""
    // rather than the receiver. For example, "a-b-c" with "-", "+", "*" gives "a+b*c".
    replacementStr.forEach {
        if (it.isNotEmpty()) {
            result = (result?: this).replaceFirst(regex, it)
        }
    }
    return result ?: ""
}

/** [String.replaceFirstForEach] of [text], for callers that pass the text and the replacements as arguments. */
@JvmName("replaceFirstForEachOf")
fun replaceFirstForEach(text: String, regex: String, replacementStr: Array<String>): String =
    text.replaceFirstForEach(regex, *replacementStr)

fun String.containsSupSubTags(): Boolean {
    // Only lowercase tags without attributes match, whether opening or closing.
    val regex = Regex("</?sup>|</?sub>")
    return regex.containsMatchIn(this)
}

@Suppress("unused")
fun String.beaconId(beaconKey: String): String {
    var result = ""
    if (isNotEmpty()) {
        // The key is kept, so "xKEY1".beaconId("KEY") gives "KEY1". An empty key returns the whole
        // string.
        val index = this.indexOf(beaconKey)
        if (index != -1) {
            result = this.substring(index)
        }
    }
    return result
}

@Suppress("unused")
fun String.beaconIdWithoutPrefixOfBeaconKey(beaconKey: String): String {
    var result = ""
    if (isNotEmpty()) {
        val newValue = substringAfter(beaconKey, missingDelimiterValue = this)
        // Equality with the receiver means the key is absent, which yields "". Text before the
        // first key is dropped.
        if (newValue != this) {
            result = beaconKey + newValue
        }
    }
    return result
}

fun String.beaconIdWithoutKey(beaconKey: String): String {
    var result = ""
    if (isNotEmpty()) {
        val newValue = this.substringAfter(beaconKey, missingDelimiterValue = this)
        // For example, "xKEY1" with "KEY" gives "1". An absent or empty key gives "".
        if (newValue != this) {
            result = newValue
        }
    }
    return result
}

fun String.isValidWithLetters(): Boolean {
    // At least one ASCII letter is required after optional leading digits, so "12ab3" passes while
    // "123" and "" fail.
    return Regex("^\\d*[a-zA-Z][a-zA-Z0-9]*$").matches(this)
}

fun String.removeSpecialCharacters(): String {
    // Non-ASCII letters, tabs and newlines are also removed.
    return this.replace(Regex("[^a-zA-Z0-9 ]"), "")
}

fun String.replaceMultipleWhiteSpaces(replaceWith: String = "-"): String {
    // Every whitespace run is replaced, even a single or leading space, so " a  b" gives "-a-b".
    return this.replace(Regex("\\s+"), replaceWith)
}

fun String.sha256(): String {
    return hashString(this, "SHA-256")
}

/**
 * Extension function to concatenate the current String with a separator only if the current string is not blank
 * and at least one string in [stringList] is not blank.
 *
 * @param separator The separator to add after the current string.
 * @param stringList The list of strings to check for emptiness.
 * @return The current string plus [separator] if some string in the list is non-blank; the current string alone
 * if all are blank; an empty string if the current string is null or blank.
 *
 * Example:
 * "Hello".addSeparatorBeforeNextString("-", listOf("World", "")) returns "Hello-"
 * "Hello".addSeparatorBeforeNextString("", listOf("", "")) returns "Hello"
 * "".addSeparatorBeforeNextString("-", listOf("World", "")) returns ""
 */
fun String?.addSeparatorBeforeNextString(separator: String, stringList: List<String>): String {

    // Return empty if current string is null or blank
    val nonBlankCurrentString = this?.takeIf { it.isNotBlank() } ?: return ""

    // An empty list also gives no separator, since all is true for it.
    val sep = if (stringList.all { it.isNullOrBlank() }) "" else separator
    return nonBlankCurrentString + sep
}

private fun hashString(input: String, algorithm: String): String {
    return MessageDigest
        .getInstance(algorithm)
        .digest(input.toByteArray())
        .fold("", { str, it -> str + "%02x".format(it) })
}

/**
 * Removes every “:00” sequence from the string.
 *
 * If the receiver is `null`, returns an empty string.
 *
 * Example:
 * ```
 * val raw: String? = "12:00"
 * val cleaned = raw.removeTrailingZeros()
 * // "12"
 *
 * val another: String? = "03:005"
 * val cleanedAnother = another.removeTrailingZeros()
 * // "035"
 *
 * val none: String? = null
 * val cleanedNone = none.removeTrailingZeros()
 * // ""
 * ```
 *
 * @receiver The original string, possibly `null`.
 * @return A copy of the string with every occurrence of “:00” removed, or an empty string if receiver is null.
 */
fun String?.removeTrailingZeros(): String {
    return this?.replace(":00","") ?: ""
}

/**
 * Checks whether this nullable String is not null and not empty.
 *
 * @receiver The string to check, or null.
 * @return true if the string is not null and not empty (""), false otherwise.
 */
fun String?.isNotNullOrEmpty(): Boolean {
    // A blank string such as " " counts as not empty.
    return !this.isNullOrEmpty()
}

@Suppress("unused")
fun String?.isNotNullOrEmptySafeCheck(): Boolean {
    return !this.isNullOrEmpty()
}

/**
 * Truncates the string if it is longer than [length],
 * returning the first [length] characters plus [trailing],
 * or the original string if no truncation is needed.
 *
 * @param length The maximum length of the string.
 * @param trailing The string to append after truncation. Default is "…".
 * @return The truncated string (with trailing) or the original.
 *
 * Example:
 * ```
 * val shortText = "Hello"
 * println(shortText.truncate(16))
 * // Output: Hello
 *
 * val longText = "Hello Brother Random Flower."
 * println(longText.truncate(16))
 * // Output: Hello Brother Ra…
 *
 * val customText = "Hello Brother Random Flower."
 * println(customText.truncate(16, "..."))
 * // Output: Hello Brother Ra...
 * ```
 */
fun String.truncate(length: Int, trailing: String = "…"): String {
    // The result can exceed length by the size of trailing. A negative length makes take throw
    // IllegalArgumentException.
    return if (this.length <= length) {
        this
    } else {
        this.take(length) + trailing
    }
}
