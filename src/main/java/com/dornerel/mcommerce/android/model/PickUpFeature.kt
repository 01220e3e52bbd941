package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How a store offers pickup: its pickup spots ([pickupLocations]; none means no walk-up pickup)
 * and the configuration naming the kind of pickup (e.g. drive-up lanes or a walk-up counter).
 */
data class PickUpFeature(
    @SerializedName("pickupLocations") val pickupLocations: List<PickupLocation>? = null,
    @SerializedName("pickupConfig") val pickupConfig: PickupConfig? = null
) : Serializable {
    /** A pickup spot of the store. */
    data class PickupLocation(
        @SerializedName("name") val name: String? = null
    ) : Serializable

    /** The kind of pickup and the name shown for it. */
    data class PickupConfig(
        @SerializedName("locationType") val locationType: String? = null,
        @SerializedName("locationName") val locationName: String? = null
    ) : Serializable
}
