/*
 * Persists one integer navigation mode in the NavigationPrefs SharedPreferences file, falling back
 * to the GlobalSettings application context when no Context is given.
 */
package com.dornerel.client.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.dornerel.client.android.settings.GlobalSettings

class NavigationPreferences(context: Context?) {

    private var preferences: SharedPreferences = context?.getSharedPreferences(FILENAME, Context.MODE_PRIVATE) ?:
        GlobalSettings.getSingleton().appContext!!.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    var navMode: Int
        get() = preferences.getInt(NAV_MODE, 1)
        set(value) {
            with(preferences.edit()) {
                putInt(NAV_MODE, value)
                apply()
            }
        }
}
