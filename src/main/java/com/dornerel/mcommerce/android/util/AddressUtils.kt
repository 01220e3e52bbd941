package com.dornerel.mcommerce.android.util

/** Addresses as screen readers should say them. */
object AddressUtils {

    private val ABBREVIATIONS = mapOf(
        "st" to "Street", "ave" to "Avenue", "blvd" to "Boulevard", "rd" to "Road", "dr" to "Drive",
        "ln" to "Lane", "ct" to "Court", "pl" to "Place", "hwy" to "Highway", "pkwy" to "Parkway",
        "sq" to "Square", "ste" to "Suite", "apt" to "Apartment",
        "n" to "North", "s" to "South", "e" to "East", "w" to "West",
        "ne" to "Northeast", "nw" to "Northwest", "se" to "Southeast", "sw" to "Southwest"
    )

    /**
     * The address with street abbreviations spelled out and the zip code's digits read one by one,
     * e.g. "12 Oak St, Reno, NV 89501" -> "12 Oak Street, Reno, NV 8 9 5 0 1".
     */
    @JvmStatic
    fun getContentDescriptionForAddress(address: String?): String {
        if (address.isNullOrBlank()) return ""
        return Regex("[A-Za-z]+\\.?|\\d{5}(-\\d{4})?(?=\\s*$)").replace(address) { match ->
            val word = match.value
            when {
                word.first().isDigit() -> word.filter { it.isDigit() }.toList().joinToString(" ")
                word.length == 2 && Regex("\\s+\\d{5}(-\\d{4})?\\s*").matches(address.substring(match.range.last + 1)) -> word
                else -> ABBREVIATIONS[word.trimEnd('.').lowercase()] ?: word
            }
        }
    }
}
