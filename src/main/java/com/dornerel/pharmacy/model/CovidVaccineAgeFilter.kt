/*
 * Fixed age-range labels as compile-time string constants, with EMPTY_AGE as the no-age value.
 */
package com.dornerel.pharmacy.model

const val AGE_FIVE_PLUS_COVID_VACCINE = "Ages 5+"
const val AGE_SIX_PLUS_COVID_VACCINE = "Ages 6+"
const val AGE_THREE_PLUS_COVID_VACCINE = "Ages 3+"
const val AGE_TWELVE_PLUS_COVID_VACCINE = "Ages 12+"
const val AGE_EIGHTEEN_PLUS_COVID_VACCINE = "Ages 18+"
const val EMPTY_AGE = ""
