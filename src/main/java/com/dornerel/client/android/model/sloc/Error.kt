/*
 * Carries an error code and message as nullable strings, compared by value.
 */
package com.dornerel.client.android.model.sloc

data class Error(
    val code: String?,
    val message: String?
)
