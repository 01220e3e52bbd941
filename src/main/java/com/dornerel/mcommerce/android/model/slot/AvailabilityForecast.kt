package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The delivery windows open over the coming days: a list of maps from the day (MM/dd/yyyy) to
 * that day's availability ([Slot.attendedSlotAvailability], [Slot.unattendedSlotAvailability]).
 */
data class AvailabilityForecast(
    @SerializedName("availableSlots") val availableSlots: List<Map<String, Slot>>? = null
) : Serializable
