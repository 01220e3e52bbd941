/*
 * Holds an ack, data as a plain string, a message and an optional list of Error, and each of these
 * may be null.
 */
package com.dornerel.andztp.model.creditcard

import com.dornerel.andztp.model.Error

data class DeleteAccountResponse(
    val ack: String?,
    val data: String?,
    val message: String?,
    val errors: List<Error>?
)
