package com.gg.uma.common

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The UMA screens' own settings (tutorial and tooltip flags, counters, small maps), kept in one
 * shared-preferences file of the application.
 */
class UmaAppPreferences private constructor(context: Context) {

    private val preferences: SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)

    fun writeBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun writeString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /** The stored text, or [defaultValue] when nothing is stored under [key]. */
    fun getString(key: String, defaultValue: String = ""): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    fun writeInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun removePreference(key: String) {
        preferences.edit().remove(key).apply()
    }

    /** Stores [map] under [key], replacing what was there. */
    fun writeHashMap(key: String, map: HashMap<String, Boolean>) {
        preferences.edit().putString(key, Gson().toJson(map)).apply()
    }

    /** The map stored with [writeHashMap], or null when none is stored. */
    fun getMapValues(key: String): HashMap<String, Boolean>? {
        val json = preferences.getString(key, null) ?: return null
        val type = object : TypeToken<HashMap<String, Boolean>>() {}.type
        return Gson().fromJson(json, type)
    }

    companion object {
        private const val PREFERENCE_FILE = "uma_app_preferences"

        @Volatile
        private var instance: UmaAppPreferences? = null

        @JvmStatic
        fun getInstance(context: Context): UmaAppPreferences =
            instance ?: synchronized(this) {
                instance ?: UmaAppPreferences(context).also { instance = it }
            }
    }
}
