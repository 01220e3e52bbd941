package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An order that can be moved to another slot, with its current slot, store and address. */
data class RescheduleOrderDetails(
    @SerializedName("order") val order: OrderDetails? = null
) : Serializable
