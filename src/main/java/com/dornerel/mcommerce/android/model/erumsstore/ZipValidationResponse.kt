package com.dornerel.mcommerce.android.model.erumsstore

import com.dornerel.mcommerce.android.model.EcomDeliveryStore
import com.dornerel.mcommerce.android.model.ZipCodeValidationResponseV2

/**
 * What the app concluded about a zip code (or an address): whether it is served, by which store
 * and banner, whether delivery and/or drive-up pickup are possible, the candidate stores,
 * marketplace and wine availability, and for an address lookup the validated address and its
 * validation statuses.
 */
data class ZipValidationResponse(
    var valid: Boolean = false,
    var wasStoreChanged: Boolean = false,
    var storeId: String? = null,
    var isDugOnly: Boolean = false,
    var dugEnabled: Boolean = false,
    var deliveryEnabled: Boolean = false,
    var zip: String? = null,
    var postalCodeExtn: String? = null,
    var city: String? = null,
    var state: String? = null,
    var banner: String? = null,
    var cities: List<String>? = null,
    var stores: List<EcomDeliveryStore>? = null,
    var marketplaceSellers: List<ZipCodeValidationResponseV2.MarketplaceSeller>? = null,
    var mkpEnabled: Boolean? = null,
    var doesZipHaveWine: Boolean = false,
    var doesBannerHaveWine: Boolean = false,
    var wineStoreId: String? = null,
    var isKrogerStore: Boolean? = null,
    var isDivestitureStore: Boolean? = null,
    var zipCoverage: String? = null,
    var address: ValidatedAddress? = null,
    var validationStatuses: List<String>? = null,
    var isStoreByAddressApiResponse: Boolean = false,
    var ecom: ZipCodeValidationResponseV2.Ecom? = null
) {
    val isValid: Boolean
        get() = valid

    val dugOnly: Boolean
        get() = isDugOnly

    var isDugEnabled: Boolean
        get() = dugEnabled
        @JvmName("setIsDugEnabled")
        set(value) {
            dugEnabled = value
        }

    var isDeliveryEnabled: Boolean
        get() = deliveryEnabled
        @JvmName("setIsDeliveryEnabled")
        set(value) {
            deliveryEnabled = value
        }

    val isMkpEnabled: Boolean?
        get() = mkpEnabled

    /** True when the given marketplace seller ships to this zip. */
    fun hasMarketplaceSeller(sellerId: String?): Boolean =
        sellerId != null && marketplaceSellers?.any { it.sellerId == sellerId } == true

    /** With zip correction, the inline zip error is shown only when the lookup reported an error. */
    fun showInlineError(): Boolean = ecom?.errors?.isNotEmpty() == true

    /** The address a stores-by-address lookup validated. */
    data class ValidatedAddress(
        val addressLine1: String? = null,
        val addressLine2: String? = null,
        val city: String? = null,
        val stateCode: String? = null,
        val postalCode: String? = null,
        val addressRef: String? = null,
        val latitude: String? = null,
        val longitude: String? = null
    )
}
