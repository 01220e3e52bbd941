package com.dornerel.client.android.net

/**
 * Query parameters the pharmacy module sends with every geocoding request. A zip code search
 * replaces the "components" entry with "country:US|postal_code:<zip>".
 */
object GeoCoderConfig {

    private const val GEOCODER_KEY = "client-geocoder-key"

    fun queryParams(): List<Pair<String, String>> = listOf(
        "components" to "country:US",
        "key" to GEOCODER_KEY
    )
}
