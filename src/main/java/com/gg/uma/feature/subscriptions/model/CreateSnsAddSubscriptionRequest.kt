package com.gg.uma.feature.subscriptions.model

import com.google.gson.annotations.SerializedName

/** Body of the subscribe-and-save add call. */
data class CreateSnsAddSubscriptionRequest(
    @SerializedName("isNewSnSUser")
    val isNewSnSUser: Boolean?,
    @SerializedName("storeId")
    val storeId: String?,
    @SerializedName("addressId")
    val addressId: String?,
    @SerializedName("itemsSubscribed")
    val itemsSubscribed: List<SubscriptionItemReq>
)
