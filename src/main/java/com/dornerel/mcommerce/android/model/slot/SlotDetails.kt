package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A delivery or pickup slot offered by the promise service: its id, its kind (the window length,
 * e.g. ONEHR) and the start and end times shown to the user.
 */
data class SlotDetails(
    @SerializedName("slotId") val slotId: String? = null,
    @SerializedName("slotType") val slotType: String? = null,
    @SerializedName("displayStartTS") val displayStartTS: String? = null,
    @SerializedName("displayEndTS") val displayEndTS: String? = null
) : Serializable
