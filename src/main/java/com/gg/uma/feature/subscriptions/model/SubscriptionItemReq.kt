package com.gg.uma.feature.subscriptions.model

import com.google.gson.annotations.SerializedName

/** One product of a subscribe-and-save add request. */
data class SubscriptionItemReq(
    @SerializedName("productBpn")
    val productBpn: String?,
    @SerializedName("productUpc")
    val productUpc: String?,
    @SerializedName("quantity")
    val quantity: Double?,
    @SerializedName("nextFulfillmentDate")
    val nextFulfillmentDate: String?,
    @SerializedName("isActiveSubscription")
    val isActiveSubscription: Boolean?,
    @SerializedName("frequency")
    val frequency: FrequencyReq?,
    @SerializedName("productDescription")
    val productDescription: String?,
    @SerializedName("originalPrice")
    val originalPrice: String?
)
