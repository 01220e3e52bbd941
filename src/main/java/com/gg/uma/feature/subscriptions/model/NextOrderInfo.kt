package com.gg.uma.feature.subscriptions.model

import com.google.gson.annotations.SerializedName

/** When the next replenishment order of a user is fulfilled ("yyyy-MM-dd"). */
data class NextOrderInfo(
    @SerializedName("fulfillmentDate")
    val fulfillmentDate: String? = null
)
