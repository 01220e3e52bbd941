package com.gg.uma.api.model.store_resolver

import com.google.gson.annotations.SerializedName

/**
 * The store resolver's answer for a zip code: the stores that deliver there (with how much of the
 * zip code delivery covers, "FULL" or "PARTIAL"), the pickup stores and the in-store stores.
 */
data class StoreResolverResponse(
    @SerializedName("delivery") val delivery: Delivery? = null,
    @SerializedName("pickup") val pickup: Pickup? = null,
    @SerializedName("instore") val instore: InStore? = null
) {
    data class Delivery(
        @SerializedName("zipCoverage") val zipCoverage: String? = null,
        @SerializedName("stores") val stores: List<Stores>? = null
    )

    data class Pickup(
        @SerializedName("stores") val stores: List<Store>? = null
    )

    data class InStore(
        @SerializedName("stores") val stores: List<Store>? = null
    )
}
