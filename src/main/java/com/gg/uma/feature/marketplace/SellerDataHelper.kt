/*
 * Keeps the seller list and the currently selected seller as mutable state in a process-wide
 * singleton, and reads per-seller ship methods from AEM support preferences. getSellerById both
 * returns a match and stores it as the selection, so the id and name getters reflect the most
 * recent lookup.
 */
package com.gg.uma.feature.marketplace

import com.gg.uma.feature.marketplace.model.ShipMethods
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

object SellerDataHelper {

    var allSellersList: List<SellerListItemUiModel?>? = null

    /**
     * Hold selected seller item in-memory
     */
    var selectedSellerItemUiModel: SellerListItemUiModel? = null

    /**
     * A miss, or a call made while allSellersList is still null, resets the selection to null;
     * with duplicate ids the first match wins.
     */
    fun getSellerById(sellerId: String?): SellerListItemUiModel? {
        selectedSellerItemUiModel =
            allSellersList?.firstOrNull { it?.sellerId == sellerId }

        return selectedSellerItemUiModel
    }

    fun setUIType(uiType: Int) {
        // Sets uiType on the shared items in place; null entries are skipped, and nothing happens
        // while the list is null.
        allSellersList?.filterNotNull()?.forEach {
            it.uiType = uiType
        }
    }

    fun getSelectedSellerId() = selectedSellerItemUiModel?.sellerId

    fun getSelectedSellerName() = selectedSellerItemUiModel?.sellerName

    /**
     * To get SellerShippingMethodList from SharedPreference
     */
    fun getSellerShippingMethodList(): MutableList<ShipMethods>? {
        // Fetches the app context from Settings and reads the preferences again on every call.
        val context = Settings.GetSingltone().appContext
        val sellerShipMethod = AEMSupportPreferences.getInstance(context).sellerShipMethods
        return sellerShipMethod?.shipMethods
    }

    /**
     * To get selected seller shipmethod. Filtered from SharedPreference SellerShippingMethodList
     */
    fun getSellerShipMethod(sellerId: String?): ShipMethods? {
        // Returns null when the preferences hold no list or no entry matches sellerId; with
        // duplicates the first match is returned.
        getSellerShippingMethodList()?.let {
            return it.firstOrNull { it.sellerId == sellerId }
        }
        return null
    }
}
