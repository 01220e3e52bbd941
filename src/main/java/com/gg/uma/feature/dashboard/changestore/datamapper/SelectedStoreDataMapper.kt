package com.gg.uma.feature.dashboard.changestore.datamapper

import android.content.Context
import com.gg.uma.constants.Constants.ShoppingMode

/** Turns the stored shopping mode into the app's [ShoppingMode] (null when unknown). */
class SelectedStoreDataMapper(private val context: Context) {
    fun toShoppingMode(mode: String?): ShoppingMode? =
        ShoppingMode.values().firstOrNull { it.mode.equals(mode, ignoreCase = true) }
}
