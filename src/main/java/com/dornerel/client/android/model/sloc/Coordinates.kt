/*
 * Holds a list of coordinate numbers and a type label, both nullable.
 */
package com.dornerel.client.android.model.sloc

data class Coordinates(
    val coordinates: List<Double>?,
    val type: String?
)
