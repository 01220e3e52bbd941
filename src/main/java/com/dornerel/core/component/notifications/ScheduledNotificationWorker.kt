package com.dornerel.core.component.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Posts one local notification scheduled with [NotificationScheduler.schedule]: its title and text;
 * a tap opens the activity named in the work's input with the extra [EXTRA_TAG] set to the
 * notification's tag (the activity then knows which reminder brought the user back).
 */
class ScheduledNotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val tag = inputData.getString(KEY_TAG) ?: return Result.failure()
        val activity = inputData.getString(KEY_ACTIVITY) ?: return Result.failure()
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val intent = Intent().setClassName(applicationContext, activity)
            .putExtra(EXTRA_TAG, tag)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, tag.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(inputData.getString(KEY_TITLE))
            .setContentText(inputData.getString(KEY_TEXT))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(tag, tag.hashCode(), notification)
        return Result.success()
    }

    companion object {
        /** The intent extra that carries the tag of the notification tapped. */
        const val EXTRA_TAG = "NOTIFICATION_SCHEDULER_TAG"
        internal const val KEY_TAG = "tag"
        internal const val KEY_TITLE = "title"
        internal const val KEY_TEXT = "text"
        internal const val KEY_ACTIVITY = "activity"
        private const val CHANNEL_ID = "scheduled_reminders"
        private const val CHANNEL_NAME = "Reminders"
    }
}
