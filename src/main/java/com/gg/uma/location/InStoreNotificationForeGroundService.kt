/*
 * Tracks the device through the fused location provider and, for each delivered fix, sends a local
 * broadcast that enables or disables in-store mode depending on the fix's distance from the store
 * coordinates kept in geofence preferences. Location updates are registered in onCreate and
 * registered again when a bound client calls subscribeToLocationUpdates with new radius, interval
 * and icon values. Clients reach the instance through LocalBinder. When the last client unbinds,
 * with tracking on and no configuration change pending, the service promotes itself to the
 * foreground with an ongoing notification. Geofence points from loadGeoFence are tested as a
 * polygon or as a circle, and the broken state is latched in preferences until
 * unsubscribeToLocationUpdates clears everything and stops the service.
 */
package com.gg.uma.location

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.Location
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.utils.colorBlack
import com.dornerel.fulfillment.dugarrival.utils.latLng
import com.dornerel.fulfillment.geofence.GeoHelper
import com.dornerel.fulfillment.geofence.LocationState
import com.dornerel.fulfillment.geofence.notification.NotificationHelper
import com.dornerel.fulfillment.geofence.notification.NotificationIcon
import com.dornerel.fulfillment.geofence.notification.resToBitmap
import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.concurrent.TimeUnit

/**
 * Service that tracks the user's current location and broadcasts whether the user
 * is within the in-store notification radius of the DUG store.
 */

class InStoreNotificationForeGroundService : Service() {
    /**
     * Set by onConfigurationChanged and cleared on bind and rebind, so an unbind caused by a
     * configuration change does not promote the service to the foreground.
     */
    private var configurationChange = false
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    private lateinit var notificationManager: NotificationManager
    /**
     * True only from a foreground promotion in onUnbind until the next bind or rebind; the
     * geoBroke helpers use it to tell background from foreground.
     */
    private var serviceRunningInForeground = false
    private val localBinder = LocalBinder()
    /**
     * Passed into arrival-page states and geofence checks; replaced with a fresh Location on
     * unsubscribe.
     */
    private var currentLocation: Location = Location("")
    /**
     * This value, lastOnTheWayMsec and promptedGeoBrokenState are reset together by
     * unsubscribeToLocationUpdates.
     */
    private var lastOnTheWayLocation: Location = Location("")
    private var lastOnTheWayMsec = 0L
    private var promptedGeoBrokenState = false
    /**
     * Public so a client can choose the activity opened from notifications;
     * generateForegroundNotification fills it in when no client has set it.
     */
    lateinit var launchActivityIntent: Intent
    private var notificationIcon: NotificationIcon? = null
    /**
     * Lazy so the preferences are created on first use, after the service's context is attached,
     * rather than at construction.
     */
    private val geoPrefs: GeoFencePreferences by lazy { GeoFencePreferences(this) }
    private val userPreferences: UserPreferences by lazy { UserPreferences(this) }
    /**
     * More than two points are treated as a polygon; one or two mean a circle around the first
     * point with the given radius.
     */
    private val polygonList = mutableListOf<LatLng>()
    /**
     * Circle geofence radius in metres, compared against SphericalUtil distances; replaced by
     * subscribeToLocationUpdates.
     */
    private var radius = 100
    /**
     * Milliseconds: the one-minute default is overwritten with onTheWayInterval times 1000.
     */
    private var onTheWayIntervalMsec: Long = 60000L
    /**
     * Seconds, converted by syncParams: the default of 120 gives a 120000 ms interval, a 60000 ms
     * fastest interval and a 120000 ms max wait.
     */
    private var updateInterval: Long = 120L

    /**
     * Builds a new preferences object on the application context instead of using the lazy
     * geoPrefs.
     */
    private fun getEndTime() =
        GeoFencePreferences(this.applicationContext).endTime


    /**
     * Registers for updates as soon as the service exists, so the in-store broadcasts run before
     * any client subscribes.
     */
    override fun onCreate() {
        init()
    }

