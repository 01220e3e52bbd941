package com.gg.uma.feature.orderhistory.model

import com.google.gson.annotations.SerializedName

/** The user's active (not yet completed) orders. */
data class ActiveOrderHistory(
    @SerializedName("orderDetails") val orderDetails: List<ActiveOrderHistoryObject>? = null
)
