/*
 * A plain class rather than a data class, so instances compare by identity, and every field
 * defaults to null.
 */
package com.dornerel.client.android.model.sloc

class SLocRequest(
    val zipCode: String? = null, val latitude: String? = null,
    val longitude: String? = null
)
