/*
 * Forms the account part of GetNonceRequest from a NonceCredit and a type string, and both may be
 * null.
 */
package com.dornerel.andztp.model.creditcard

data class NonceAccount(
    val credit: NonceCredit?,
    val type: String?
)
