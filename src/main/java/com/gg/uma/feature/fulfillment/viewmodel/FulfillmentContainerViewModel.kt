package com.gg.uma.feature.fulfillment.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel

/**
 * Shared by the screens of the fulfilment sheet (service type, addresses, brand mismatch): the
 * address chosen for delivery, the zip searched, and the requests the sheet's container acts on
 * (open a tab or screen, leave the flow, let the sheet be dragged or not).
 */
class FulfillmentContainerViewModel : BaseObservableViewModel() {

    /** Opens the brand-mismatch screen with these arguments. */
    val launchBrandMismatch = SingleLiveEvent<Bundle>()

    /** Opens the store details screen with these arguments. */
    val launchStoreDetails = SingleLiveEvent<Bundle>()

    /** Opens the pickup tab for the zip code given. */
    val pickUpTabEvent = SingleLiveEvent<String?>()

    /** Opens the address selection. */
    val selectAddressEvent = SingleLiveEvent<Unit>()

    /** Leaves the fulfilment flow (closes the sheet). */
    val exitFlowEvent = SingleLiveEvent<Unit>()

    /** The user pressed back on a screen of the sheet. */
    val backPressedEvent = SingleLiveEvent<Unit>()

    private val _isBottomSheetDragDisabled = MutableLiveData(false)

    /** True while the sheet must not be dragged (e.g. while its list scrolls). */
    val isBottomSheetDragDisabled: LiveData<Boolean> = _isBottomSheetDragDisabled

    /** The address chosen for delivery; null until one is chosen. */
    @get:JvmName("selectedAddressValue")
    @set:JvmName("selectedAddressAssign")
    var selectedAddress: Address? = null

    private var searchedZipCode: String? = null

    fun setSelectedAddress(address: Address) {
        selectedAddress = address
    }

    /**
     * The chosen address; with [zipCode] only when it is in that zip code (the zip a search was
     * made for), else null.
     */
    fun getSelectedAddress(zipCode: String = ""): Address? =
        selectedAddress?.takeIf { zipCode.isBlank() || it.zipCode == zipCode }

    fun setSearchedZipCode(zipCode: String?) {
        searchedZipCode = zipCode
    }

    fun launchPickUpTab(zipCode: String?) {
        pickUpTabEvent.value = zipCode ?: searchedZipCode
    }

    fun redirectToSelectAddress() {
        selectAddressEvent.value = Unit
    }

    /** Opens the add-address screen for the zip code given (else the one searched). */
    val addAddressEvent = SingleLiveEvent<String?>()

    /** Opens the edit-address screen for this address. */
    val editAddressEvent = SingleLiveEvent<Address>()

    fun addAddress(zipCode: String?) {
        addAddressEvent.value = zipCode?.takeIf { it.isNotBlank() } ?: searchedZipCode
    }

    /** With the saved-address choice offered ([ctaVisibility]) the addresses open; else a new one for [zipCode]. */
    fun addOrSelectAddress(ctaVisibility: Boolean?, zipCode: String?) {
        if (ctaVisibility == true) redirectToSelectAddress() else addAddress(zipCode)
    }

    /** A signed-in user with an address edits it; otherwise an address is added (in its zip code). */
    fun addOrEditAddress(isLoggedIn: Boolean?, address: Address?) {
        if (isLoggedIn == true && address != null) editAddressEvent.value = address else addAddress(address?.zipCode)
    }

    fun exitFulfillmentFlow() {
        exitFlowEvent.value = Unit
    }

    fun onBackPressed() {
        backPressedEvent.value = Unit
    }

    fun disableBottomSheetDrag(disable: Boolean) {
        _isBottomSheetDragDisabled.value = disable
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(FulfillmentContainerViewModel::class.java)) {
                return FulfillmentContainerViewModel() as T
            }
            throw IllegalArgumentException("Not found the view model:$modelClass")
        }
    }
}
