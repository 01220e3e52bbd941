package com.dornerel.fulfillment.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dornerel.fulfillment.geofence.notification.NotificationIcon
import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository

/**
 * The pickup arrival's geofence state, shared by the host activity, the location services and the
 * arrival screens: where the customer is, whether the store's fence was reached (the arrival page
 * opens), whether the order was picked up, and the last [LocationState] reported.
 */
object GeoHelper {

    /** The last state of the tracking; the host activity observes it. */
    val locationState = MutableLiveData<LocationState>()

    /** True once the customer is inside the store's fence: the arrival screen opens. */
    val navigateToArrival = MutableLiveData<Boolean>(false)

    /** Whether the pickup order has been handed over. */
    val isOrderPickedUp = MutableLiveData<Boolean>(false)

    /** Set when the app was opened from the arrival notification. */
    var isOrderPickedUpFromNotification: Boolean = false

    /** False skips the next pickup status check of the arrival screens once. */
    var isCheckForOrderPickedUpNeeded: Boolean = true

    /** Poll the location at the short interval and send the arrival event only on the way. */
    var useTwoIntervalGeofenceLogic: Boolean = false

    /** Send the position with the arrival status and use the store's polygon fence. */
    var useAdvanceGeoFence: Boolean = false

    /** True while the tracking could not be started (no location permission): states are ignored. */
    var loadingGeoBroken: Boolean = false

    /** The customer's last known position. */
    var globalLat: Double? = null
    var globalLong: Double? = null

    /** The icons of the tracking's notifications. */
    var notificationIcon: NotificationIcon? = null

    private var locationReceiver: BroadcastReceiver? = null

    /** The live data of [navigateToArrival], for callers that read it through a getter. */
    @JvmName("navigateToArrivalLiveData")
    fun getNavigateToArrival(): MutableLiveData<Boolean> = navigateToArrival

    /** The live data of [isOrderPickedUp], for callers that read it through a function. */
    @JvmName("orderPickedUpLiveData")
    fun isOrderPickedUp(): MutableLiveData<Boolean> = isOrderPickedUp

    @JvmName("orderPickedUpFromNotification")
    fun isOrderPickedUpFromNotification(): Boolean = isOrderPickedUpFromNotification

    @JvmName("changeOrderPickedUpFromNotification")
    fun setOrderPickedUpFromNotification(fromNotification: Boolean) {
        isOrderPickedUpFromNotification = fromNotification
    }

    /**
     * Starts the tracking for the pickup store: the service follows the location every
     * onTheWayInterval seconds (pollInterval with the two-interval logic) and reports whether the
     * customer is within radius meters of the store. The first update inside the fence opens the
     * arrival page ([updateGeoEvent] with [LocationState.DugArrivalPage]).
     */
    fun loadGeoFence(
        context: Context,
        service: ForegroundOnlyLocationService,
        radius: Int,
        onTheWayInterval: Int,
        pollInterval: Long,
        notificationIcon: NotificationIcon?
    ) {
        this.notificationIcon = notificationIcon
        val appContext = context.applicationContext
        val geoPrefs = GeoFenceRepository.init(appContext).geoPrefs
        registerLocationReceiver(appContext, geoPrefs)
        val interval = if (useTwoIntervalGeofenceLogic) pollInterval else onTheWayInterval.toLong()
        service.subscribeToLocationUpdates(radius, interval)
        loadingGeoBroken = !geoPrefs.isTrackingLocation
    }

    /** Reports state to the observers of [locationState]. */
    fun updateGeoEvent(context: Context, state: LocationState) {
        locationState.postValue(state)
    }

    /** Reads whether the order was picked up from the tracking's stored state. */
    fun getOrderStatus(geoPrefs: GeoFencePreferences?) {
        geoPrefs ?: return
        isOrderPickedUp.value = geoPrefs.isOrderPickedUp
    }

    private fun registerLocationReceiver(context: Context, geoPrefs: GeoFencePreferences) {
        if (locationReceiver != null) return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, intent: Intent) {
                val location = intent.getParcelableExtra<Location>(
                    ForegroundOnlyLocationService.EXTRA_LOCATION
                ) ?: return
                onLocation(context, geoPrefs, location,
                    intent.getBooleanExtra(ForegroundOnlyLocationService.EXTRA_INSIDE_FENCE, false))
            }
        }
        locationReceiver = receiver
        LocalBroadcastManager.getInstance(context).registerReceiver(
            receiver, IntentFilter(ForegroundOnlyLocationService.ACTION_LOCATION_UPDATE)
        )
    }

    private fun onLocation(
        context: Context,
        geoPrefs: GeoFencePreferences,
        location: Location,
        insideFence: Boolean
    ) {
        globalLat = location.latitude
        globalLong = location.longitude
        // The fence counts once per tracking session: the service clears the flags when the
        // tracking ends.
        if (insideFence && !geoPrefs.geoBroken) {
            geoPrefs.geoBroken = true
            navigateToArrival.value = true
            updateGeoEvent(context, LocationState.DugArrivalPage(location))
        }
    }
}
