/*
 * Maps the JSON "timezone_name" field to a nullable time zone name.
 */
package com.dornerel.pharmacy.model.locations

import com.google.gson.annotations.SerializedName

data class TimeZoneData(
    @SerializedName("timezone_name") val timezone_name: String? = null
)
