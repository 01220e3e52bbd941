package com.dornerel.mcommerce.android.model.account

import com.dornerel.mcommerce.android.model.EcomDeliveryStore
import com.dornerel.mcommerce.android.model.profile.Purpose
import com.dornerel.mcommerce.android.model.profile.Store
import com.dornerel.mcommerce.android.model.profile.UserInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A delivery address of the customer's address book, as the profile service sends it and as the
 * address screens edit and send it back: street, city, state, zip, its kind, notes (delivery
 * instructions), the stores that serve it and what the zip/address validation found.
 */
data class Address(
    @SerializedName("addressId") var addressId: String? = null,
    @SerializedName("addressName") var addressName: String? = null,
    @SerializedName("addressType") var addressType: AddressType? = null,
    @SerializedName("address1") var address1: String? = null,
    @SerializedName("address2") var address2: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("zipCode") var zipCode: String? = null,
    @SerializedName("zipCodeExtn") var zipCodeExtn: String? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("userInfo") var userInfo: UserInfo? = null,
    @SerializedName("storeId") var storeId: String? = null,
    @SerializedName("purposes") var purposes: List<Purpose>? = null,
    @SerializedName("notes") var notes: List<Notes>? = null,
    @SerializedName("isSubmitted") var isSubmitted: Boolean = false,
    @SerializedName("storeBanner") var storeBanner: String? = null,
    @SerializedName("banner") var banner: String? = null,
    @SerializedName("wineStoreId") var wineStoreId: String? = null,
    @SerializedName("hasWineInZip") var hasWineInZip: Boolean = false,
    @SerializedName("hasWineInBanner") var hasWineInBanner: Boolean = false,
    @SerializedName("isZipValidationError") var isZipValidationError: Boolean = false,
    @SerializedName("statuses") var statuses: List<String>? = null,
    @SerializedName("geoCodes") var geoCodes: GeoCode? = null,
    @SerializedName("purpose") var purpose: List<Purpose>? = null,
    @SerializedName("storesList") var storesList: List<EcomDeliveryStore>? = null,
    @SerializedName("zipCoverage") var zipCoverage: String? = null,
    @SerializedName("addressHash") var addressHash: String? = null,
    @SerializedName("deliveryStoreList") var deliveryStoreList: List<DeliveryStore>? = null,
    @SerializedName("bannerV2") var bannerV2: String? = null,
    @SerializedName("addressTypeV2") var addressTypeV2: List<AddressType>? = null,
    @SerializedName("stateV2") var stateV2: String? = null,
    @SerializedName("zipCodeV2") var zipCodeV2: String? = null,
    @SerializedName("postalCodeExtn") var postalCodeExtn: String? = null,
    @SerializedName("isFulfillmentApiRequest") var isFulfillmentApiRequest: Boolean = false,
    @SerializedName("stateCode") var stateCode: String? = null,
    @SerializedName("postalCode") var postalCode: String? = null,
    @SerializedName("cities") var cities: List<String>? = null,
    @SerializedName("stores") var stores: List<Store>? = null,
    @SerializedName("isSelectedAddress") var isSelectedAddress: Boolean = false,
    @SerializedName("isDivestitureStore") var divestitureStore: Boolean = false,
    @SerializedName("isKrogerStore") var krogerStore: Boolean = false,
    @SerializedName("isStoreByAddressApiResponse") var storeByAddressApiResponse: Boolean = false
) : Serializable {

    /**
     * The stores serving this address, one per banner (the first of each), leaving out stores
     * without a banner: the banners the customer can choose between.
     */
    fun filterBanners(): List<EcomDeliveryStore> =
        storesList.orEmpty().filter { !it.banner.isNullOrBlank() }.distinctBy { it.banner!!.trim().lowercase() }

    var isDivestitureStore: Boolean
        get() = divestitureStore
        @JvmName("setIsDivestitureStore")
        set(value) {
            divestitureStore = value
        }

    var isKrogerStore: Boolean
        get() = krogerStore
        @JvmName("setIsKrogerStore")
        set(value) {
            krogerStore = value
        }

    var isStoreByAddressApiResponse: Boolean
        get() = storeByAddressApiResponse
        @JvmName("setIsStoreByAddressApiResponse")
        set(value) {
            storeByAddressApiResponse = value
        }

    /** The address kind by its name ("1" home, "2" named); setting it sets [addressType]. */
    var addressTypeString: String?
        get() = addressType?.name
        set(value) {
            addressType = value?.let { AddressType(name = it) }
        }

    /** The delivery-instructions note of [notes], if there is one. */
    val deliveryInstructions: Notes?
        get() = notes?.firstOrNull { it.type.equals(DELIVERY_INSTRUCTIONS, ignoreCase = true) }

    /** Street lines joined with [separator], leaving out empty ones. */
    fun getStreetAddressV2(separator: String): String =
        listOfNotNull(address1, address2).filter { it.isNotBlank() }.joinToString(separator)

    /** "city, state zip" (missing parts left out). */
    fun getCityStateZip(): String {
        val stateZip = listOfNotNull(state, zipCode).filter { it.isNotBlank() }.joinToString(" ")
        return listOfNotNull(city, stateZip).filter { it.isNotBlank() }.joinToString(", ")
    }

    /** "street, city, state zip", e.g. "1 Main St, Pleasanton, CA 94588". */
    val fullAddress: String
        get() = listOf(getStreetAddressV2(" "), getCityStateZip()).filter { it.isNotBlank() }.joinToString(", ")

    /** The address lookup found the address incomplete (e.g. no street number). */
    val isIncompleteAddress: Boolean
        get() = statuses?.contains(STATUS_INCOMPLETE_ADDRESS) == true

    /** The address lookup could not validate the address. */
    val isInValidAddress: Boolean
        get() = statuses?.contains(STATUS_INVALID_ADDRESS) == true

    /** The address is valid but no store delivers to it. */
    val isValidAddressWithNoStore: Boolean
        get() = statuses?.contains(STATUS_VALID_ADDRESS_NO_STORE) == true

    companion object {
        const val DELIVERY_INSTRUCTIONS = "DELIVERY_INSTRUCTIONS"
        const val STATUS_INCOMPLETE_ADDRESS = "INCOMPLETE_ADDRESS"
        const val STATUS_INVALID_ADDRESS = "INVALID_ADDRESS"
        const val STATUS_VALID_ADDRESS_NO_STORE = "VALID_ADDRESS_NO_STORE"
    }
}
