package com.dornerel.mcommerce.android.model

/** Values the cart rows compare against. */
object CartConstants {
    /** displayType of items sold by estimated weight. */
    const val DISPLAY_TYPE_EST = 3

    /** The ".0" a whole number gets when written from a decimal. */
    const val DECIMAL_POINT_ZERO = ".0"
}
