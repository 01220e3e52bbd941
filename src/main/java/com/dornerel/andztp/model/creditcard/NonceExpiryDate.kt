/*
 * Holds card expiry month and year as nullable strings, not numbers.
 */
package com.dornerel.andztp.model.creditcard

data class NonceExpiryDate(
    val month: String?,
    val year: String?
)
