package com.dornerel.fulfillment.geofence

import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import java.util.concurrent.TimeUnit

/**
 * Bound service that follows the user's location while a pickup order is on its way to the store
 * (the arrival flow). A client binds, subscribes with the fence radius and the update interval,
 * and receives each location as a local broadcast (ACTION_LOCATION_UPDATE with EXTRA_LOCATION,
 * and EXTRA_INSIDE_FENCE when the store's fence or coordinates are known). Unsubscribing ends
 * the tracking session and stops the service.
 */
class ForegroundOnlyLocationService : Service() {

    private lateinit var locationManager: LocationManager
    private val locationListener = LocationListener { onNewLocation(it) }
    private val localBinder = LocalBinder()
    private val geoPrefs: GeoFencePreferences by lazy { GeoFenceRepository.init(this).geoPrefs }
    private var configurationChange = false
    private var radius = DEFAULT_RADIUS_METERS

    /** The activity opened from the service's notification; set by the binding activity. */
    lateinit var launchActivityIntent: Intent

    /** The last location received; empty until the first update. */
    var currentLocation: Location = Location("")
        private set

    override fun onCreate() {
        super.onCreate()
        locationManager = getSystemService(LocationManager::class.java)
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
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                TimeUnit.SECONDS.toMillis(updateIntervalSeconds), 0f, locationListener, Looper.getMainLooper())
        } catch (se: SecurityException) {
            geoPrefs.isTrackingLocation = false
        }
    }

    /** Ends the tracking session: the updates are removed and the service stops. */
    fun unsubscribeToLocationUpdates() {
        try {
            currentLocation = Location("")
            geoPrefs.clear()
            locationManager.removeUpdates(locationListener)
            stopSelf()
        } catch (se: SecurityException) {
            geoPrefs.isTrackingLocation = true
        }
    }

    private fun onNewLocation(location: Location) {
        currentLocation = location
        val intent = Intent(ACTION_LOCATION_UPDATE).putExtra(EXTRA_LOCATION, location)
        val fence = geoPrefs.geoFence.firstOrNull()
        val latitude = fence?.latitude ?: geoPrefs.dugStoreLatitude?.toDoubleOrNull()
        val longitude = fence?.longitude ?: geoPrefs.dugStoreLongitude?.toDoubleOrNull()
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
