package com.gg.uma.feature.dashboard.home.repository

import android.content.Context
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.constants.PrefConstants

/**
 * What the home screen remembers between loads, kept in [sysPrefs]: the store, shopping mode and
 * zip code the home sections were last built for (a change of any means a reload), how often the
 * flash marketing popup was dismissed, and the stores whose deli closing notice the user answered.
 */
class HomeRepositoryImpl(
    private val context: Context,
    private val sysPrefs: UMASystemPreference,
    private val deliveryTypePreferences: DeliveryTypePreferences
) {

    /** Records the state the home sections were built for. */
    fun saveLoadedHomeState(storeId: String?, shoppingMode: String?, zipCode: String?) {
        sysPrefs.writeString(KEY_LOADED_STORE, storeId)
        sysPrefs.writeString(KEY_LOADED_MODE, shoppingMode)
        sysPrefs.writeString(KEY_LOADED_ZIP, zipCode)
    }

    /**
     * True when nothing was loaded yet, or [storeId] or [shoppingMode] differ from the last load,
     * or a [zipCode] is given that differs from it.
     */
    fun isHomeStateChanged(storeId: String?, shoppingMode: String?, zipCode: String?): Boolean {
        val loadedStore = sysPrefs.getString(KEY_LOADED_STORE) ?: return true
        if (loadedStore != storeId.orEmpty()) return true
        if (sysPrefs.getString(KEY_LOADED_MODE).orEmpty() != shoppingMode.orEmpty()) return true
        return zipCode != null && sysPrefs.getString(KEY_LOADED_ZIP).orEmpty() != zipCode
    }

    /** How many times the flash marketing popup was dismissed. */
    var flashMarketingPopupSessionCount: Int
        get() = sysPrefs.getString(KEY_FLASH_POPUP_COUNT)?.toIntOrNull() ?: 0
        set(value) = sysPrefs.writeString(KEY_FLASH_POPUP_COUNT, value.toString())

    /** The store whose deli closing notice is showing. */
    var deliNotificationStoreId: String? = null

    fun wasDeliNotificationHandled(storeId: String): Boolean =
        handledDeliStores().contains(storeId) || !sysPrefs.getBoolean(PrefConstants.SHOULD_SHOW_DELI_CLOSING_BOTTOM_SHEET, true)

    fun setDeliNotificationHandled(storeId: String) {
        sysPrefs.writeString(KEY_DELI_HANDLED_STORES, (handledDeliStores() + storeId).joinToString(SEPARATOR))
    }

    private fun handledDeliStores(): Set<String> =
        sysPrefs.getString(KEY_DELI_HANDLED_STORES).orEmpty().split(SEPARATOR).filter { it.isNotEmpty() }.toSet()

    companion object {
        private const val KEY_LOADED_STORE = "home_loaded_store_id"
        private const val KEY_LOADED_MODE = "home_loaded_shopping_mode"
        private const val KEY_LOADED_ZIP = "home_loaded_zip_code"
        private const val KEY_FLASH_POPUP_COUNT = "home_flash_popup_session_count"
        private const val KEY_DELI_HANDLED_STORES = "home_deli_notice_handled_stores"
        private const val SEPARATOR = ","
    }
}
