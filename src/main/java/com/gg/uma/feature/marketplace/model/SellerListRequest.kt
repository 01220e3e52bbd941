package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

/** Body of the marketplace landing (seller list) call; unset filters are left out. */
data class SellerListRequest(
    @SerializedName("screenName")
    val screenName: String,
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("deliveryTimeZone")
    val deliveryTimeZone: String? = null,
    @SerializedName("priorityZone")
    val priorityZone: Boolean? = null,
    @SerializedName("storeId")
    val storeId: String? = null,
    @SerializedName("zipcode")
    val zipcode: String? = null,
    @SerializedName("zoneNumber")
    val zoneNumber: String? = null,
    @SerializedName("sellerId")
    val sellerId: String? = null,
    @SerializedName("marketplace")
    val marketplace: Boolean = true
)
