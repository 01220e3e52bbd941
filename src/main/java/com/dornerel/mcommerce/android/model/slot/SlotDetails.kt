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
    @SerializedName("displayEndTS") val displayEndTS: String? = null,
    @SerializedName("slotStartTS") val slotStartTS: String? = null,
    @SerializedName("serviceType") val serviceType: String? = null,
    @SerializedName("deliveryType") val deliveryType: String? = null,
    @SerializedName("type") val type: String? = null,
    /** The cart total from which [reducedDeliveryCharge] applies instead of [deliveryCharge]. */
    @SerializedName("minimumBasketSize") val minimumBasketSize: Int? = null,
    @SerializedName("deliveryCharge") val deliveryCharge: Double? = null,
    @SerializedName("reducedDeliveryCharge") val reducedDeliveryCharge: Double? = null,
    @SerializedName("deliveryFeeWaived") val deliveryFeeWaived: Boolean? = null,
    @SerializedName("reservedByCurrentUser") val reservedByCurrentUser: Boolean? = null
) : Serializable
