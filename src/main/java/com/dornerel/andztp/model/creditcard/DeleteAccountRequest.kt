/*
 * Pairs a GUID with an fdAccountId, and both values may be null.
 */
package com.dornerel.andztp.model.creditcard

data class DeleteAccountRequest(
    val GUID: String?,
    val fdAccountId: String?
)
