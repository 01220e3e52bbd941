package com.gg.uma.feature.subscriptionsall.model

import com.google.gson.annotations.SerializedName

/** A product the user subscribed to. */
data class SnsSubscribedItem(
    @SerializedName("productBpn")
    val productBpn: String? = null,
    @SerializedName("productUpc")
    val productUpc: String? = null,
    @SerializedName("quantity")
    val quantity: Double? = null,
    @SerializedName("nextFulfillmentDate")
    val nextFulfillmentDate: String? = null,
    @SerializedName("isActiveSubscription")
    val isActiveSubscription: Boolean? = null,
    @SerializedName("frequency")
    val frequency: Frequency? = null
)
