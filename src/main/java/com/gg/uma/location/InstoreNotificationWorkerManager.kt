/*
 * Schedules a WorkManager periodic job whose worker only logs and reports success. A caller runs
 * startWork, which enqueues the job every 15 minutes under the unique name "GeoBoundryWorker", but
 * only when Util.isServiceRunning reports false.
 */
package com.gg.uma.location

import android.content.Context
import android.util.Log
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.gg.uma.util.Util
import java.util.concurrent.TimeUnit

class InstoreNotificationWorkerManager (private val mContext: Context, workerParams: WorkerParameters):
    Worker(mContext, workerParams) {

    /**
     * Runs on each periodic firing, writes two debug logs and returns success, so WorkManager
     * keeps the schedule without retrying.
     */
    override fun doWork(): Result {
        Log.d(TAG, "doWork: Done")
        Log.d(TAG, "onStartJob: STARTING JOB..")
        return Result.success()
    }

    companion object {
        private const val TAG = "MyWorker"

        fun startWork(appContext: Context) {
            if (!Util.isServiceRunning(appContext)) {
                val myData: Data = Data.Builder().build()
                // Fifteen minutes is the shortest interval WorkManager allows for periodic work.
                val request = PeriodicWorkRequest.Builder(InstoreNotificationWorkerManager::class.java, 15, TimeUnit.MINUTES)
                    .addTag(TAG)
                    .setInputData(myData)
                    .build()
                // REPLACE cancels any job already enqueued under this unique name, so repeated
                // calls leave one schedule.
                WorkManager.getInstance(appContext)
                    .enqueueUniquePeriodicWork(
                        "GeoBoundryWorker",
                        ExistingPeriodicWorkPolicy.REPLACE,
                        request
                    )
            }
        }
    }
}
