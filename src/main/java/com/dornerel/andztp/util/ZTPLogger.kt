package com.dornerel.andztp.util

import android.util.Log

/** Debug log of the ZTP (scan to pay) screens. */
object ZTPLogger {
    private const val TAG = "ZTP"

    @JvmStatic
    fun print(message: Any?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun println(message: Any?) {
        Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
