package com.gg.uma.feature.zones.utils

import com.dornerel.mcommerce.android.util.LogAdapter

/**
 * Debug log of the AEM zones: each line is tagged with the zone, the class and the method it comes
 * from, and the screen when one is named.
 */
object ZoneLogger {

    private const val ZONE_LOG_PREFIX = "AEMZone"

    /** E.g. zone 4 of weekly-ads from FlyerListingFragment.onScrolled: "AEMZone-weekly-ads-4-FlyerListingFragment-onScrolled". */
    @JvmStatic
    @JvmOverloads
    fun getTag(zoneNumber: Int?, className: String, methodName: String, screenName: String? = null): String =
        listOfNotNull(ZONE_LOG_PREFIX, screenName?.takeIf { it.isNotBlank() }, zoneNumber?.toString(), className, methodName)
            .joinToString("-")

    @JvmStatic
    fun log(message: String, tag: String) {
        LogAdapter.debug(tag, message)
    }
}
