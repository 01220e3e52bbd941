/*
 * Wraps the JSON "data" array of time zone entries, null when absent.
 */
package com.dornerel.pharmacy.model.locations

import com.google.gson.annotations.SerializedName

data class TimeZoneResponse(
    @SerializedName("data") val timeZoneData: List<TimeZoneData>? = null
)
