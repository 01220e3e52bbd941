package com.gg.uma.feature.locationbasedcommunication.usecase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings

/**
 * The local notification of a location based (LBC) deal: the offer found near the shopper while
 * the app is in the background. Tapping it opens MainActivity with the offer
 * (MainActivity.processLbcNotification reads the extras), which cancels the notification and shows
 * the offer's details. All LBC notifications share the "lbc_deals" group.
 */
class LocationBasedDealNotification {

    /** Posts the notification of [offer]; each offer gets its own id, so several can be shown. */
    fun sendNotification(offer: OfferObject) {
        val context = Settings.GetSingltone().appContext ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notificationId = (offer.id ?: offer.title ?: "").hashCode()
        val intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra(EXTRA_IS_LBC_NOTIFICATION, true)
            putExtra(EXTRA_UNIQUE_ID, notificationId)
            putExtra(EXTRA_OFFER_OBJECT, offer)
        }
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val text = listOfNotNull(offer.price, offer.desc).filter { it.isNotBlank() }.joinToString(" ")
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_dug_logo_uma)
            .setContentTitle(offer.title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setGroup(GROUP_KEY)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        manager.notify(notificationId, notification)
    }

    companion object {
        const val GROUP_KEY = "lbc_deals"
        const val CHANNEL_ID = "lbc_deals_channel"
        private const val CHANNEL_NAME = "Deals near you"
        const val EXTRA_IS_LBC_NOTIFICATION = "LocationBasedDealNotification"
        const val EXTRA_UNIQUE_ID = "lbc_unique_id"
        const val EXTRA_OFFER_OBJECT = "lbc_offer_object"

        /** Cancels the LBC notification [notificationId]. */
        fun stopNotification(context: Context, notificationId: Int) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(notificationId)
        }
    }
}
