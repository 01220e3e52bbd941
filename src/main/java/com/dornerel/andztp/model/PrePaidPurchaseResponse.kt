/*
 * Holds a nullable Int code plus message, vendor and category strings.
 */
package com.dornerel.andztp.model

data class PrePaidPurchaseResponse(
    val code: Int?, val message: String?, val vendor: String?, val category: String?
)
