/*
 * Response body for HandleGetNonce; all six fields, nested ones included, are nullable.
 */
package com.dornerel.andwallet.nw

data class NonceResponse(
    val category: String?,
    val code: String?,
    val developerInfo: DeveloperInfo?,
    val message: String?,
    val token: Token?,
    val type: String?
)
