/*
 * Holds one nullable token type string; as a data class it compares by value.
 */
package com.dornerel.andztp.model.creditcard

data class NonceReferenceToken(
    val tokenType: String?
)
