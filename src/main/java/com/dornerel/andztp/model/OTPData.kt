/*
 * Holds a message, a nullable success flag and connectPayNo, compared by value.
 */
package com.dornerel.andztp.model

data class OTPData(
    val message: String?,
    val success: Boolean?,
    val connectPayNo: String?


)
