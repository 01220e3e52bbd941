/*
 * Turns the callback-style flyer request into a suspending call and keeps one instance per
 * process. fetchFlyers waits until the delegate answers, then wraps the result as SUCCESS or
 * FAILED in a DataWrapper.
 */
package com.gg.uma.feature.flipp.repository

import android.content.Context
import com.gg.uma.feature.flipp.handler.HandleFetchFlyerData
import com.gg.uma.feature.flipp.model.FlyerData
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The weekly-ad (flyer) service: the flyers of the user's store. One per process. */
class FlippRepository private constructor(private val context: Context) {

    /** The flyers of the selected store; a failed call gives a FAILED wrapper with the error. */
    suspend fun fetchFlyers(): DataWrapper<Array<FlyerData>> =
        suspendCancellableCoroutine { continuation ->
            HandleFetchFlyerData(object : NWHandlerBaseNetworkModule.Delegate<Array<FlyerData>> {
                override fun onSuccess(response: Array<FlyerData>) {
                    // Resumes only while the coroutine is still waiting. Once it has been resumed
                    // or cancelled it is no longer active, so a later callback is dropped instead
                    // of resuming it a second time.
                    if (continuation.isActive) {
                        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    }
                }

                override fun onError(error: NetworkError) {
                    if (continuation.isActive) {
                        // The error code falls back to the HTTP status as text. For example, a
                        // null code with status 404 gives "404".
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.errorString,
                                error.errorCode ?: error.httpStatus.toString()
                            )
                        )
                    }
                }
            }).startNwConnection(false)
        }

    companion object {
        /**
         * Volatile, together with the second null check inside synchronized, ensures that only the
         * first caller builds the repository.
         */
        @Volatile
        private var instance: FlippRepository? = null

        @JvmStatic
        fun getInstance(context: Context): FlippRepository =
            instance ?: synchronized(this) {
                // Keeps the application context when there is one, so the process-wide instance
                // does not hold on to an activity.
                instance ?: FlippRepository(context.applicationContext ?: context).also { instance = it }
            }
    }
}
