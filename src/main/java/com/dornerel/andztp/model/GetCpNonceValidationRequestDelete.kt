package com.dornerel.andztp.model

/**
 * Has the same fields as GetCpNonceValidationRequest without the nonce, and all are nullable
 * strings.
 */
data class GetCpNonceValidationRequestDelete(
    val GUID: String?,
    val connectPayNo: String?,
    val serviceType: String?
)
