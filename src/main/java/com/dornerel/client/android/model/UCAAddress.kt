/*
 * Holds an address with a list of phones; every field is nullable but has no default.
 */
package com.dornerel.client.android.model

data class UCAAddress(
    val address1: String?,
    val city: String?,
    val phone: List<UCAPhone>?,
    val state: String?,
    val zipCode: String?
)
