package com.dornerel.fulfillment.dugarrival.ui.onTheWay

/**
 * The activity hosting the "on the way" screen: it starts the location tracking (the geofence
 * service) when the customer sets off to the store and stops it when the tracking ends.
 */
interface OnTheWayLocationListener {
    fun startLocationService()
    fun stopLocationService()
}
