package com.dornerel.andztp.model

/**
 * Pairs a nullable fdAccountId with a nullable GUID in one value object.
 */
data class FDTokenRequest(
    val fdAccountId: String?,
    val GUID: String?
)
