package com.dornerel.client.android.model.storeResolver

/**
 * Reply of the store resolver for one zip code: the store that delivers there, if any, and the
 * stores offering pickup. Every field is nullable, since the reply may leave any of them out.
 */
data class StoreResolverResponse(
    val delivery: DeliveryResolution? = null,
    val pickup: PickupResolution? = null
)

/**
 * The delivering store; a single object, not a list.
 */
data class DeliveryResolution(val stores: ResolvedStore? = null)

/**
 * The pickup stores near the zip code; empty or null when there are none.
 */
data class PickupResolution(val stores: List<ResolvedStore>? = null)

/**
 * One resolved store. operatingStatus is "ACTIVE" for a store that is serving.
 */
data class ResolvedStore(val operatingStatus: String? = null)
