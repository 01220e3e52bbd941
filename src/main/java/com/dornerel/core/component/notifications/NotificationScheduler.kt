package com.dornerel.core.component.notifications

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Scheduled local notifications run as WorkManager work tagged with the notification's tag.
 */
object NotificationScheduler {

    private const val TAG = "NotificationScheduler"

    /**
     * Shows a notification ([title], [text]) after [delayMillis] ms, in place of one pending under
     * the same [tag]; a tap opens [activity] with the tag in its intent
     * ([ScheduledNotificationWorker.EXTRA_TAG]). Nothing happens when WorkManager has not been set up.
     */
    @JvmStatic
    fun schedule(context: Context, tag: String, delayMillis: Long, title: String?, text: String?, activity: Class<out Activity>) {
        val input = Data.Builder()
            .putString(ScheduledNotificationWorker.KEY_TAG, tag)
            .putString(ScheduledNotificationWorker.KEY_TITLE, title)
            .putString(ScheduledNotificationWorker.KEY_TEXT, text)
            .putString(ScheduledNotificationWorker.KEY_ACTIVITY, activity.name)
            .build()
        val request = OneTimeWorkRequest.Builder(ScheduledNotificationWorker::class.java)
            .setInitialDelay(delayMillis.coerceAtLeast(0L), TimeUnit.MILLISECONDS)
            .setInputData(input)
            .addTag(tag)
            .build()
        cancel(tag)
        try {
            WorkManager.getInstance(context).enqueue(request)
        } catch (e: IllegalStateException) {
            Log.w(TAG, "Notification $tag not scheduled: $e")
        }
    }

    /**
     * Cancels the pending notifications scheduled under [tag]. Nothing happens when WorkManager
     * has not been set up in this process.
     */
    @JvmStatic
    fun cancel(tag: String?) {
        if (tag.isNullOrEmpty()) {
            return
        }
        try {
            @Suppress("DEPRECATION")
            WorkManager.getInstance().cancelAllWorkByTag(tag)
        } catch (e: IllegalStateException) {
            Log.w(TAG, "Notifications for $tag not cancelled: $e")
        }
    }
}
