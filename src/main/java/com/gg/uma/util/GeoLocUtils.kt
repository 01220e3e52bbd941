package com.gg.uma.util

import android.location.Address
import android.location.Geocoder
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Place look-ups (geocoder) and the time zone the shopping requests are made in. */
object GeoLocUtils {

    /**
     * The device's time zone id (e.g. "America/Denver"), also stored as the selected time zone
     * of the delivery preferences for the requests that need one.
     */
    fun getTimeZone(): String {
        val timeZoneId = TimeZone.getDefault().id
        DeliveryTypePreferences(Settings.GetSingltone().appContext).setSelectedTimezone(timeZoneId)
        return timeZoneId
    }

    /** The first place named [query] (a zip code, a city, an address), or null when none is found. */
    @Suppress("DEPRECATION")
    suspend fun getAddressFromName(geocoder: Geocoder, query: String): Address? =
        withContext(Dispatchers.IO) {
            geocoder.getFromLocationName(query, 1)?.firstOrNull()
        }

    /** The address at [latitude], [longitude], or null when none is found. */
    @Suppress("DEPRECATION")
    suspend fun getAddressFromLatLong(geocoder: Geocoder, latitude: Double, longitude: Double): Address? =
        withContext(Dispatchers.IO) {
            geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull()
        }
}
