package com.dornerel.andztp.model

/**
 * Carries a transaction's status, numeric code, reference ID, description and nested Security, all
 * nullable.
 */
data class FDTokenResponse(
    val transactionStatus: String?,
    val transactionStatusCode: Int?,
    val referenceTransactionID: String?,
    val transactionStatusDescription: String?,
    val security: Security?
)
