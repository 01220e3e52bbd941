/*
 * Posts a high-priority notification for reviewing a substitution. Tapping it opens MainActivity
 * with the order details carried as intent extras.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.dornerel.fulfillment.geofence.notification.NotificationHelper
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.notificationIcon

internal fun HomeFragment.showTwoWaySwapNotification(appContext: Context, data: DataWrapper<OrderDetailsObject>) {
    val notificationIntent = Intent(context, MainActivity::class.java).apply {
        putExtra("IS_FROM_TWO_WAY_PUSH", true)
        putExtra("ORDER_DETAILS_FROM_PUSH", data.getData())
    }

    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every call and replaces
    // its extras with the latest order. FLAG_IMMUTABLE stops receivers from changing the intent.
    val notificationPendingIntent = PendingIntent.getActivity(
        activity_2?.applicationContext,
        0,
        notificationIntent,
        PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_IMMUTABLE)
    )

    val notificationHelper = NotificationHelper(appContext)

    // The title comes from a two-way comm string resource and is null if the fragment has no
    // context. The body text comes from the chat view model.
    notificationHelper.sendHighPriorityNotification(
        0,
        context?.getString(com.dornerel.twowaycomm.R.string.review_substitution_emoji),
        twoWayCommChatViewModel.getSwapNotificationDescription(),
        notificationIcon,
        notificationPendingIntent!!
    )
}
