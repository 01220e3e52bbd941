/*
 * Wraps an enrollment reply: acknowledgement text, account data and any errors, each nullable.
 */
package com.dornerel.andztp.model.creditcard

import com.dornerel.andztp.model.Error

data class NonceEnrollmentResponse(
    val ack: String?,
    val data: NonceData?,
    val errors: List<Error>?
)
