/*
 * Holds an ack string, a Data value and an Error list, each nullable.
 */
package com.dornerel.andztp.model

data class GetOTPResponse(
    val ack: String?,
    val data: Data?,
    val errors: List<Error>?
)
