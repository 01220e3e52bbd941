package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One day of the slot service's answer (the value under its MM/dd/yyyy key): the day's slots, the
 * last pickup time shown for pickup orders, and which delivery windows still have room, for
 * attended and unattended delivery.
 */
data class Slot(
    @SerializedName("slots") val slots: List<SlotDetails?>? = null,
    @SerializedName("displayLastPickupTime") val displayLastPickupTime: String? = null,
    @SerializedName("attendedSlotAvailability") val attendedSlotAvailability: SlotAvailability? = null,
    @SerializedName("unattendedSlotAvailability") val unattendedSlotAvailability: SlotAvailability? = null
) : Serializable {

    /** Whether the one-, two- and four-hour windows of the day have a free slot. */
    data class SlotAvailability(
        @SerializedName("oneHour") val oneHour: Boolean? = null,
        @SerializedName("twoHour") val twoHour: Boolean? = null,
        @SerializedName("fourHour") val fourHour: Boolean? = null
    ) : Serializable
}
