package com.dornerel.fulfillment.dugarrival.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Runtime permissions of the pickup arrival flow (the device's location) and of its hosts. */
object PermissionUtils {

    /** The permissions that let the app read the device's location. */
    val locationPermissions: List<String> =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Set once location was asked for, so a later denial without rationale counts as permanent. */
    private var locationPermissionRequested = false

    /** The location permissions, for callers that ask for them with a function. */
    @JvmStatic
    @JvmName("locationPermissionList")
    fun getLocationPermissions(): List<String> = locationPermissions

    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** True when fine or coarse location is granted. */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        locationPermissions.any { isPermissionGranted(context, it) }

    /** True when the device's location (GPS or network) is switched on. */
    @JvmStatic
    fun isDeviceLevelLocationProviderEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /** The ones of [permissions] that are not granted yet. */
    @JvmStatic
    fun getMissingPermissions(activity: Activity, permissions: List<String>): List<String> =
        permissions.filterNot { isPermissionGranted(activity, it) }

    /** Asks for [permissions]; the answer reaches [fragment]'s onRequestPermissionsResult. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun requestPermissions(fragment: Fragment, permissions: List<String>, requestCode: Int) {
        if (permissions.isEmpty()) return
        if (permissions.any { it in locationPermissions }) locationPermissionRequested = true
        fragment.requestPermissions(permissions.toTypedArray(), requestCode)
    }

    /** True when the system would explain any of [permissions] before asking again. */
    @JvmStatic
    fun shouldShowRationaleMessage(activity: Activity, permissions: List<String>): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    /**
     * True when location was asked for and refused for good (the system no longer asks), so only
     * the app's settings page can grant it: the user is told so.
     */
    @JvmStatic
    fun shouldShowBackgroundPermissionDisclosure(activity: Activity?): Boolean {
        if (activity == null || !locationPermissionRequested || hasLocationPermission(activity)) return false
        return !shouldShowRationaleMessage(activity, locationPermissions)
    }

    /** True when location is granted, e.g. after the user allowed it on the settings page. */
    @JvmStatic
    fun isLocationPermissionGivenInSettings(context: Context?): Boolean =
        context != null && hasLocationPermission(context)
}
