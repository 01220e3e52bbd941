/*
 * Nullable string fields describing a token and its key; even the expiry seconds arrive as text
 * that callers must parse.
 */
package com.dornerel.andztp.model

data class Security(
    val tokenID: String?,
    val issuedOn: String?,
    val expiresInSeconds: String?,
    val publicKey: String?,
    val algorithm: String?,
    val status: String?,
    val fdCustomerId: String?
)
