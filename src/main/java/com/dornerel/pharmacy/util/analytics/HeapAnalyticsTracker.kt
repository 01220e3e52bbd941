/*
 * Starts Heap recording, with the production environment id and view autocapture, and stops it
 * through companion functions.
 */
package com.dornerel.pharmacy.util.analytics

import android.content.Context
import com.dornerel.pharmacy.R
import io.heap.autocapture.ViewAutocaptureSDK
import io.heap.core.Heap

class HeapAnalyticsTracker {

    companion object {

        fun initialize(context: Context) {
            // Any Context may be passed, since only its application context is handed to Heap.
            Heap.startRecording(context.applicationContext, context.getString(R.string.heap_env_id_prod))
            ViewAutocaptureSDK.register(true)
        }

        fun stopRecording() {
            Heap.stopRecording()
        }
    }

}
