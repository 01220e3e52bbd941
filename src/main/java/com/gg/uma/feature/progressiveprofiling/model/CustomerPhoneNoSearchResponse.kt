package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** Result of a phone-number search: the accounts that use the number (empty: none). */
data class CustomerPhoneNoSearchResponse(
    @SerializedName("customers")
    val customers: List<JsonObject> = emptyList(),
)
