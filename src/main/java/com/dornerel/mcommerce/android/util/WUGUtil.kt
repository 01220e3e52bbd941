package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.PickUpFeature

/** Helpers of walk-up pickup ("WUG") stores. */
object WUGUtil {

    /**
     * The name the store gives its kind of walk-up pickup: the configured location name, else
     * the location type made readable ("PICKUP_COUNTER" -> "Pickup Counter"); null without one.
     */
    @JvmStatic
    fun getLocationName(pickupConfig: PickUpFeature.PickupConfig?): String? =
        pickupConfig?.let { DUGUtil.getLocationType(it) }
}
