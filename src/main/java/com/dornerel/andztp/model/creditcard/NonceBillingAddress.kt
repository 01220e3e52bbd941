/*
 * Holds an address both as a single formatted string and as separate parts, along with a type and
 * a primary flag, and every field is nullable.
 */
package com.dornerel.andztp.model.creditcard

data class NonceBillingAddress(
    val country: String?,
    val formatted: String?,
    val locality: String?,
    val postalCode: String?,
    val primary: Boolean?,
    val region: String?,
    val streetAddress: String?,
    val type: String?
)
