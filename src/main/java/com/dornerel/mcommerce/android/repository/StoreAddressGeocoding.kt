package com.dornerel.mcommerce.android.repository

import android.location.Geocoder
import android.location.Location
import com.dornerel.mcommerce.android.model.DugObject
import java.io.IOException

private const val METERS_PER_MILE = 1609.344f

/**
 * Looks [fullAddress] up with [geoCoder] (a blocking call: run it off the main thread) and keeps
 * its coordinates on [dugObject]; with [currentLocation], also the distance from there in miles.
 * An address the geocoder can't find (or a failed lookup) leaves [dugObject] as it was.
 */
fun setStoreAddressDetailsToCache(
    fullAddress: String,
    geoCoder: Geocoder,
    dugObject: DugObject,
    currentLocation: Location?
) {
    val found = try {
        @Suppress("DEPRECATION")
        geoCoder.getFromLocationName(fullAddress, 1)?.firstOrNull()
    } catch (e: IOException) {
        null
    } ?: return
    dugObject.latitude = found.latitude
    dugObject.longitude = found.longitude
    currentLocation?.let {
        val meters = FloatArray(1)
        Location.distanceBetween(it.latitude, it.longitude, found.latitude, found.longitude, meters)
        dugObject.distance = (meters[0] / METERS_PER_MILE).toString()
    }
}
