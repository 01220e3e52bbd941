/*
 * Handles the cancel action from the tracking notification. It asks the in-store foreground
 * service to stop location tracking through a boolean extra, then records the cancellation in user
 * preferences.
 */
package com.gg.uma.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dornerel.mcommerce.android.preferences.UserPreferences

private const val TAG: String = "TrackingNotificationCan"

class TrackingNotificationCancelReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val serviceIntent = Intent(
            context,
            InStoreNotificationForeGroundService::class.java
        )
        serviceIntent.putExtra("com.dornerel.fulfillment.extra.CANCEL_LOCATION_TRACKING_FROM_NOTIFICATION", true)

        // The service only receives the request when a context is present.
        context?.startService(serviceIntent)

        UserPreferences(context).setCancelTrackingLocation()
    }
}
