/*
 * Holds an ack string, errors, a result count and two separate SLocStores values, every field
 * nullable.
 */
package com.dornerel.client.android.model.sloc

data class SLocResponse(
    val ack: String?,
    val errors: List<Error>?,
    val resultCount: Int?,
    val stores: SLocStores?,
    val fuelStations: SLocStores?
)
