/*
 * Holds a store address with three coordinate fields, where walkableCoordinates is typed Any? and
 * so has no fixed shape.
 */
package com.dornerel.client.android.model.sloc

data class SLocAddress(
    val city: String?,
    val country: String?,
    val displayCoordinates: Coordinates?,
    val line1: String?,
    val line2: String?,
    val routableCoordinates: Coordinates?,
    val state: String?,
    val walkableCoordinates: Any?,
    val zipcode: String?
)
