/*
 * Holds a nullable list of type strings with no default, so callers pass it explicitly.
 */
package com.dornerel.client.android.model

data class UCAService(
    val type: List<String>?
)
