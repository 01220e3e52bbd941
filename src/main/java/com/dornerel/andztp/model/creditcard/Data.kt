/*
 * Holds the token details carried in FDTokenAndKeyResponse.data, and every field is nullable, so
 * any of them may be absent.
 */
package com.dornerel.andztp.model.creditcard

data class Data(
    val algorithm: String?,
    val expiresInSeconds: Int?,
    val fdCustomerId: String?,
    val issuedOn: Long?,
    val publicKey: String?,
    val status: String?,
    val tokenId: String?
)
