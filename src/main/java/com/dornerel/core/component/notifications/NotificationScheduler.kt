package com.dornerel.core.component.notifications

import android.util.Log
import androidx.work.WorkManager

/**
 * Scheduled local notifications run as WorkManager work tagged with the notification's tag.
 */
object NotificationScheduler {

    private const val TAG = "NotificationScheduler"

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
