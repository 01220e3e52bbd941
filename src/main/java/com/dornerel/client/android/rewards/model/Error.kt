/*
 * Holds one error entry from a rewards reply; every field is nullable.
 */
package com.dornerel.client.android.rewards.model

data class Error(
    val code: String?,
    val detail: Any?,
    val message: String?
)
