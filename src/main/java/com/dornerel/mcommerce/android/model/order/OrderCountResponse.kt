package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

/** How many orders the customer has placed, as the order-count call answers. */
data class OrderCountResponse(
    @SerializedName("orderSummary") val orderSummary: OrderSummary? = null
) {
    data class OrderSummary(
        @SerializedName("createdOrders") val createdOrders: Int? = null
    )
}
