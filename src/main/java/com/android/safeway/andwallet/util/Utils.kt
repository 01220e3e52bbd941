package com.android.safeway.andwallet.util

import java.math.RoundingMode

/**
 * Helpers of the wallet screens.
 */
object Utils {

    /**
     * The amount with exactly two decimals, rounded half up: "12.5" gives "12.50", "3.456" gives
     * "3.46". A value that is not a number comes back unchanged.
     */
    fun getValueUptoTwoDecimalDigits(value: String): String =
        value.trim().toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.toPlainString() ?: value

    /** text with its first letter upper-cased. */
    @JvmStatic
    fun capitalized(text: String): String = text.replaceFirstChar { it.uppercase() }

    /** True when there is no value. */
    @JvmStatic
    fun isNull(value: Any?): Boolean = value == null
}
