package com.gg.uma.feature.orderhistory.model

import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.google.gson.annotations.SerializedName

/** The latest state of an order being delivered, polled while its map is shown. */
data class LiveTrackingOrderDetails(
    @SerializedName("liveOrderDetails") val liveOrderDetails: OrderDetailsObject? = null
)
