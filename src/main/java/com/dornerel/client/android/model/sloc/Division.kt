/*
 * Pairs a division name with its number, which is kept as a nullable string.
 */
package com.dornerel.client.android.model.sloc

data class Division(
    val name: String?,
    val number: String?
)
