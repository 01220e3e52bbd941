/*
 * Carries the account id found in an enrollment response's data field, which may be null.
 */
package com.dornerel.andztp.model.creditcard

data class NonceData(
    val fdAccountId: String?
)
