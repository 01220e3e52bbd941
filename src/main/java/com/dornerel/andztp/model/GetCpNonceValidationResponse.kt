package com.dornerel.andztp.model

/**
 * Holds a nullable ack string and a nullable message string, compared by value.
 */
data class GetCpNonceValidationResponse(
    val ack: String?,
    val message: String?
)
