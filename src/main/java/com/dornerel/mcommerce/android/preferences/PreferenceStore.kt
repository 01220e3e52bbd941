/*
 * Every read and write of the preference classes goes through this store. put chooses the editor
 * call from the value's runtime type, and each typed reader returns its default when the key is
 * absent. Doubles and other objects are kept as strings, so double and json parse them back; put
 * with null removes the key.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The shared-preferences file behind one of the program's preference classes: typed reads with
 * defaults, writes applied at once, objects kept as JSON. Without a context (callers pass the
 * nullable one of a fragment) values live in memory only for this instance.
 */
class PreferenceStore(context: Context?, name: String) {

    /**
     * Using the application context keeps an activity from being held. A null context leaves prefs
     * null, so every call falls back to memory.
     */
    private val prefs: SharedPreferences? =
        (context?.applicationContext ?: context)?.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val memory = HashMap<String, Any?>()

    private fun has(key: String) = prefs?.contains(key) ?: memory.containsKey(key)

    fun string(key: String, default: String): String =
        (prefs?.getString(key, default) ?: memory[key] as String?) ?: default

    /**
     * Checks has first, so the default comes back for an absent key in either backing, including
     * the in-memory map.
     */
    fun stringOrNull(key: String, default: String?): String? =
        if (has(key)) prefs?.getString(key, default) ?: memory[key] as String? else default

    fun boolean(key: String, default: Boolean): Boolean =
        prefs?.getBoolean(key, default) ?: (memory[key] as Boolean? ?: default)

    fun booleanOrNull(key: String, default: Boolean?): Boolean? =
        if (has(key)) boolean(key, false) else default

    fun int(key: String, default: Int): Int = prefs?.getInt(key, default) ?: (memory[key] as Int? ?: default)

    fun long(key: String, default: Long): Long = prefs?.getLong(key, default) ?: (memory[key] as Long? ?: default)

    fun float(key: String, default: Float): Float = prefs?.getFloat(key, default) ?: (memory[key] as Float? ?: default)

    /**
     * put stores a Double as its text, so 2.5 is read back from "2.5"; text that does not parse
     * gives default.
     */
    fun double(key: String, default: Double): Double =
        stringOrNull(key, null)?.toDoubleOrNull() ?: default

    /**
     * toSet copies the set SharedPreferences returns, which callers must not modify.
     */
    @Suppress("UNCHECKED_CAST")
    fun stringSet(key: String, default: Set<String>?): Set<String>? =
        if (has(key)) prefs?.getStringSet(key, default)?.toSet() ?: memory[key] as Set<String>? else default

    fun <T> json(key: String, type: Type): T? {
        val text = stringOrNull(key, null) ?: return null
        // Gson reports malformed or mismatched JSON as a RuntimeException, so a bad stored value
        // reads as null instead of throwing to the caller.
        return try {
            GSON.fromJson<T>(text, type)
        } catch (e: RuntimeException) {
            null
        }
    }

    fun putJson(key: String, value: Any?) = put(key, value?.let { GSON.toJson(it) })

    fun put(key: String, value: Any?) {
        val p = prefs
        if (p == null) {
            // In memory a null is kept under its key, so has still reports the key as present.
            memory[key] = value
            return
        }
        val editor = p.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putString(key, value.toString())
            is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
            else -> editor.putString(key, GSON.toJson(value))
        }
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply()
    }

    fun clear() {
        prefs?.edit()?.clear()?.apply()
        memory.clear()
    }

    private companion object {
        val GSON = Gson()
    }
}
