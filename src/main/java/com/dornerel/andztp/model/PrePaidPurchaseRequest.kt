/*
 * Groups GUID, accountId, amount and storeId, all as nullable strings.
 */
package com.dornerel.andztp.model

data class PrePaidPurchaseRequest(
    val GUID: String?,
    val accountId: String?,
    val amount: String?,
    val storeId: String?
)
