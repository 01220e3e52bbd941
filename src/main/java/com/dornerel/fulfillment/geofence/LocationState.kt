package com.dornerel.fulfillment.geofence

import android.location.Location
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the geofence tracking reports to the app: the customer reached the store's fence (open the
 * arrival page at [DugArrivalPage.location]), a notification to show in the app, or the end of
 * the tracking ([ShutDown]). A state travels in the notification's intent, so it is Parcelable.
 */
sealed class LocationState : Parcelable {

    /** The customer is at the store: the arrival (check-in) page opens. */
    @Parcelize
    data class DugArrivalPage(val location: Location) : LocationState()

    /** The customer is near the store while the app is open: tell it in the app. */
    @Parcelize
    data class InAppNotification(val location: Location) : LocationState()

    /** The tracking is over; the location service stops. */
    @Parcelize
    object ShutDown : LocationState()
}
