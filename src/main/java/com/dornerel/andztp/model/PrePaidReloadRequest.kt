/*
 * Names source and destination accounts; amount is a nullable Int, while currentBalance is a
 * String.
 */
package com.dornerel.andztp.model

data class PrePaidReloadRequest(
    val GUID: String?,
    val sourceAccountId: String?,
    val destinationAccountId: String?,
    val amount: Int?,
    val storeId: String?,
    val currentBalance: String?
)
