package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

/** The order history: orders still open and orders already fulfilled (newest first). */
data class OrderHistoryResponse(
    @SerializedName("currentOrders")
    var currentOrders: List<OrderDetails>? = null,
    @SerializedName("pastOrders")
    var pastOrders: List<OrderDetails>? = null
)
