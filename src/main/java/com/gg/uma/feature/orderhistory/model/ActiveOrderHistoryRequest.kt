package com.gg.uma.feature.orderhistory.model

import com.google.gson.annotations.SerializedName

/** Body of the active-orders request: the customer whose open orders are asked for. */
data class ActiveOrderHistoryRequest(
    @SerializedName("customerGuid") val customerGuid: String
)
