package com.dornerel.mcommerce.android.util

import com.dornerel.fulfillment.geofence.notification.NotificationIcon
import com.dornerel.mcommerce.android.R

/** The icons of the shopping program's notifications (drive-up arrival, geofence). */
fun getNotificationIcon(): NotificationIcon =
    NotificationIcon(smallIcon = R.drawable.ic_dug_logo_uma)