    override fun onDestroy() {
        // Detaches the callback so the provider stops delivering results to a destroyed service.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    /**
     * Only the cancel extra has an effect: it tears down tracking and stops the service.
     * START_NOT_STICKY keeps the system from recreating the service after it is killed.
     */
    override fun onStartCommand(
        intent: Intent,
        flags: Int,
        startId: Int
    ): Int {
        if (intent.getBooleanExtra(EXTRA_CANCEL_LOCATION_TRACKING_FROM_NOTIFICATION, false)) {
            unsubscribeToLocationUpdates()
            stopSelf()
        }
        return START_NOT_STICKY
    }

    /**
     * A bound client keeps the service in the background: leaving the foreground removes the
     * ongoing notification.
     */
    override fun onBind(intent: Intent): IBinder {
        stopForeground(true)
        serviceRunningInForeground = false
        configurationChange = false
        return localBinder
    }

    override fun onRebind(intent: Intent) {
        stopForeground(true)
        serviceRunningInForeground = false
        configurationChange = false
        super.onRebind(intent)
    }

    /**
     * Returning true makes the system call onRebind instead of onBind when a client binds again.
     */
    override fun onUnbind(intent: Intent): Boolean {
        if (!configurationChange && geoPrefs.isTrackingLocation) {
            startForeground(NOTIFICATION_ID_FOREGROUND_SERVICE, generateForegroundNotification())
            serviceRunningInForeground = true
        }
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configurationChange = true
    }


    /**
     * Mutates and returns the same request. Fastest is half the interval by integer division, so
     * an updateInterval of 1 gives a fastest interval of 0 ms.
     */
    private fun syncParams(locationRequest: LocationRequest) = locationRequest.apply {
        this.interval = TimeUnit.SECONDS.toMillis(updateInterval)
        this.fastestInterval = TimeUnit.SECONDS.toMillis(updateInterval / 2)
        this.maxWaitTime = TimeUnit.SECONDS.toMillis(updateInterval)
        this.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }


    /**
     * True when loc1 is non-null and within inStoreNotificationRadius, which is read from AEM
     * support preferences on every call; neither a fixed 100 m nor the radius field is used.
     */
    fun isIn100Meters(loc1: Location?, loc2: Location?): Boolean {
        val context = Settings.GetSingltone().appContext
        val mAEMSupportPreferences = AEMSupportPreferences.getInstance(context)
        return loc1 != null && loc1.distanceTo(loc2) <= mAEMSupportPreferences.inStoreNotificationRadius
    }

    private fun init() {
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        locationRequest = LocationRequest.create()
        // Applies updateInterval before the callback is registered below.
        locationRequest = syncParams(locationRequest)


        // Each result batch may hold several fixes, and a broadcast is sent per qualifying fix, so
        // the last fix's broadcast arrives last.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // The store location is rebuilt from preferences on every result, so stored
                // changes take effect at once; missing coordinates become 0.0.
                val dugCurLocation = Location("")
                dugCurLocation.latitude =
                    geoPrefs.dugStoreLatitude?.toDouble() ?: 0.0
                dugCurLocation.longitude =
                    geoPrefs.dugStoreLongitude?.toDouble() ?: 0.0

                // Enable in-store mode when near the DUG store, disable it otherwise.
                locationResult.locations.forEach { curLocation ->
                    if(isIn100Meters(curLocation, dugCurLocation)) {
                        // ENABLE_ISM needs both feature flags and no active order; a near fix
                        // failing these sends nothing, while every far fix sends DISABLE_ISM.
                        when {
                            UtilFeatureFlagRetriever.isNotificationsEnabled()
                                    && UtilFeatureFlagRetriever.ismWrapper()
                                    && !userPreferences.isActiveDugOrder -> {
                                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent(
                                    "com.dornerel.client.android.safeway.ENABLE_ISM"))
                            }
                        }
                    } else {
                        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent(
                            "com.dornerel.client.android.safeway.DISABLE_ISM"
                        ))
                    }
                }

            }
        }
        // Without location permission the request throws SecurityException, and tracking is then
        // marked off in preferences.
        try {
            locationRequest = syncParams(locationRequest)
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        } catch (se: SecurityException) {
            geoPrefs.isTrackingLocation = false
        }


    }


    /**
     * True unless the stored status is ON_THE_WAY or READY.
     */
    private fun shouldStopSendingOSLMEvent() =
        !(geoPrefs.geoEventStatus == ArrivalStatus.ON_THE_WAY
                || geoPrefs.geoEventStatus == ArrivalStatus.READY)

    /**
     * Runs the geofence check with the arrival event enabled, and counts only while the service is
     * in the foreground and the user has not been prompted.
     */
    private fun geoBrokeWithAppInBackground() =
        checkGeoFenceStatus(
            currentLocation, true
        ) && !geoPrefs.userPrompted && serviceRunningInForeground

    private fun geoBrokeWithAppInForeground() = checkGeoFenceStatus(
        currentLocation
    ) && !geoPrefs.userPrompted && !serviceRunningInForeground


    /**
     * launchActivityIntent must already be set, by a client or by generateForegroundNotification,
     * because reading an unset lateinit property throws. The argument is returned unchanged.
     */
    private fun sendNotification(inAppNotification: LocationState.InAppNotification): LocationState.InAppNotification {
        launchActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        launchActivityIntent.putExtra(EXTRA_STATE, LocationState.DugArrivalPage(currentLocation) as Parcelable)
        // FLAG_UPDATE_CURRENT makes an existing pending intent with request code 0 take the new
        // arrival-page extra.
        val activityIntent = PendingIntent.getActivity(
            this.applicationContext, 0, launchActivityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
                    or PendingIntent.FLAG_IMMUTABLE
        )
        NotificationHelper(this.applicationContext).sendHighPriorityNotification(
            NOTIFICATION_ID_GEO_BROKEN,
            getString(R.string.close_to_store_notice_title), getString(R.string.close_to_store_notice_body),
            notificationIcon, activityIntent

        )
        return inAppNotification
    }


    /**
     * Example: onTheWayInterval 60 and pollInterval 30 with two-interval logic give
     * onTheWayIntervalMsec 60000 and an update every 30 s; without it, updates come every 60 s.
     */
    fun subscribeToLocationUpdates(
        radius: Int,
        onTheWayInterval: Long,
        pollInterval: Long,
        notificationIcon: NotificationIcon
    ) {
        geoPrefs.setOrderPickedUp(false)
        geoPrefs.isTrackingLocation = true
        onTheWayIntervalMsec = onTheWayInterval * secToMillis_Factor
        this.radius = radius
        updateInterval =
            if (GeoHelper.useTwoIntervalGeofenceLogic) pollInterval else onTheWayInterval
        this.notificationIcon = notificationIcon
        // Starting as well as binding keeps the service alive after clients unbind, until stopSelf
        // runs.
        startService(
            Intent(
                applicationContext,
                InStoreNotificationForeGroundService::class.java
            )
        )
        // Registering the same callback again replaces its earlier request, so the new interval
        // takes effect.
        try {
            locationRequest = syncParams(locationRequest)
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        } catch (se: SecurityException) {
            geoPrefs.isTrackingLocation = false
        }
    }


    /**
     * Clears local and stored geofence state and cancels the geofence notification before removing
     * updates.
     */
    fun unsubscribeToLocationUpdates() {
        try {
            notificationManager.cancel(NOTIFICATION_ID_GEO_BROKEN)
            currentLocation = Location("")
            lastOnTheWayLocation = Location("")
            lastOnTheWayMsec = 0
            promptedGeoBrokenState = false
            geoPrefs.clear()
            GeoHelper.navigateToArrival.value = false
            // The service stops only after removal succeeds; if removal fails, it keeps running.
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        stopSelf()
                        stopForeground(true)
                    }
                }
        } catch (se: SecurityException) {
            geoPrefs.isTrackingLocation = true
        }
    }


    /**
     * Gives clients in the same process the service instance, so they can call
     * subscribeToLocationUpdates and loadGeoFence directly.
     */
    inner class LocalBinder : Binder() {
        fun getService() = this@InStoreNotificationForeGroundService
    }

    /**
     * Builds the ongoing notification used when onUnbind promotes the service.
     */
    @Throws(ClassNotFoundException::class)
    private fun generateForegroundNotification(): Notification {

        val bannerName = getString(Banners.getCurrentBanner().displayName)
        val serviceChannelName =
            String.format(getString(R.string.banner_name_is_tracking_your_location), bannerName)
        val openAppText = getString(R.string.open_app, bannerName)
        val bigText = getString(R.string.click_to_stop)
        // Build notification actions intents.
        val cancelServiceIntent = Intent(
            this,
            InStoreNotificationForeGroundService::class.java
        )
            .apply { putExtra(EXTRA_CANCEL_LOCATION_TRACKING_FROM_NOTIFICATION, true) }
        PendingIntent.getService(
            this, 0, cancelServiceIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
                    or PendingIntent.FLAG_IMMUTABLE
        )
        // The stop-tracking action goes to TrackingNotificationCancelReceiver as a broadcast.
        val cancelIntent = PendingIntent.getBroadcast(this, 0,
            Intent(applicationContext, TrackingNotificationCancelReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE)
        // A client may set launchActivityIntent. Otherwise the shopping program's launcher is loaded by name,
        // which is why this method declares ClassNotFoundException.
        if (!this::launchActivityIntent.isInitialized) {
            launchActivityIntent = Intent(applicationContext,
                Class.forName("com.dornerel.mcommerce.android.ui.MainActivity"))
        }
        val activityIntent = PendingIntent.getActivity(
            this, 0, launchActivityIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val notificationCompatBuilder =
            NotificationCompat.Builder(
                applicationContext, NOTIFICATION_CHANNEL_ID
            )
        val notificationBigTextBuilder =
            NotificationCompat.BigTextStyle().bigText(bigText).setBigContentTitle(serviceChannelName)
        // Channels exist only from API 26; this one is created silent, without vibration or
        // lights. Creating it again with the same id updates its name but keeps the user's
        // settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, serviceChannelName, NotificationManager.IMPORTANCE_DEFAULT
                )
            notificationChannel.enableVibration(false)
            notificationChannel.enableLights(false)
            notificationChannel.setSound(null, null)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // The small icon falls back to ic_dug_logo_uma when no icon was supplied; setOngoing keeps
        // the user from swiping the notification away.
        return notificationCompatBuilder
            .setStyle(notificationBigTextBuilder)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setContentTitle(serviceChannelName)
            .setContentText(bigText)
            .setSmallIcon(notificationIcon?.smallIcon?.let { it } ?: R.drawable.ic_dug_logo_uma)
            .setLargeIcon(resToBitmap(baseContext, notificationIcon?.largeIcon))


            .setDefaults(Notification.DEFAULT_ALL)
            .setOngoing(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .addAction(
                R.drawable.ic_icons_x_close,
                openAppText.colorBlack(),
                activityIntent
            )
            .addAction(
                R.drawable.ic_icons_x_close,
                getString(R.string.stop_tracking).colorBlack(),
                cancelIntent
            )
            .build()
    }

    /**
     * Example: four points give a polygon test, one point a circle test and no points false. The
     * geoBroken preference latches: once true it stays true, and navigateToArrival stops following
     * later checks. The arrival event fires at most once per geoBrokenOnce reset, only when
     * checkArrivalStatus is set, and under two-interval logic only in the ON_THE_WAY or READY
     * states. The returned value is this check's own result, not the latched one.
     */
    private fun checkGeoFenceStatus(
        location: Location,
        checkArrivalStatus: Boolean = false
    ): Boolean {
        val isGeoBroken = when {
            polygonList.isNotEmpty() && polygonList.size > 2 ->
                this.isPolyBroken(location.latLng)
            polygonList.isNotEmpty() && polygonList.size in 1..2 ->
                this.isCircleBroken(location.latLng)
            else -> false
        }
        if (!geoPrefs.geoBroken) {
            geoPrefs.geoBroken = isGeoBroken
            GeoHelper.navigateToArrival.value = isGeoBroken
        }
        val checkGeoArrivalEvent = if (GeoHelper.useTwoIntervalGeofenceLogic)
            !shouldStopSendingOSLMEvent()
        else
            true
        if (geoPrefs.geoBroken && !geoPrefs.geoBrokenOnce && checkArrivalStatus && checkGeoArrivalEvent) {
            GeoHelper.updateGeoEvent(this, LocationState.DugArrivalPage(currentLocation))
            geoPrefs.geoBrokenOnce = true
        }
        return isGeoBroken
    }

    /**
     * Uses geodesic edges between polygon vertices.
     */
    private fun isPolyBroken(point: LatLng) =
        PolyUtil.containsLocation(point, polygonList, true)

    /**
     * The test is strict: with a radius of 100, a point 99.9 m from the first fence point counts
     * as inside and 100 m does not.
     */
    private fun isCircleBroken(point: LatLng) =
        SphericalUtil.computeDistanceBetween(polygonList.first(), point) < radius

    /**
     * A call with no points keeps the previous fence.
     */
    fun loadGeoFence(vararg latLng: LatLng) {
        if (latLng.isNotEmpty()) {
            polygonList.clear()
            polygonList.addAll(latLng)
        }
    }

    /**
     * The two notification ids differ, so the foreground and geofence notifications are posted and
     * cancelled independently.
     */
    companion object {
        private const val PACKAGE_NAME = "com.dornerel.fulfillment"
        private const val secToMillis_Factor = 1000L
        private const val NOTIFICATION_ID_FOREGROUND_SERVICE = 43110
        private const val NOTIFICATION_ID_GEO_BROKEN = 11230
        private const val NOTIFICATION_CHANNEL_ID = "while_in_use_channel_01"
        const val EXTRA_CANCEL_LOCATION_TRACKING_FROM_NOTIFICATION =
            "$PACKAGE_NAME.extra.CANCEL_LOCATION_TRACKING_FROM_NOTIFICATION"
        const val EXTRA_STATE = "$PACKAGE_NAME.extra.STATE"
    }
}
