/*
 * Bundles the three strings for a nonce enrollment, none of which may be null.
 */
package com.dornerel.andztp.model.creditcard

data class NonceEnrollmentRequest(
    val OAuthToken: String,
    val fdCustomerId: String,
    val nonceToken: String
)
