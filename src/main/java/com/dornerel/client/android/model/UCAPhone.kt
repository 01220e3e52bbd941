/*
 * Wraps a single nullable phone number, which must still be passed explicitly since it has no
 * default.
 */
package com.dornerel.client.android.model

data class UCAPhone(
    val number: String?
)
