/*
 * Carries an optional result string and a list of error strings, both defaulting to null.
 */
package com.dornerel.pharmacy.model

data class XApiError(
    val result: String? = null,
    val errors: List<String>? = null
)
