package com.gg.uma.location

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/**
 * Keeps the user's in-store position on the store map up to date while the app is in the
 * background; sign-out stops it ([stopService]).
 */
class StoreMapPositioningForeGroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        fun startService(context: Context) {
            context.startService(Intent(context, StoreMapPositioningForeGroundService::class.java))
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, StoreMapPositioningForeGroundService::class.java))
        }
    }
}
