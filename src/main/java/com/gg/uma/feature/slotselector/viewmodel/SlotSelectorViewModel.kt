package com.gg.uma.feature.slotselector.viewmodel

import androidx.lifecycle.viewModelScope
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import kotlinx.coroutines.launch

class SlotSelectorViewModel {

    enum class ShoppingMode { PREBOOK, FULFILLMENT, CHECKOUT }

    /**
     * The order's service type as the slot screens code it ([code]: 1 delivery, 2 pickup) and as
     * the API names it ([apiText]). A saved delivery preference other than pickup means delivery.
     */
    enum class OrderType(val code: Int, val apiText: String) {
        DELIVERY(1, "DELIVERY"),
        DUG(2, "DUG");

        companion object {
            fun fromDeliveryPreferenceCode(preferenceCode: Int): OrderType =
                if (preferenceCode == DeliveryTypePreferences.DUG) DUG else DELIVERY

            fun fromText(text: String): OrderType =
                values().firstOrNull { it.apiText.equals(text, true) } ?: DELIVERY
        }
    }

    private fun loadData(
        initialize: Boolean,
        shouldSkipSetAddresses: Boolean,
        isFromOrderTypeChange: Boolean,
        isViewPillsOnAndIsFromError: Boolean,
        isFromOnHiddenChange: Boolean
    ) {
        // Derive the service type and zip only on initialization when the caller gave no service
        // type. Otherwise map the given text to its code.
        viewModelScope.launch {
            if (initialize) {
                if (initialServiceType.isNullOrEmpty()) {
                    val cachedServiceType =
                        slotSelectorUseCase.getCachedServiceType() ?: 0
                    orderType = OrderType.fromDeliveryPreferenceCode(cachedServiceType).code
                    initialServiceType =
                        OrderType.fromDeliveryPreferenceCode(cachedServiceType).apiText
                    // Pickup and delivery keep separate cached zips, so the address setter and zip
                    // source must match.
                    val serviceZipCode = if (!isInitialServiceTypeDelivery) {
                        setPickupAddress()
                        slotSelectorUseCase.getCachedPickupZip()
                    } else {
                        setDeliveryAddress()
                        slotSelectorUseCase.getCachedDeliveryZip()
                    }
                    zipCode = serviceZipCode
                } else {
                    orderType = OrderType.fromText(initialServiceType.orEmpty()).code
                }
            }

            shouldDisableBottomSheetDrag = false
            _showProgressBar.value = true

            if (!shouldSkipSetAddresses) setAddresses(isFromOrderTypeChange)
            // When the zip has no pickup or delivery, no slots are fetched, but the progress bar
            // is still cleared below.
            if (!isPickupOrDeliveryUnavailableForZip) {
                // start fetching date and time slots
                if (orderType == 1 && (mode == 2 || mode == 1)) {
                    fetchEliteSlots(isViewPillsOnAndIsFromError)
                } else {
                    if (isPremiumDeliveryEnabled && orderType == 1 && mode == 3) {
                        pageStyle = PageStyle.MORE_DELIVERY
                    }
                    loadDeliverySlots()
                }
            }

            shouldDisableBottomSheetDrag = false
            _showProgressBar.value = false
            notifyPropertyChanged(BR.showProgressBar)
            notifyPropertyChanged(BR.pickupPageStyle)
            // Analytics fire only on first load or hidden-state change, never on order-type
            // changes alone.
            if ((initialize || isFromOnHiddenChange) && (mode == 2 || mode == 1)) {
                trackStateAnalyticsCall()
            }
        }
    }
}
