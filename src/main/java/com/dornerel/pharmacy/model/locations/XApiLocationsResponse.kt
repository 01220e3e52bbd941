/*
 * Nullable response fields for a location list: counts, location entries, paging flag, inventory
 * info and error messages.
 */
package com.dornerel.pharmacy.model.locations

data class XApiLocationsResponse(
    val configNumDays: Int? = 0,
    val count: Int? = 0,
    val data: List<LocationsData>? = null,
    val hasNext: Boolean? = false,
    val inventoryCount: Int? = 0,
    val locationsWithInv: String? = null,
    val errors: List<String>? = null
)
