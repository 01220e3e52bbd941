package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Result of an e-mail search: the accounts found and their statuses. Empty lists mean no account
 * uses the address.
 */
data class CustomerEmailSearchResponse(
    @SerializedName("customers")
    val customers: List<JsonObject>? = null,
    @SerializedName("accountStatuses")
    val accountStatuses: List<Statuses> = emptyList(),
)
