package com.dornerel.pharmacy.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.dornerel.pharmacy.viewmodel.PharmacyActivityViewModel

/** Tells the pharmacy screen that the device's time zone changed (appointment times move). */
class TimeZoneChangeReceiver private constructor(
    private val viewModel: PharmacyActivityViewModel
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_TIMEZONE_CHANGED) {
            viewModel.timeZoneChanged.postValue(Unit)
        }
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }

    companion object {
        /** A receiver for [viewModel], registered with [context] until [unregister]. */
        fun register(context: Context, viewModel: PharmacyActivityViewModel): TimeZoneChangeReceiver =
            TimeZoneChangeReceiver(viewModel).also {
                context.registerReceiver(it, IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))
            }
    }
}
