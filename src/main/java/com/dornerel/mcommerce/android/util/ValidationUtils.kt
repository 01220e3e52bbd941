/*
 * Validates a phone number and returns null when it passes every check, or false with an error
 * message for the first check that fails.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.R

fun isValidPhoneNumber(phoneNumber: String): Pair<Boolean, String>? {
    if (phoneNumber.trim().isNotEmpty()) {
        StringUtils.getUnformattedPhoneNumber(phoneNumber.trim())
    }
    // Checks run in order, so a number that fails both the format and area checks reports the
    // general error text.
    return when {
        !StringUtils.isValidNumber(phoneNumber) -> {
            Pair(false, BannerUtils.getString(R.string.account_phone_number_error_text))
        }
        !StringUtils.isValidNumberArea(phoneNumber) -> {
            Pair(false, BannerUtils.getString(R.string.account_phone_number_error_area_text))
        }
        !StringUtils.isValidNumberDay(phoneNumber) -> {
            Pair(false, BannerUtils.getString(R.string.account_phone_number_error_text))
        }
        else -> null
    }
}
