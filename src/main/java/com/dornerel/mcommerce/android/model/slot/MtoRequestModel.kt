package com.dornerel.mcommerce.android.model.slot

/**
 * What the slot service needs to offer slots for a cart with made-to-order items: whether the
 * order has any ([isMtoOrder]), the longest preparation time of its items in minutes, the number
 * of items and the delivery location.
 */
data class MtoRequestModel(
    val isMtoOrder: Boolean? = null,
    val mtoMaxPrepTime: Int? = null,
    val itemCount: Int? = null,
    val lat: Double? = null,
    val long: Double? = null
)
