/*
 * Gson-mapped response that combines a cart id, a list of OrderItems under nonSnapCartItemsList,
 * and an OrderSummary. Every field is read-only and nullable, and defaults to null when its key is
 * absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.checkout.OrderSummary
import com.dornerel.mcommerce.android.model.order.OrderItems

data class NonSnapCartResponse(
    @SerializedName("cartId")
    val cartId: String? = null,

    @SerializedName("nonSnapCartItemsList")
    val nonSnapCartItemsList: List<OrderItems>? = null,

    @SerializedName("orderSummary")
    val orderSummary: OrderSummary? = null
)
