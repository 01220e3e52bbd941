package com.gg.uma.feature.addresspreference.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel

/**
 * The account tab's address screen ([com.gg.uma.feature.addresspreference.AddressPreferenceFragment]):
 * the customer's delivery address and pickup store at this banner, read from the full profile.
 * [updateAddress] works them out from the last profile fetched; [notifyVariables] rebinds the screen.
 */
class AddressPreferenceViewModel(
    private val profileRepository: ProfileRepository,
    private val deliveryTypePreferences: DeliveryTypePreferences
) : BaseObservableViewModel() {

    private val _fullProfileLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()
    val fullProfileLiveData: LiveData<DataWrapper<ProfileResponse>> = _fullProfileLiveData

    /** The delivery address shown ("Delivery to" the zip code when the profile has no street address). */
    @get:Bindable
    var deliveryAddress: String = BannerUtils.getString(R.string.add_address_sentence_case)
        private set

    /** The pickup store's address shown. */
    @get:Bindable
    var dugAddress: String = BannerUtils.getString(R.string.select_store)
        private set

    /** The zip code the delivery address sheet opens with. */
    var deliveryZipCode: String = ""
        private set

    /** The zip code the pickup store picker opens with. */
    var dugZipCode: String = ""
        private set

    private var hasDeliveryAddress = false

    fun fetchFullProfile() {
        profileRepository.fetchFullProfile(_fullProfileLiveData)
    }

    /**
     * Takes the addresses from the profile last fetched: the address selected for delivery at this
     * banner (else the profile's delivery zip code, else the one kept on the device) and the banner's
     * drive-up store (else the pickup store kept on the device).
     */
    fun updateAddress() {
        val profile = fullProfileLiveData.value?.data
        val banner = Settings.GetSingltone().appBanner.hostName
        val address = profile?.getSelectedAddress(banner)?.addressId?.let { profile.getAddressById(it) }
        hasDeliveryAddress = address != null
        deliveryZipCode = address?.zipCode
            ?: profile?.postalCodes?.firstOrNull()?.postalCode
            ?: deliveryTypePreferences.homeAddressZipCode.orEmpty()
        deliveryAddress = when {
            address != null -> address.fullAddress
            deliveryZipCode.isNotEmpty() -> String.format(BannerUtils.getString(R.string.checkout_delivery), deliveryZipCode)
            else -> BannerUtils.getString(R.string.add_address_sentence_case)
        }
        val store = profile?.getDugStoreForProfileScreen(banner)
        dugZipCode = store?.address?.zipCode ?: deliveryTypePreferences.getSelectedDugStoreZip()
        dugAddress = store?.address?.fullAddress
            ?: if (deliveryTypePreferences.getSelectedDugStoreZip().isEmpty()) {
                BannerUtils.getString(R.string.select_store)
            } else {
                deliveryTypePreferences.driveUpAndGoAddress ?: BannerUtils.getString(R.string.select_store)
            }
    }

    /** Whether the delivery sheet opens to add an address: the profile has none selected for delivery. */
    fun isPennzoilNoDeliveryAddress(): Boolean = !hasDeliveryAddress

    override fun notifyVariables() {
        notifyChange()
    }

    class Factory(
        private val profileRepository: ProfileRepository,
        private val deliveryTypePreferences: DeliveryTypePreferences
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AddressPreferenceViewModel(profileRepository, deliveryTypePreferences) as T
    }
}
