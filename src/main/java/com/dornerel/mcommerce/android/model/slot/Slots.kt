package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The delivery/pickup slot part of a checkout: the slot reserved for the order and whether the
 * order carries a delivery subscription (which changes the slot fees).
 */
class Slots(
    @SerializedName("reservedSlot") val reservedSlot: ReservedSlot? = null,
    @JvmField @SerializedName("hasSubscription") var hasSubscription: Boolean? = null
) : Serializable {
    fun setHasSubscription(value: Boolean) {
        hasSubscription = value
    }

    /** The reserved slot: id, kind, fulfillment type and start times. */
    data class ReservedSlot(
        @SerializedName("slotId") val slotId: String? = null,
        @SerializedName("slotType") val slotType: String? = null,
        @SerializedName("deliveryType") val deliveryType: String? = null,
        @SerializedName("slotStartTS") val slotStartTS: String? = null,
        @SerializedName("displayStartTS") val displayStartTS: String? = null
    ) : Serializable
}
