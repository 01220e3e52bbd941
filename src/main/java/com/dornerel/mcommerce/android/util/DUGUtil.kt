package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.PickUpFeature
import java.util.Locale

/** Helpers of pickup (drive up & go) stores. */
object DUGUtil {

    /**
     * The pickup kind shown with a store's address: the configured name, else the kind itself in
     * words ("DRIVE_UP" -> "Drive Up"); null when the store names neither.
     */
    @JvmStatic
    fun getLocationType(pickupConfig: PickUpFeature.PickupConfig): String? {
        pickupConfig.locationName?.takeIf { it.isNotBlank() }?.let { return it }
        return pickupConfig.locationType?.takeIf { it.isNotBlank() }
            ?.split('_', '-', ' ')
            ?.filter { it.isNotEmpty() }
            ?.joinToString(" ") { part -> part.lowercase(Locale.US).replaceFirstChar { it.titlecase(Locale.US) } }
    }
}
