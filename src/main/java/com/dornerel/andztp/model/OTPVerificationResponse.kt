/*
 * Wraps an ack string with a nullable OTPData (message, success, connectPayNo).
 */
package com.dornerel.andztp.model

data class OTPVerificationResponse(
    val ack: String?,
    val data: OTPData?
)
