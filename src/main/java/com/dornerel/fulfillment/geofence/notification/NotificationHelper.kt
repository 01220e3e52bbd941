/*
 * Posts a high-importance notification for the pickup flow. sendHighPriorityNotification makes
 * sure the shared channel exists on Android 8.0 and later. It then builds a notification whose tap
 * fires the given PendingIntent and dismisses it. Finally it posts the notification under the
 * caller's id through the NotificationManager fetched at construction.
 */
package com.dornerel.fulfillment.geofence.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.dornerel.mcommerce.android.R

/** The picture of the drawable [res]; null when none is given. */
fun resToBitmap(context: Context, @DrawableRes res: Int?): Bitmap? =
    res?.let { BitmapFactory.decodeResource(context.resources, it) }

/** Posts the pickup flow's notifications on their own high importance channel. */
class NotificationHelper(private val context: Context) {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun sendHighPriorityNotification(
        id: Int,
        title: String?,
        body: String?,
        notificationIcon: NotificationIcon?,
        pendingIntent: PendingIntent
    ) {
        // Channels exist only from API 26; older devices use the PRIORITY_HIGH set below instead.
        // Creating a channel whose id already exists keeps its importance and may only rename it,
        // here to this call's title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setSmallIcon(notificationIcon?.smallIcon ?: R.drawable.ic_dug_logo_uma)
            .setLargeIcon(resToBitmap(context, notificationIcon?.largeIcon))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // Posting again with the same id replaces that notification instead of adding a second
        // one.
        notificationManager.notify(id, notification)
    }

    companion object {
        private const val CHANNEL_ID = "high_priority_channel_01"
    }
}
