/*
 * Pairs GUID and otp with time_stamp, which is a nullable Long.
 */
package com.dornerel.andztp.model

data class OTPVerificationRequest(
    val GUID: String?,
    val otp: String?,
    val time_stamp: Long?
)
