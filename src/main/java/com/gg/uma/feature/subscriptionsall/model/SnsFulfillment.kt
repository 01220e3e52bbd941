package com.gg.uma.feature.subscriptionsall.model

import com.google.gson.annotations.SerializedName

/** How and when the user's next subscribe-and-save order is fulfilled. */
data class SnsFulfillment(
    @SerializedName("fulfillmentType")
    val fulfillmentType: String? = null,
    @SerializedName("nextOrderFulfillmentDate")
    val nextOrderFulfillmentDate: String? = null
)
