package com.dornerel.fulfillment.dugarrival.preferences

import android.content.Context

/** What the pickup arrival flow keeps between launches: whether it was left for the home screen. */
class DugArrivalPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("dug_arrival_preferences", Context.MODE_PRIVATE)

    fun setFromHome(fromHome: Boolean) = prefs.edit().putBoolean("from_home", fromHome).apply()
}
