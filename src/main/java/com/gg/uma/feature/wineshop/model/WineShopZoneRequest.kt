package com.gg.uma.feature.wineshop.model

import com.google.gson.annotations.SerializedName

/** Body of a wine shop zone call; unset filters are left out. */
data class WineShopZoneRequest(
    @SerializedName("screenName")
    val screenName: String,
    @SerializedName("banner")
    val banner: String?,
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
    val zoneNumber: Int? = null,
    @SerializedName("wineStoreId")
    val wineStoreId: String? = null
)
