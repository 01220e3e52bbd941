package com.gg.uma.feature.checkout.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.account.Notes
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.gg.uma.util.SingleLiveEvent

/**
 * The checkout's delivery-preferences step (CDP) for the selected delivery address: the
 * delivery instructions and whether someone must be there to take the order (attended) or it may
 * be left at the door (unattended). Orders with restricted items (e.g. alcohol) are attended.
 * Saving writes both as notes of the address.
 */
class AddressCDPViewModel(
    private val userPreferences: UserPreferences,
    private val addressBookRepository: AddressBookRepository
) : BaseObservableViewModel() {

    /** How the order is handed over. */
    enum class DeliveryType {
        ATTENDED,
        UNATTENDED
    }

    /** The address whose preferences are edited. */
    var address: ObservableField<Address>? = ObservableField()

    /** Id of the customer's selected delivery address (empty when none is selected). */
    var selectedAddressId: String = ""

    private val _getAddressLive = MutableLiveData<DataWrapper<ProfileResponse>>()

    /** The customer's addresses as read by [getAddressLiveData]. */
    val getAddressLive: LiveData<DataWrapper<ProfileResponse>> = _getAddressLive

    /** The answer of a save. */
    val updateAddressLive = MutableLiveData<DataWrapper<ProfileResponse>>()

    /** Fired by the save button. */
    val cdpSaveClick: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }

    private var restrictedItems = false

    /** True when the order holds restricted items, which only an attended delivery may bring. */
    val hasRestrictedItems: Boolean get() = restrictedItems

    private var uiDisabled = false

    /** True while a request runs: the inputs do not take changes then. */
    @get:Bindable
    val isUiDisabled: Boolean get() = uiDisabled

    /** The delivery instructions typed for the address. */
    @get:Bindable
    var deliveryInstructions: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.deliveryInstructions)
        }

    /** The chosen hand-over; attended until the address says otherwise. */
    private var deliveryType: DeliveryType = DeliveryType.ATTENDED

    @get:Bindable
    val selectedDeliveryType: DeliveryType get() = deliveryType

    fun setHasRestrictedItems(hasRestrictedItems: Boolean) {
        restrictedItems = hasRestrictedItems
        if (hasRestrictedItems) setSelectedDeliveryType(DeliveryType.ATTENDED)
    }

    fun setDisableUI(disable: Boolean) {
        uiDisabled = disable
        notifyChange()
    }

    /** Chooses the hand-over [type]; unattended is refused while the order has restricted items. */
    fun setSelectedDeliveryType(type: DeliveryType) {
        deliveryType = if (restrictedItems) DeliveryType.ATTENDED else type
        notifyChange()
    }

    /** The save button's tap. */
    fun onSaveClick() {
        cdpSaveClick.call()
    }

    /** Reads the customer's addresses into [getAddressLive]. */
    fun getAddressLiveData() {
        addressBookRepository.getUserDeliveryAddress(_getAddressLive, userPreferences.getSafeCustUuID())
    }

    /** Shows the preferences the address holds (its notes). */
    fun setAllData() {
        val notes = address?.get()?.notes.orEmpty()
        deliveryInstructions = notes.firstOrNull { it.type.equals(Address.DELIVERY_INSTRUCTIONS, true) }?.value.orEmpty()
        val savedType = notes.firstOrNull { it.type.equals(DELIVERY_TYPE_NOTE, true) }?.value
        setSelectedDeliveryType(DeliveryType.values().firstOrNull { it.name.equals(savedType, true) } ?: DeliveryType.ATTENDED)
    }

    fun isDeliveryGeoCoordinatesPhase2Enabled(): Boolean = UtilFeatureFlagRetriever.isDeliveryGeoCoordinatesPhase2Enabled()

    /** Saves the preferences on the address (without its looked-up geo codes and stores). */
    fun updateDeliveryAddress() {
        save(keepGeoData = false)
    }

    /** Saves the preferences on the address, keeping its geo codes and store data (geo-coordinates phase 2). */
    fun updateDeliveryAddressV2() {
        save(keepGeoData = true)
    }

    private fun save(keepGeoData: Boolean) {
        val current = address?.get() ?: Address()
        val oldNotes = current.notes.orEmpty()
        val oldInstructions = oldNotes.firstOrNull { it.type.equals(Address.DELIVERY_INSTRUCTIONS, true) }
        val oldType = oldNotes.firstOrNull { it.type.equals(DELIVERY_TYPE_NOTE, true) }
        val notes = oldNotes.filterNot {
            it.type.equals(Address.DELIVERY_INSTRUCTIONS, true) || it.type.equals(DELIVERY_TYPE_NOTE, true)
        } + listOf(
            Notes(Address.DELIVERY_INSTRUCTIONS, deliveryInstructions, oldInstructions?.type, oldInstructions?.value),
            Notes(DELIVERY_TYPE_NOTE, selectedDeliveryType.name, oldType?.type, oldType?.value)
        )
        val request = if (keepGeoData) {
            current.copy(notes = notes)
        } else {
            current.copy(notes = notes, geoCodes = null, storesList = null, deliveryStoreList = null)
        }
        addressBookRepository.updateUserDeliveryAddress(updateAddressLive, request, userPreferences.getSafeCustUuID())
    }

    class Factory(
        private val userPreferences: UserPreferences,
        private val addressBookRepository: AddressBookRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AddressCDPViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return AddressCDPViewModel(userPreferences, addressBookRepository) as T
            }
            throw IllegalArgumentException("Unknown view model: $modelClass")
        }
    }

    private companion object {
        /** Note type holding the hand-over ([DeliveryType] name). */
        const val DELIVERY_TYPE_NOTE = "DELIVERY_TYPE"
    }
}
