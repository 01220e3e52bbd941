package com.gg.uma.feature.subscriptions.model

import com.google.gson.annotations.SerializedName

/** One id of the customer, by type, e.g. ("uuid", "..."). */
data class CustomerIds(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: String
)
