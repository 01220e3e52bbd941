package com.gg.uma.feature.dashboard.home.uimodel

import com.dornerel.mcommerce.android.R
import com.gg.uma.base.BaseUiModel

/**
 * The shopping mode row of the home screen: delivery, pickup or in store, the zip code and
 * address it applies to, the reserved time slot and the flash (fast) slot texts.
 * @property showReserveTime whether a time slot can be reserved (not in store)
 * @property timeSlot the reserved slot text (e.g. of an order being modified)
 * @property myAddress the delivery home address line
 * @property displayCheckoutByTimeTS text of the selected flash slot ("checkout by ...")
 * @property flashCopyForUnReservedTime flash text shown while no slot is reserved
 */
data class ShoppingModeUiData(
    val shoppingMode: String? = null,
    val zipCode: String? = null,
    val showReserveTime: Boolean? = null,
    val isChangeable: Boolean = true,
    val timeSlot: String? = null,
    val address: String? = null,
    val myAddress: String? = null,
    val displayCheckoutByTimeTS: String? = null,
    val isFlashSlotSelected: Boolean = false,
    val isFlashSlotAvailable: Boolean = false,
    val isFlashDUGSlotAvailable: Boolean = false,
    val flashCopyForUnReservedTime: String? = null,
    val isInStoreMode: Boolean = false,
    val showDeliveryAddress: Boolean = false,
    override var uiType: Int = R.layout.viewholder_shopping_mode_v2,
) : BaseUiModel {

    /** The address line shown: the delivery address, else the store address, else the zip code. */
    val formattedAddress: String
        get() = listOf(myAddress, address, zipCode).firstOrNull { !it.isNullOrBlank() }.orEmpty()

    /** The barcode scanner entry shows in the in-store mode (items are scanned in the store). */
    val showBarCodeScanner: Boolean
        get() = isInStoreMode
}
