package com.gg.uma.feature.subscriptions.model

import com.google.gson.annotations.SerializedName

/** The user's save-and-schedule subscriptions, as the subscription service returns them. */
data class SaveScheduleSubscriptionsRes(
    @SerializedName("storeId")
    val storeId: String? = null,
    @SerializedName("subscribedItems")
    val subscribedItems: List<SubscribedItem>? = null
)
