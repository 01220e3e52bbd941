/*
 * Gives subclasses a private SharedPreferences file under name, and clear() wipes every key in it.
 */
package com.dornerel.andztp.preference

import android.content.Context
import android.content.SharedPreferences

abstract class BasePreferences(val context: Context, val name: String) {


    val preference: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun clear() {
        preference.edit().clear().apply()
    }

}
