package com.dornerel.mcommerce.android.util

import androidx.core.text.HtmlCompat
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

    /**
     * A walk-up pickup text as stored from the content server, ready to show: its markup (the
     * server sends HTML) taken out and outer blanks trimmed; "" when none is stored.
     */
    @JvmStatic
    fun getFormattedWugDataFromPref(text: String?): String =
        if (text.isNullOrBlank()) "" else HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
}
