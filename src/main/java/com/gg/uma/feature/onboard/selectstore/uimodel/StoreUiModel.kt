/*
 * Holds the details of one store for the store-selection screens and picks the brand images used
 * to draw it. @Parcelize writes the constructor properties to a Parcel, and BaseUiModel's uiType
 * names the layout used for each row. getPinResource and getLogo both map the lowercased brand
 * name to a drawable id. Only the pin also depends on the mutable isSelected flag, and both return
 * -1 when the brand is null or unlisted.
 */
package com.gg.uma.feature.onboard.selectstore.uimodel

import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class StoreUiModel(
        val storeId: String? = null,
        val externalStoreId: String? = null,
        val zipCode: String? = null,
        val distance: Double? = null,
        val name: String?,
        val latitude: Double?,
        val longitude: Double?,
        var isSelected: Boolean = false,
        val address: String? = "",
        val isCurrentlyOpen: Boolean = false,
        val amenities: List<String>? = null,
        val url: String?,
        val brand: String?,
        val storeWeeklyTimings: List<String>,
        val storeAssociatedFuelStation: String?,
        val storeAssociatedFuelStationTimings: List<String>,
        val fuelContactNumber: String?,
        val storeAssociatedPharmacy: String?,
        val storeAssociatedPharmacyStationTimings: List<String>,
        val pharmacyContactNumber: String?,
        val contactNumber: String?,
        val addressFirstLine: String?,
        val addressSecondLine: String?,
        val formattedDistance: String = "",
        override var uiType: Int = R.layout.viewholder_store_info_item
) : BaseUiModel, Parcelable {

    /**
     * Each listed brand has a large pin for the selected store and a small pin for the others. For
     * example, brand "Vons" becomes "vons", so the selected store gets map_pin_vons and the rest
     * get map_pin_small_vons.
     */
    fun getPinResource(): Int {
        // The match is exact after lowercasing with the default locale. "Tom Thumb" matches, but
        // "tomthumb" or text with extra spaces falls to -1, which is not a drawable id.
        return when (brand?.lowercase(Locale.getDefault())) {
            "obdaria" -> {
                if (isSelected) R.drawable.map_pin_obdaria else R.drawable.map_pin_small_obdaria
            }
            "jewel-osco" -> {
                if (isSelected) R.drawable.map_pin_jewel else R.drawable.map_pin_small_jewel
            }
            "luckys" -> {
                if (isSelected) R.drawable.map_pin_luckys else R.drawable.map_pin_small_luckys
            }
            "tom thumb" -> {
                if (isSelected) R.drawable.map_pin_tomthumb else R.drawable.map_pin_small_tomthumb
            }
            "vons" -> {
                if (isSelected) R.drawable.map_pin_vons else R.drawable.map_pin_small_vons
            }
            "carrs" -> {
                if (isSelected) R.drawable.map_pin_carrs else R.drawable.map_pin_small_carrs
            }
            "shaws" -> {
                if (isSelected) R.drawable.map_pin_shaws else R.drawable.map_pin_small_shaws
            }
            "randalls" -> {
                if (isSelected) R.drawable.map_pin_randalls else R.drawable.map_pin_small_randalls
            }
            "pavilions" -> {
                if (isSelected) R.drawable.map_pin_pavilions else R.drawable.map_pin_small_pavilions
            }
            "acme market" -> {
                if (isSelected) R.drawable.map_pin_acme else R.drawable.map_pin_small_acme
            }
            "star market" -> {
                if (isSelected) R.drawable.map_pin_starmarket else R.drawable.map_pin_small_starmarket
            }
            "safeway" -> {
                if (isSelected) R.drawable.map_pin_safeway else R.drawable.map_pin_small_safeway
            }
            else -> {
                -1
            }
        }
    }


    /**
     * Uses the same brand keys as getPinResource but ignores isSelected. A null or unknown brand
     * returns -1, so callers must check before loading the logo.
     */
    fun getLogo(): Int {
        return when(brand?.lowercase(Locale.getDefault())) {
            "obdaria" -> R.drawable.ic_logo_obdaria_small
            "jewel-osco" -> R.drawable.ic_logo_jewel_small
            "luckys" -> R.drawable.ic_logo_lucky_small
            "tom thumb" -> R.drawable.ic_logo_tom_thumb_small
            "vons" -> R.drawable.ic_logo_vons_small
            "carrs" -> R.drawable.ic_logo_carrs_small
            "shaws" -> R.drawable.ic_logo_shaw_small
            "randalls" -> R.drawable.ic_logo_randall_small
            "pavilions" -> R.drawable.ic_logo_pavillions_small
            "acme market" -> R.drawable.ic_logo_acme_small
            "star market" -> R.drawable.ic_logo_star_market_small
            "safeway" -> R.drawable.ic_logo_safeway_small
            else -> -1
        }
    }
}
