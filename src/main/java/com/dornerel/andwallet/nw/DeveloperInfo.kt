/*
 * A nullable developer message and optional field errors, nested in NonceResponse.
 */
package com.dornerel.andwallet.nw

data class DeveloperInfo(
    val developerMessage: String?,
    val fieldError: List<FieldError>?
)
