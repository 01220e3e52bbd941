package com.gg.uma.feature.wayfinder.helper

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.gg.uma.feature.wayfinder.usecase.WayFinderLoginUseCase
import com.gg.uma.feature.wayfinder.usecase.WayFinderLoginUseCaseImpl
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.ui.map.abwayfinder.di.Di
import com.dornerel.ui.map.abwayfinder.managers.BuildingManager
import com.dornerel.ui.map.abwayfinder.managers.PositionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs the indoor positioning while the app is in the background (store map, auto in-store
 * mode): it holds the position engine, the wayfinder sign-in, and a polling job that stops the
 * positioning once the user has left the store they entered.
 */
class BackgroundPositionManager(
    private val buildingManager: BuildingManager,
    private val positionManager: PositionManager,
    val loginUseCase: WayFinderLoginUseCase
) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var pollingUserLocationJob: Job? = null

    fun getPositionManager(): PositionManager = positionManager

    /** Stops the indoor position engine. */
    suspend fun stopPositioning() {
        positionManager.stopPositioning()
    }

    /**
     * The user is in the store [currentStoreId] now, where the in-store screens position them: the
     * background positioning and its polling stop. A blank store id changes nothing.
     */
    suspend fun checkAndStopPositioning(currentStoreId: String) {
        if (currentStoreId.isBlank()) return
        stopPollingUserLocationJob()
        stopPositioning()
    }

    /**
     * Polls the device location every [POLLING_INTERVAL_MS]; once it is farther than
     * [STORE_RADIUS_METERS] from the store at [latitude], [longitude] the user has left the store,
     * so the positioning and the polling stop. A running poll is replaced.
     */
    fun verifyUserIsStillInStoreOrNot(latitude: Double, longitude: Double) {
        stopPollingUserLocationJob()
        pollingUserLocationJob = scope.launch {
            while (isActive) {
                delay(POLLING_INTERVAL_MS)
                val current = lastKnownLocation() ?: continue
                val distance = FloatArray(1)
                Location.distanceBetween(latitude, longitude, current.latitude, current.longitude, distance)
                if (distance[0] > STORE_RADIUS_METERS) {
                    LogAdapter.debug(TAG, "User left the store (${distance[0]} m): positioning stops")
                    stopPositioning()
                    break
                }
            }
        }
    }

    fun stopPollingUserLocationJob() {
        pollingUserLocationJob?.cancel()
        pollingUserLocationJob = null
    }

    /** The newest location any provider knows; null without the location permission. */
    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        val locationManager = Settings.GetSingltone().appContext
            .getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return try {
            locationManager.getProviders(true)
                .mapNotNull { locationManager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    companion object {
        private const val TAG = "BackgroundPositionManager"
        private const val POLLING_INTERVAL_MS = 60_000L
        private const val STORE_RADIUS_METERS = 300f

        @Volatile
        private var instance: BackgroundPositionManager? = null

        /** The one manager of the process, built on the wayfinder's managers. */
        @JvmStatic
        fun getInstance(): BackgroundPositionManager =
            instance ?: synchronized(this) {
                instance ?: run {
                    if (!Di.isInitialized()) Di.initialize()
                    BackgroundPositionManager(
                        Di.buildingManager,
                        Di.positionManager,
                        WayFinderLoginUseCaseImpl(Di.credentialsManager, Di.buildingManager)
                    )
                }.also { instance = it }
            }
    }
}
