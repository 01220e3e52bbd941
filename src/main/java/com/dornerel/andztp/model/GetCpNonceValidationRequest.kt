package com.dornerel.andztp.model

/**
 * Bundles the GUID, nonce, connectPayNo and serviceType strings, all nullable, into one value.
 */
data class GetCpNonceValidationRequest(
    val GUID: String?,
    val nonce: String?,
    val connectPayNo: String?,
    val serviceType: String?
)
