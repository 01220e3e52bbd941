package com.dornerel.mcommerce.android.model.slot

import com.dornerel.mcommerce.android.model.checkout.OrderSummary
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The delivery/pickup slot part of a checkout (the slot reserved for the order and whether the
 * order carries a delivery subscription, which changes the slot fees), and the slot service's
 * answer for one date (the days' slots, the order summary they are priced against).
 */
class Slots(
    @SerializedName("reservedSlot") val reservedSlot: SlotDetails? = null,
    @JvmField @SerializedName("hasSubscription") var hasSubscription: Boolean? = null,
    /** Slot-by-date answer: maps from the day (MM/dd/yyyy) to that day's slots. */
    @SerializedName("availableSlots") val availableSlots: List<Map<String, Slot>?>? = null,
    @SerializedName("orderSummary") val orderSummary: OrderSummary? = null,
    @SerializedName("hasItemsWithPromoExpiry") val hasItemsWithPromoExpiry: Boolean? = null
) : Serializable {
    fun setHasSubscription(value: Boolean) {
        hasSubscription = value
    }

}
