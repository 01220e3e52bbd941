/*
 * Wraps the private ADB_PREF SharedPreferences file with typed properties: two boolean flags,
 * three strings and a repeat flag. Each getter reads its key with a default, and each setter
 * writes that key and calls apply, which updates memory at once and writes to disk in the
 * background. When no Context is passed, the application context from GlobalSettings is used, so
 * that context must already be set when the object is built. Values are not cached, so separate
 * instances over the same file see each other's writes.
 */
package com.dornerel.client.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.dornerel.client.android.settings.GlobalSettings

class AdobeTargetPreferences(context: Context?) {
    val FILENAME = "ADB_PREF"
    /**
     * The !! on appContext throws NullPointerException if both the argument and the GlobalSettings
     * context are null.
     */
    private val preferences: SharedPreferences =
        context?.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
            ?: GlobalSettings.getSingleton().appContext!!.getSharedPreferences(
                FILENAME,
                Context.MODE_PRIVATE
            )

    public var isAdbFlipTextStle: Boolean
        get() {
            return preferences.getBoolean(ADB_VAL_FLIP_TEXT_STYLE, false)
        }
        set(value) {
            var adb = preferences!!.edit()
            adb.putBoolean(ADB_VAL_FLIP_TEXT_STYLE, value)
            adb.apply()
        }

    public var addButtonPosition: Boolean
        get() {
            return preferences.getBoolean(ADB_VAL_BUTTON_POSITOIN, false)
        }
        set(value) {
            var adb = preferences!!.edit()
            adb.putBoolean(ADB_VAL_BUTTON_POSITOIN, value)
            adb.apply()
        }

    public var hubJson: String
        get() {
            // getString can return null, so the elvis operator turns an absent key or a stored
            // null into an empty string.
            return preferences.getString(ADB_VAL_HUB_JSON, "") ?: ""
        }
        set(value) {
            var adb = preferences!!.edit()
            adb.putString(ADB_VAL_HUB_JSON, value)
            adb.apply()
        }

    public var hubType: String
        get() {
            return preferences.getString(ADB_VAL_HUB_TYPE, "") ?: ""
        }
        set(value) {
            var adb = preferences!!.edit()
            adb.putString(ADB_VAL_HUB_TYPE, value)
            adb.apply()
        }

    public var landingType: String
        get() {
            return preferences.getString(ADB_VAL_LANDING_TYPE, "") ?: ""
        }
        set(value) {
            var adb = preferences!!.edit()
            adb.putString(ADB_VAL_LANDING_TYPE, value)
            adb.apply()
        }

    public var isRepeat: Boolean
        get() {
            // Unlike the other flags, isRepeat reads as true until it has been written.
            return preferences.getBoolean(ADB_VAL_IS_REPEAT, true)
        }
        set(value) {
            var adb = preferences!!.edit()
            adb.putBoolean(ADB_VAL_IS_REPEAT, value)
            adb.apply()
        }

    companion object {
        /**
         * These strings are the stored keys; renaming one leaves values saved under the old key
         * unreachable.
         */
        public const val ADB_VAL_FLIP_TEXT_STYLE = "flipTextStyle"
        public const val ADB_VAL_BUTTON_POSITOIN = "addButtonPosition"
        public const val ADB_VAL_HUB_JSON = "hub_json"
        public const val ADB_VAL_HUB_TYPE = "hubType"
        public const val ADB_VAL_LANDING_TYPE = "LandingType"
        public const val ADB_VAL_IS_REPEAT = "hubIsRepeat"
    }

}
