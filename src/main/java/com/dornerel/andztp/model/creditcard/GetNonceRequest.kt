/*
 * Combines a NonceAccount, an fdCustomerId and a NonceReferenceToken, and each of the three may be
 * null.
 */
package com.dornerel.andztp.model.creditcard

data class GetNonceRequest(
    val account: NonceAccount?,
    val fdCustomerId: String?,
    val referenceToken: NonceReferenceToken?
)
