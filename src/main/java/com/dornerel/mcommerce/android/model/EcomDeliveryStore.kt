package com.dornerel.mcommerce.android.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A store that can serve a zip code (zip validation / stores-by-address answers): its id, banner
 * and address, whether it delivers to the zip and offers pickup, its e-commerce settings and
 * features. Passed to the fulfillment screens in a Parcelable list.
 */
@Parcelize
data class EcomDeliveryStore(
    @SerializedName("storeId") var storeId: String? = null,
    @SerializedName("address") var address: StoreAddress? = null,
    @SerializedName("ecomStore") var ecomStore: EcomStore? = null,
    @SerializedName("storeFeatures") var storeFeatures: StoreFeatures? = null,
    @SerializedName("division") var division: Division? = null,
    @SerializedName("wfcStoreId") var wfcStoreId: Long? = null,
    @SerializedName("isKrogerStore") var isKrogerStore: Boolean? = null,
    @SerializedName("isPickupStore") var isPickupStore: Boolean? = null,
    @SerializedName("doesZipcodeDeliver") var doesZipcodeDeliver: Boolean? = null,
    @SerializedName("isDivestitureStore") var isDivestitureStore: Boolean? = null,
    @SerializedName("banner") var banner: String? = null
) : Parcelable {

    /** The store's street address. */
    @Parcelize
    data class StoreAddress(
        @SerializedName("addressLine1") val addressLine1: String? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("state") val state: String? = null,
        @SerializedName("zip") val zip: String? = null
    ) : Parcelable

    /** The store's e-commerce settings. */
    @Parcelize
    data class EcomStore(
        @SerializedName("doesZipcodeDeliver") var doesZipcodeDeliver: Boolean? = null,
        @SerializedName("isPickupStore") val isPickupStore: Boolean? = null,
        @SerializedName("wfcStoreId") val wfcStoreId: Long? = null,
        @SerializedName("isKrogerStore") val isKrogerStore: Boolean? = null,
        @SerializedName("isDivestitureStore") val isDivestitureStore: Boolean? = null,
        @SerializedName("address") val address: StoreAddress? = null
    ) : Parcelable

    /** Features of the store: wine direct-to-consumer shipping, subscription orders. */
    @Parcelize
    data class StoreFeatures(
        @SerializedName("isWineD2CEnabled") val isWineD2CEnabled: Boolean? = null,
        @SerializedName("isAutoReplenishmentEnabled") val isAutoReplenishmentEnabled: Boolean? = null
    ) : Parcelable

    /** The store's division. */
    @Parcelize
    data class Division(
        @SerializedName("divisionCode") val divisionCode: String? = null
    ) : Parcelable
}
