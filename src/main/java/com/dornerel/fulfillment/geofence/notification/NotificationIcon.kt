package com.dornerel.fulfillment.geofence.notification

import androidx.annotation.DrawableRes

/** The icons of the pickup flow's notifications: the status bar icon and the large picture. */
data class NotificationIcon(
    @DrawableRes val smallIcon: Int? = null,
    @DrawableRes val largeIcon: Int? = null
)
