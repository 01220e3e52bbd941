package com.dornerel.mcommerce.android.model.profile

import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.erumsstore.Preference
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The customer's profile as the profile service returns it (and the body of address/preference
 * updates): personal data, the address book and the address selected per banner, the stores chosen
 * per banner (drive-up, in-store) and the delivery postal codes with their stores, communication
 * preferences, the account-merge state and the verification prompts.
 */
data class ProfileResponse(
    @SerializedName("address") val address: Address? = null,
    @SerializedName("selectedAddress") val selectedAddress: SelectedAddress? = null,
    @SerializedName("addresses") val addresses: List<Address> = emptyList(),
    @SerializedName("selectedAddresses") val selectedAddresses: List<SelectedAddress>? = null,
    @SerializedName("stores") val stores: List<Store>? = null,
    @SerializedName("postalCodes") val postalCodes: List<PostalCode>? = null,
    @SerializedName("profile") val profile: PersonalProfile? = null,
    @SerializedName("communicationPreferences") val communicationPreferences: List<Preference>? = null,
    @SerializedName("selfMergeAccount") val selfMergeAccount: SelfMergeAccount? = null,
    @SerializedName("emailVerificationPrompt") val emailVerificationPrompt: Boolean? = null,
    @SerializedName("phoneVerificationPrompt") val phoneVerificationPrompt: Boolean? = null,
    @SerializedName("pointsAllocationStatus") val pointsAllocationStatus: String? = null
) : Serializable {

    /** A delivery postal code of the customer and the stores that serve it. */
    data class PostalCode(
        @SerializedName("postalCode") val postalCode: String? = null,
        @SerializedName("purposes") val purposes: List<String>? = null,
        @SerializedName("stores") val stores: List<Store>? = null
    ) : Serializable

    /** E-mail addresses and phone numbers of the profile, with their verification factors. */
    data class PersonalProfile(
        @SerializedName("emails") val emails: List<Email>? = null,
        @SerializedName("phones") val phones: List<Phone>? = null
    ) : Serializable

    /** An e-mail address of the profile. */
    data class Email(
        @SerializedName("email") val email: String? = null,
        @SerializedName("factor") val factor: Factor? = null
    ) : Serializable

    /** The stores of one banner: drive-up pickup, delivery and in-store (any may be missing). */
    data class FilteredStoreData(
        val dugStore: Store?,
        val deliveryStoreData: Store?,
        val inStoreData: Store?
    )

    /** The address of the address book with this id. */
    fun getAddressById(addressId: String): Address? = addresses.firstOrNull { it.addressId == addressId }

    /** The address selected for delivery at [banner]. */
    fun getSelectedAddress(banner: String?): SelectedAddress? =
        selectedAt(banner, SelectedAddress.PurposesName.DELIVERY)

    /** The address selected for marketplace orders at [banner]. */
    fun getSelectedMarketplaceAddress(banner: String?): SelectedAddress? =
        selectedAt(banner, SelectedAddress.PurposesName.MARKETPLACE)

    /** The drive-up store, delivery store and in-store store chosen at [banner]. */
    fun getFilteredData(banner: String?): FilteredStoreData = FilteredStoreData(
        dugStore = storeAt(banner, STORE_PREFERENCE_DUG),
        deliveryStoreData = postalCodes.orEmpty().flatMap { it.stores.orEmpty() }
            .firstOrNull { it.banner.equals(banner, ignoreCase = true) },
        inStoreData = storeAt(banner, STORE_PREFERENCE_IN_STORE)
    )

    /** The drive-up store at [banner], shown as the pickup store on the profile screen. */
    fun getDugStoreForProfileScreen(banner: String?): Store? = storeAt(banner, STORE_PREFERENCE_DUG)

    private fun selectedAt(banner: String?, purpose: SelectedAddress.PurposesName): SelectedAddress? =
        selectedAddresses?.firstOrNull { it.banner.equals(banner, ignoreCase = true) && it.hasPurpose(purpose) }

    private fun storeAt(banner: String?, preference: String): Store? =
        stores?.firstOrNull {
            it.banner.equals(banner, ignoreCase = true) && it.storePreference.equals(preference, ignoreCase = true)
        }

    companion object {
        /** Store preference of a drive-up (pickup) store. */
        const val STORE_PREFERENCE_DUG = "DriveUp"

        /** Store preference of the store used in the store. */
        const val STORE_PREFERENCE_IN_STORE = "Preferred"
    }
}
