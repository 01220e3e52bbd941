/*
 * Request pairing a GUID with the Updates to apply; either may be null.
 */
package com.dornerel.andztp.model

data class UpdatePaymentProfileRequest(
    val GUID: String?,
    val updates: Updates?
)
