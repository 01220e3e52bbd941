package com.gg.uma.common

import android.content.Context
import com.gg.uma.cache.SelectedStoreInfo

/**
 * Reads the store the earlier loyalty program left in its "STOREINFO_PREF" file, to carry it
 * over on upgrade.
 */
class LegacyLoyaltyStoreInfoPreferences(context: Context) {

    private val preferences =
        context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    /** The selected store's id, or null when none was saved. */
    val selectedStoreId: String?
        get() = preferences.getString(STORE_ID, null)

    /** The selected store (id, address, zip code, position), or null when no store id was saved. */
    val selectedStore: SelectedStoreInfo?
        get() {
            val storeId = selectedStoreId
            if (storeId.isNullOrEmpty()) return null
            return SelectedStoreInfo(
                storeId = storeId,
                address = preferences.getString(STORE_ADDRESS, null),
                zipCode = preferences.getString(STORE_ZIP_CODE, null),
                latitude = preferences.getString(STORE_LATITUDE, null)?.toDoubleOrNull(),
                longitude = preferences.getString(STORE_LONGITUDE, null)?.toDoubleOrNull()
            )
        }

    private companion object {
        const val FILENAME = "STOREINFO_PREF"
        const val STORE_ID = "storeId"
        const val STORE_ADDRESS = "address"
        const val STORE_ZIP_CODE = "zipCode"
        const val STORE_LATITUDE = "latitude"
        const val STORE_LONGITUDE = "longitude"
    }
}
