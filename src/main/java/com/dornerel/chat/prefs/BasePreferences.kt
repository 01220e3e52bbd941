/*
 * Opens a private SharedPreferences file named by the subclass, and lets callers remove every key
 * stored in it.
 */
package com.dornerel.chat.prefs

import android.content.Context
import android.content.SharedPreferences

abstract class BasePreferences(val context: Context, val name: String) {

    val settings: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun clear() {
        settings.edit().clear().apply()
    }
}
