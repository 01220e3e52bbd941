package com.gg.uma.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** The location permission of the store pickers: checking it and asking for it from a screen. */
object LocationUtils {

    /** Request code of [requestLocationAccess]; the screens check it in onRequestPermissionsResult. */
    const val LOCATION_PERMISSION_REQUEST_CODE = 4

    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    /** True when fine or coarse location is granted. */
    fun hasLocationPermission(context: Context): Boolean =
        locationPermissions.any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /** Asks for the location permissions; the answer reaches [fragment]'s onRequestPermissionsResult. */
    @Suppress("DEPRECATION")
    fun requestLocationAccess(fragment: Fragment) {
        fragment.requestPermissions(locationPermissions, LOCATION_PERMISSION_REQUEST_CODE)
    }
}
