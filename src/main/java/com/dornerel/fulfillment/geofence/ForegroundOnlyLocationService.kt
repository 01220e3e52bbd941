package com.dornerel.fulfillment.geofence

import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.location.Location
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences
import java.util.concurrent.TimeUnit

/**
 * Bound service that follows the user's location while a pickup order is on its way to the store
 * (the arrival flow). A client binds, subscribes with the fence radius and the update interval,
 * and receives each location as a local broadcast (ACTION_LOCATION_UPDATE with EXTRA_LOCATION,
 * and EXTRA_INSIDE_FENCE when the store's coordinates are known). Unsubscribing ends the tracking
 * session and stops the service.
 */
class ForegroundOnlyLocationService : Service() {

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    private val localBinder = LocalBinder()
    private val geoPrefs: GeoFencePreferences by lazy { GeoFencePreferences(this) }
    private var configurationChange = false
    private var radius = DEFAULT_RADIUS_METERS

    /** The activity opened from the service's notification; set by the binding activity. */
    lateinit var launchActivityIntent: Intent

    /** The last location received; empty until the first update. */
    var currentLocation: Location = Location("")
        private set

    override fun onCreate() {
        super.onCreate()
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                locationResult.lastLocation?.let { onNewLocation(it) }
            }
        }
    }

    override fun onBind(intent: Intent): IBinder {
        configurationChange = false
        return localBinder
    }

    override fun onRebind(intent: Intent) {
        configurationChange = false
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent): Boolean = true

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configurationChange = true
    }

    /**
     * Starts tracking: radius in meters around the pickup store, updateIntervalSeconds between
     * location updates. Without location permission tracking stays off.
     */
    fun subscribeToLocationUpdates(radius: Int, updateIntervalSeconds: Long) {
        this.radius = radius
        geoPrefs.setOrderPickedUp(false)
        geoPrefs.isTrackingLocation = true
        startService(Intent(applicationContext, ForegroundOnlyLocationService::class.java))
        val request = LocationRequest.create().apply {
            interval = TimeUnit.SECONDS.toMillis(updateIntervalSeconds)
            fastestInterval = TimeUnit.SECONDS.toMillis(updateIntervalSeconds) / 2
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        try {
            fusedLocationProviderClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
        } catch (se: SecurityException) {
            geoPrefs.isTrackingLocation = false
        }
    }

    /** Ends the tracking session and stops the service once the updates are removed. */
    fun unsubscribeToLocationUpdates() {
        try {
            currentLocation = Location("")
            geoPrefs.clear()
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        stopSelf()
                    }
                }
        } catch (se: SecurityException) {
            geoPrefs.isTrackingLocation = true
        }
    }

    private fun onNewLocation(location: Location) {
        currentLocation = location
        val intent = Intent(ACTION_LOCATION_UPDATE).putExtra(EXTRA_LOCATION, location)
        val latitude = geoPrefs.dugStoreLatitude?.toDoubleOrNull()
        val longitude = geoPrefs.dugStoreLongitude?.toDoubleOrNull()
        if (latitude != null && longitude != null) {
            val store = Location("").apply {
                this.latitude = latitude
                this.longitude = longitude
            }
            intent.putExtra(EXTRA_INSIDE_FENCE, location.distanceTo(store) <= radius)
        }
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    inner class LocalBinder : Binder() {
        fun getService() = this@ForegroundOnlyLocationService
    }

    companion object {
        private const val PACKAGE_NAME = "com.dornerel.fulfillment"
        private const val DEFAULT_RADIUS_METERS = 100
        const val ACTION_LOCATION_UPDATE = "$PACKAGE_NAME.action.FOREGROUND_ONLY_LOCATION_UPDATE"
        const val EXTRA_LOCATION = "$PACKAGE_NAME.extra.LOCATION"
        const val EXTRA_INSIDE_FENCE = "$PACKAGE_NAME.extra.INSIDE_FENCE"
    }
}
