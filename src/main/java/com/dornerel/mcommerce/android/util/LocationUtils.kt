package com.dornerel.mcommerce.android.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.core.content.ContextCompat

/**
 * The device's location as the system last knew it. An instance is a [LocationListener] for
 * location updates: each fix it receives is kept as the latest one, which
 * [getLastKnownLocation] falls back to when no provider knows a location.
 */
class LocationUtils : LocationListener {

    override fun onLocationChanged(location: Location) {
        latestFix = location
    }

    companion object {
        @Volatile
        private var latestFix: Location? = null

        /**
         * The most recent last-known location of the enabled providers; null without location
         * permission, or when neither a provider nor an update received ([onLocationChanged]) knows one.
         */
        @JvmStatic
        fun getLastKnownLocation(context: Context): Location? {
            val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            if (!fine && !coarse) return null
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
            return try {
                manager.getProviders(true)
                    .mapNotNull { manager.getLastKnownLocation(it) }
                    .maxByOrNull { it.time } ?: latestFix
            } catch (e: SecurityException) {
                null
            }
        }
    }
}
