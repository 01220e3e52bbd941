/*
 * Wraps an ack, a nested Data record with the token and key fields, and an optional list of Error.
 */
package com.dornerel.andztp.model.creditcard

import com.dornerel.andztp.model.Error

data class FDTokenAndKeyResponse(
    val ack: String?,
    val data: Data?,
    val errors: List<Error>?
)
