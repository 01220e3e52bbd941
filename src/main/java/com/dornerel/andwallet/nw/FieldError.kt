/*
 * Holds one nullable error message inside the DeveloperInfo fieldError list.
 */
package com.dornerel.andwallet.nw

data class FieldError(
    val message: String?
)
