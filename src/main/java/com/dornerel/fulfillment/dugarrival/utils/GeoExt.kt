package com.dornerel.fulfillment.dugarrival.utils

import android.location.Location
import com.dornerel.fulfillment.geofence.LocationState
import com.google.android.gms.maps.model.LatLng

/** Top-level forms of [GeoExt.isNull]: `value.isNull()` and `isNull(value)`. */
fun Any?.isNull(): Boolean = this == null

@JvmName("isNullValue")
fun isNull(value: Any?): Boolean = value == null

/** Small helpers of the pickup arrival screens: null checks, positions and phone numbers. */
object GeoExt {

    @JvmStatic
    fun isNull(value: Any?): Boolean = value == null

    /**
     * Whether the geofence state asks the app to act (open the arrival page or tell the customer
     * in the app); null and [LocationState.ShutDown] do not.
     */
    @JvmStatic
    fun isAppAction(state: LocationState?): Boolean =
        state is LocationState.DugArrivalPage || state is LocationState.InAppNotification

    /** The map position of [location]. */
    @JvmStatic
    fun getLatLng(location: Location): LatLng = LatLng(location.latitude, location.longitude)

    /**
     * A phone number of digits written with dashes: 10 digits as "800-555-0100", 11 digits
     * starting with 1 as "1-800-555-0100"; other numbers are returned as given.
     */
    @JvmStatic
    fun formatNumber(number: String): String {
        val digits = number.trim()
        if (digits.any { !it.isDigit() }) return number
        return when {
            digits.length == 10 ->
                "${digits.substring(0, 3)}-${digits.substring(3, 6)}-${digits.substring(6)}"
            digits.length == 11 && digits.startsWith("1") ->
                "1-${digits.substring(1, 4)}-${digits.substring(4, 7)}-${digits.substring(7)}"
            else -> number
        }
    }
}
