package com.gg.uma.feature.subscriptionsall.model

import com.google.gson.annotations.SerializedName

/** All subscribe-and-save subscriptions of the user, with the frequencies on offer. */
data class SnSAllSubscriptionsRes(
    @SerializedName("isNewSnSUser")
    val isNewSnSUser: Boolean? = null,
    @SerializedName("fulfillment")
    val fulfillment: SnsFulfillment? = null,
    @SerializedName("itemsSubscribed")
    val itemsSubscribed: List<SnsSubscribedItem>? = null,
    @SerializedName("snsFrequencies")
    val snsFrequencies: List<SnsFrequency>? = null
)
