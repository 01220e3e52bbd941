package com.gg.uma.api.model.store_resolver

import com.google.gson.annotations.SerializedName

/** A resolved store's rewards program details: the store id rewards are booked under. */
data class StoreRewards(
    @SerializedName("storeId") val storeId: String? = null
)
