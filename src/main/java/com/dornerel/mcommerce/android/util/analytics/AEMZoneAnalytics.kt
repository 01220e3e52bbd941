package com.dornerel.mcommerce.android.util.analytics

/**
 * Where a product card sat on an AEM zone page, for the carousel value of its analytics: zone
 * ("z03"), spot ("sp05"), the card's action ("pdp-card") and the carousel title. Its text is the
 * parts that are set joined by ":" ("z03:sp05:pdp-card:weekly-deals"), as AEMZoneUtil builds it.
 */
class AEMZoneAnalytics {
    var zone: String? = null
    var spot: String? = null
    var action: String? = null
    var title: String? = null

    override fun toString(): String =
        listOf(zone, spot, action, title?.trim()?.replace(Regex("\\s+"), "-")?.lowercase())
            .filterNot { it.isNullOrBlank() }
            .joinToString(":")
}
