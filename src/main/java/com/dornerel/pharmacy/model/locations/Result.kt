/*
 * Holds an optional geometry value for one location lookup result.
 */
package com.dornerel.pharmacy.model.locations

data class Result(
    val geometry: Geometry? = null
)
