package com.dornerel.mcommerce.android.util

import android.content.Context
import java.io.IOException

/** Reads the JSON files shipped in the app's assets. */
object AssetUtils {

    /** The text of the asset [fileName]; null when it is missing or unreadable. */
    @JvmStatic
    fun getJsonDataFromAsset(context: Context?, fileName: String): String? {
        if (context == null) return null
        return try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            LogAdapter.error("AssetUtils", "Asset $fileName not readable: ${e.message}")
            null
        }
    }
}
