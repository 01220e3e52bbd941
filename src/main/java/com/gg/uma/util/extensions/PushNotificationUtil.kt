package com.gg.uma.util.extensions

import android.content.Context
import com.dornerel.mcommerce.android.DeliveryAndroidApp
import com.google.firebase.messaging.RemoteMessage

/**
 * Shows a push from the profile service (MSD365) as the program's notification: its data, with the
 * title and body of the message's notification part where the data lacks them.
 */
open class MSD365PushNotificationUtil {
    fun sendNotification(context: Context, remoteMessage: RemoteMessage) {
        val data = HashMap(remoteMessage.data)
        remoteMessage.notification?.let { n ->
            n.title?.let { data.putIfAbsent("title", it) }
            n.body?.let { data.putIfAbsent("body", it) }
        }
        (context.applicationContext as? DeliveryAndroidApp)?.showNotification(data)
    }
}

/** Shows an Adobe campaign push (adobePush "true") the same way. */
class AdobePushNotificationUtil : MSD365PushNotificationUtil()
