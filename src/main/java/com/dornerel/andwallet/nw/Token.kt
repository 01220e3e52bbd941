/*
 * A nullable token id, provider and type, carried in NonceResponse.token.
 */
package com.dornerel.andwallet.nw

data class Token(
    val tokenId: String?,
    val tokenProvider: String?,
    val tokenType: String?
)
